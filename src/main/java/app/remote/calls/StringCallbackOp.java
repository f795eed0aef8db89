/*
 * Sends a name and a result callback to the remote service as transaction 6, with no time value.
 */
package app.remote.calls;

import android.os.Parcel;
import android.os.RemoteException;

public final class StringCallbackOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls owner;
    public final String name;
    public final ResultCallback callback;

    public StringCallbackOp(RemoteCalls owner, String name, ResultCallback callback) {
        owner.super(true);
        this.owner = owner;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final void execute() throws RemoteException {
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        data.writeString(name);
        ParcelHelper.write(data, callback);
        proxy.transact(6, data);
    }

    /**
     * On error the callback receives null instead of a value, so callers cannot tell a failed call
     * from a null remote result.
     */
    @Override
    public final void onError() {
        callback.onResult(null);
    }
}
