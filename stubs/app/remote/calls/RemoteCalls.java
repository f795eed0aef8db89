// Stand-in for the measurement service client the ops in app.remote.calls run against; that
// service is not part of this app, so nothing here ever binds to it.
package app.remote.calls;

import android.os.RemoteException;
import android.os.SystemClock;

public class RemoteCalls {
    /** The bound service proxy; stays null while no service is bound. */
    public RemoteBinder service;

    /** One call to the service, stamped with the wall and elapsed time it was made at. */
    public abstract class RemoteOp {
        public final long currentTime = System.currentTimeMillis();
        public final long elapsedTime = SystemClock.elapsedRealtime();
        public final boolean timed;

        public RemoteOp(boolean timed) {
            this.timed = timed;
        }

        public abstract void execute() throws RemoteException;

        public void onError() {
        }
    }

    /** The activity lifecycle calls of one client. */
    public static class ActivityCalls {
        public final RemoteCalls this$0;

        public ActivityCalls(RemoteCalls owner) {
            this.this$0 = owner;
        }
    }
}
