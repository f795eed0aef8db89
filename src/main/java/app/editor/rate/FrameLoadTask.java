package app.editor.rate;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;

public final class FrameLoadTask implements Runnable {
    public final ExecutorService executor;
    public final String path;
    public final z.q.b.b callback;
    public final int positionMs;

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap frame = AdRateHelper.INSTANCE.loadScaledBitmap(this.path, this.positionMs);
        this.callback.a(frame);
        // Shuts down its executor after one run, so each executor serves one task. The callback
        // runs on the thread running this task.
        this.executor.shutdown();
    }

    public FrameLoadTask(String path, int positionMs, z.q.b.b callback, ExecutorService executor) {
        this.path = path;
        this.positionMs = positionMs;
        this.callback = callback;
        this.executor = executor;
    }
}
