/*
 * Sends only a result callback to the remote service as transaction 17, with no time value.
 * onError answers the callback with null.
 */
package app.remote.calls;

import android.os.Parcel;
import android.os.RemoteException;

public final class ResetCallbackOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls owner;
    public final ResultCallback callback;

    public ResetCallbackOp(RemoteCalls owner, ResultCallback callback) {
        owner.super(true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        ParcelHelper.write(data, callback);
        proxy.transact(17, data);
    }

    @Override
    public final void onError() {
        // Delivering null here means a caller waiting on the callback still gets exactly one
        // answer when the op reports an error.
        callback.onResult(null);
    }
}
