/*
 * Extracts frameCount frames spread from startMs toward endMs out of the video at path, scales
 * each to 240 px wide and passes each with its index to callback, all on the executor thread. The
 * retriever is released and the executor shut down whether the loop completes or an exception ends
 * it.
 */
package app.editor.rate;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameSequenceTask implements Runnable {
    public final String path;
    public final long endMs;
    public final long startMs;
    public final int frameCount;
    public final Function2<Bitmap, Integer, Unit> callback;
    public final ExecutorService executor;

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);

            // Spreads frames over the range minus its last 500 ms. For example, 0–10500 ms with 11
            // frames gives 1000 ms steps. frameCount 1 uses a zero step and delivers the frame at
            // startMs.
            long timeStep = frameCount > 1 ? (endMs - startMs - 500) / (frameCount - 1) : 0;

            for (int i = 0; i < frameCount; i++) {
                long timeMs = startMs + i * timeStep;
                // getFrameAtTime takes microseconds, so 1500 ms becomes 1,500,000.
                long timeUs = timeMs * 1000;

                // CLOSEST_SYNC picks the nearest keyframe; only if that yields null does CLOSEST
                // look for the exact frame.
                Bitmap bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap == null) {
                    bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                }

                // Example: a 1920x1080 frame becomes 240x135, using integer division. If both
                // lookups returned null, this throws, is printed, and callback still gets null for
                // that index.
                try {
                    // Scale to 240 px wide, keeping the aspect ratio
                    bitmap = Bitmap.createScaledBitmap(bitmap, 240,
                            (240 * bitmap.getHeight() / bitmap.getWidth()), false);
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = "exception: " + e.getMessage();
                }
                callback.invoke(bitmap, i);
            }
            retriever.release();
            executor.shutdown();
        } catch (Exception e) {
            String msg = String.valueOf(e.getMessage());
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            executor.shutdown();
        }
    }

    public FrameSequenceTask(String path, long endMs, long startMs, int frameCount,
                             Function2<Bitmap, Integer, Unit> callback,
                             ExecutorService executor) {
        this.path = path;
        this.endMs = endMs;
        this.startMs = startMs;
        this.frameCount = frameCount;
        this.callback = callback;
        this.executor = executor;
    }
}
