/*
 * Sends a single-activity call to the remote service. The Parcel holds only the wrapped activity
 * followed by the inherited elapsedTime, and it is sent with transaction code 25.
 */
package app.remote.calls;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.sdk.core.wrapper.ObjectWrapper;

public final class ActivityLoadOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls.ActivityCalls owner;
    public final Activity activity;

    public ActivityLoadOp(RemoteCalls.ActivityCalls owner, Activity activity) {
        // The qualified super call ties the op to the outer RemoteCalls reached through
        // owner.this$0, whose service execute later uses.
        owner.this$0.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        ObjectWrapper<Activity> activityWrapper = new ObjectWrapper<>(activity);
        ProxyBase proxy = (RemoteBinder) owner.this$0.service;
        Parcel data = proxy.obtainData();
        ParcelHelper.write(data, activityWrapper);
        data.writeLong(elapsedTime);
        proxy.transact(25, data);
    }
}
