/*
 * Sends a Bundle stamped with the inherited currentTime to the remote service as transaction 8.
 * The op is bound directly to a RemoteCalls owner through the qualified super call.
 */
package app.remote.calls;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleTimedOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls owner;
    public final Bundle extras;

    public BundleTimedOp(RemoteCalls owner, Bundle extras) {
        owner.super(true);
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void execute() throws RemoteException {
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        ParcelHelper.write(data, extras);
        data.writeLong(currentTime);
        proxy.transact(8, data);
    }
}
