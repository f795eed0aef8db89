// Stand-in for the binder proxy base of the measurement service client (see RemoteCalls).
package app.remote.calls;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ProxyBase {
    private final IBinder remote;
    private final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
