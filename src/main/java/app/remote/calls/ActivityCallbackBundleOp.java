/*
 * Sends one activity call with a result callback to the remote service. execute writes the wrapped
 * activity, the callback and the inherited elapsedTime into a Parcel from the proxy, then
 * transacts it with code 31.
 */
package app.remote.calls;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.sdk.core.wrapper.ObjectWrapper;

public final class ActivityCallbackBundleOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls.ActivityCalls owner;
    public final Activity activity;
    public final ResultCallback callback;

    public ActivityCallbackBundleOp(RemoteCalls.ActivityCalls owner, Activity activity, ResultCallback callback) {
        owner.this$0.super(true);
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ObjectWrapper<Activity> activityWrapper = new ObjectWrapper<>(activity);
        // The outer instance's service must be a RemoteBinder. Otherwise this cast throws
        // ClassCastException before anything is written.
        ProxyBase proxy = (RemoteBinder) owner.this$0.service;
        Parcel data = proxy.obtainData();
        ParcelHelper.write(data, activityWrapper);
        ParcelHelper.write(data, callback);
        data.writeLong(elapsedTime);
        proxy.transact(31, data);
    }
}
