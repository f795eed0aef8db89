// Stand-in for the result callback the measurement service answers through (see RemoteCalls).
package app.remote.calls;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(Bundle result);
}
