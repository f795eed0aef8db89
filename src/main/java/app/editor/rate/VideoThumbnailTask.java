/*
 * Grabs the keyframe nearest timeMs from the video at uri, scales it to 240 px wide and passes it
 * to callback on the executor thread, then releases the retriever and shuts the executor down. A
 * failure in scaling or in callback is printed and callback gets nothing. A failure in
 * setDataSource goes to the default uncaught-exception handler.
 */
package app.editor.rate;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

public final class VideoThumbnailTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final long timeMs;
    public final Function1<Bitmap, Unit> callback;
    public final ExecutorService executor;

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // getFrameAtTime takes microseconds, so 2500 ms becomes 2,500,000.
            long timeUs = timeMs * 1_000L;
            // Only OPTION_CLOSEST_SYNC is tried, so the frame can sit up to one keyframe interval
            // from timeMs, and a null result ends up in the inner catch.
            Bitmap bitmap = retriever.getFrameAtTime(timeUs,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            try {
                // Scale to 240 px wide, keeping the aspect ratio
                Bitmap resized = Bitmap.createScaledBitmap(bitmap, 240,
                        (240 * bitmap.getHeight() / bitmap.getWidth()), false);
                // A throw from callback is caught below, so callback runs at most once.
                callback.invoke(resized);
            } catch (Throwable e) {
                // Throwable catches both Error and Exception in Java
                e.printStackTrace();
                String msg = "exception = " + e.getMessage();
            }
            retriever.release();
            executor.shutdown();
        } catch (Throwable e) {
            // The release is guarded so its own failure cannot replace the original throwable.
            try { retriever.release(); } catch (Throwable ignored) { }
            // Pass the failure to the default uncaught-exception handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            String msg = "Throwable = " + e.getMessage();
            executor.shutdown();
        }
    }

    public VideoThumbnailTask(Context context, Uri uri, long timeMs,
                              Function1<Bitmap, Unit> callback,
                              ExecutorService executor) {
        this.context = context;
        this.uri = uri;
        this.timeMs = timeMs;
        this.callback = callback;
        this.executor = executor;
    }
}
