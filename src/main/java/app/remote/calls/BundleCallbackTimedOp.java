/*
 * Sends a Bundle and a result callback, stamped with the inherited currentTime, to the remote
 * service as transaction 32. Unlike the activity ops, it is bound directly to a RemoteCalls
 * instance.
 */
package app.remote.calls;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleCallbackTimedOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls owner;
    public final Bundle extras;
    public final ResultCallback callback;

    public BundleCallbackTimedOp(RemoteCalls owner, Bundle extras, ResultCallback callback) {
        owner.super(true);
        this.owner = owner;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        ParcelHelper.write(data, extras);
        ParcelHelper.write(data, callback);
        data.writeLong(currentTime);
        proxy.transact(32, data);
    }

    /**
     * When the op reports an error, the callback still gets a result, null, so callers must accept
     * a null answer.
     */
    @Override
    public final void onError() {
        callback.onResult(null);
    }
}
