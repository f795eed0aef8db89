// Stand-in for the parcel helpers of the measurement service client (see RemoteCalls).
package app.remote.calls;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A null bundle is written as the flag 0, any other as 1 and its contents. */
    public static void write(Parcel data, Bundle bundle) {
        if (bundle == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
    }

    public static void write(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
