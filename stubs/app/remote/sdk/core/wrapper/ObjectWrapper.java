// Stand-in for the object wrapper that hands a local object across a binder call (see
// app.remote.calls.RemoteCalls).
package app.remote.sdk.core.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper<T> extends Binder implements IInterface {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
