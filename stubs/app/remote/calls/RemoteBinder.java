// Stand-in for the measurement service proxy (see RemoteCalls).
package app.remote.calls;

import android.os.IBinder;

public class RemoteBinder extends ProxyBase {
    public RemoteBinder(IBinder remote) {
        super(remote, "app.remote.calls.RemoteService");
    }
}
