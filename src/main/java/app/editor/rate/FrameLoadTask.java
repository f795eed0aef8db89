/*
 * Runnable that loads one scaled frame at positionMs from the video at path through
 * AdRateHelper.loadScaledBitmap, passes it to callback on the executor's thread, then shuts that
 * executor down.
 */
package app.editor.rate;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.ExecutorService;

public final class FrameLoadTask implements Runnable {
    public final ExecutorService executor;
    public final String path;
    public final Function1<Bitmap, Unit> callback;
    public final int positionMs;

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap frame = AdRateHelper.INSTANCE.loadScaledBitmap(this.path, this.positionMs);
        this.callback.invoke(frame);
        // Shutdown after the callback lets this task finish and makes the executor refuse further
        // tasks.
        this.executor.shutdown();
    }

    public FrameLoadTask(String path, int positionMs, Function1<Bitmap, Unit> callback, ExecutorService executor) {
        this.path = path;
        this.positionMs = positionMs;
        this.callback = callback;
        this.executor = executor;
    }
}
