/*
 * Sends a key, a value, an arbitrary wrapped object and a flag, followed by the inherited
 * currentTime, to the remote service as transaction 4.
 */
package app.remote.calls;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote.sdk.core.wrapper.ObjectWrapper;

public final class KeyValueOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls owner;
    public final String value;
    public final String key;
    public final Object extra;
    public final boolean flag;

    public KeyValueOp(RemoteCalls owner, String key, String value, Object extra, boolean flag) {
        owner.super(true);
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void execute() throws RemoteException {
        ObjectWrapper<Object> extraWrapper = new ObjectWrapper<>(extra);
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        // Key goes before value, matching the constructor's parameter order rather than the order
        // in which the fields are declared.
        data.writeString(key);
        data.writeString(value);
        ParcelHelper.write(data, extraWrapper);
        // The flag is encoded as 1 or 0, and the time comes last.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(currentTime);
        proxy.transact(4, data);
    }
}
