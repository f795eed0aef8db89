/*
 * Handles clicks on three resolution choices in a dialog: mode 0 reports 1080, mode 1 reports 640
 * and mode 2 reports 720 to a Function1 callback, after cancelling and dismissing the dialog. A
 * Ref.LongRef holds the time of the last accepted click, and listeners built with the same ref
 * share that one-second debounce across all choices.
 */
package unnamed;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ResolutionDialogClickListener implements View.OnClickListener {
    /**
     * A Ref.LongRef whose element stores the SystemClock.elapsedRealtime value of the last
     * accepted click, in milliseconds since boot.
     */
    public final Object holder;
    public final Object dialog;
    public final Object callback;
    public final int mode;

    public ResolutionDialogClickListener(int mode,  Object holder,  Object dialog,  Object callback ) {
        this.mode=mode;
        this.holder=holder;
        this.dialog=dialog;
        this.callback=callback;
    }

    @Override
    public void onClick( View v ) {
        int mmode=mode;
        if (mmode != 0) {
            if (mmode != 1) {
                if (mmode != 2) {
                    throw null;
                } else {
                    // Example: with the last click accepted at 5000 ms, a click at 5600 gives 600
                    // and is dropped, while one at 6000 gives exactly 1000 and passes, because the
                    // test is >=.
                    long now = SystemClock.elapsedRealtime();
                    // ignore clicks that follow the last accepted one within a second
                    if (now - (( Ref.LongRef ) holder).element >= 1000) {
                        (( Ref.LongRef ) holder).element = SystemClock.elapsedRealtime();

                        (( Dialog ) dialog).cancel();
                        (( Dialog ) dialog).dismiss();
                        (( Function1 ) callback).invoke(720);
                    }
                }

            }
            else{
                // Mode 1 is the same debounce with the value 640.
                long now = SystemClock.elapsedRealtime();
                if (now - (( Ref.LongRef ) holder).element >= 1000) {
                    (( Ref.LongRef ) holder).element = SystemClock.elapsedRealtime();

                    (( Dialog ) dialog).cancel();
                    (( Dialog ) dialog).dismiss();
                    (( Function1 ) callback).invoke(640);
                }
            }
        }
        else{
            // Mode 0 is the same debounce with the value 1080; the stored time is read from the
            // clock again, so it can be a little later than now.
            long now = SystemClock.elapsedRealtime();
            if (now - (( Ref.LongRef ) holder).element >= 1000) {
                (( Ref.LongRef ) holder).element = SystemClock.elapsedRealtime();

                (( Dialog ) dialog).cancel();
                (( Dialog ) dialog).dismiss();
                (( Function1 ) callback).invoke(1080);
            }
        }
    }
}
