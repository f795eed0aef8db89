/*
 * Sends an int code, a text and three wrapped objects to the remote service as transaction 33. The
 * only constructor fixes the code and fills in just the first object.
 */
package app.remote.calls;

import android.os.Parcel;
import android.os.RemoteException;

import app.remote.sdk.core.wrapper.ObjectWrapper;

public final class MultiValueOp extends RemoteCalls.RemoteOp {

    public final RemoteCalls owner;
    public final int code;
    public final String text;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;

    @Override
    public final void execute() throws RemoteException {
        ObjectWrapper<Object> firstWrapper = new ObjectWrapper<>(firstValue);
        ObjectWrapper<Object> secondWrapper = new ObjectWrapper<>(secondValue);
        ObjectWrapper<Object> thirdWrapper = new ObjectWrapper<>(thirdValue);
        ProxyBase proxy = (RemoteBinder) owner.service;
        Parcel data = proxy.obtainData();
        data.writeInt(code);
        data.writeString(text);
        ParcelHelper.write(data, firstWrapper);
        ParcelHelper.write(data, secondWrapper);
        ParcelHelper.write(data, thirdWrapper);
        // No time value is appended, unlike the other ops in this package, so the payload ends
        // with the third wrapper.
        proxy.transact(33, data);
    }

    public MultiValueOp(RemoteCalls owner, String text, Object firstValue) {
        // This op passes false to RemoteOp, while every other op here passes true.
        owner.super(false);
        this.owner = owner;
        // The code is always 5 for objects built by this constructor.
        this.code = 5;
        this.text = text;
        this.firstValue = firstValue;
        // The second and third values stay null, yet execute still wraps and writes both, so the
        // receiver always reads three wrappers.
        this.secondValue = null;
        this.thirdValue = null;
    }
}
