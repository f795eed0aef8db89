/*
 * Sends one activity call that carries a Bundle to the remote service. execute wraps the activity,
 * writes it, the extras and the inherited elapsedTime into a Parcel obtained from the proxy, and
 * transacts it with code 27.
 */
package app.remote.calls;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.sdk.core.wrapper.ObjectWrapper;

public final class ActivityBundleOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls.ActivityCalls owner;
    public final Activity activity;
    public final Bundle extras;

    public ActivityBundleOp(RemoteCalls.ActivityCalls owner, Activity activity, Bundle extras) {
        owner.this$0.super(true);
        this.owner = owner;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void execute() throws RemoteException {
        ObjectWrapper<Activity> activityWrapper = new ObjectWrapper<>(activity);
        ProxyBase proxy = (RemoteBinder) owner.this$0.service;
        Parcel data = proxy.obtainData();
        // The receiver reads the fields in the order they were written, so the wrapper, the Bundle
        // and the long must stay in this sequence.
        ParcelHelper.write(data, activityWrapper);
        ParcelHelper.write(data, extras);
        data.writeLong(elapsedTime);
        proxy.transact(27, data);
    }
}
