// Stands in for GPUVideo-android's GPUMp4Composer (com.daasuu.gpuv, a GL renderer not served):
// it hands the source to /usr/bin/ffmpeg to write the output at the size asked, reports progress
// and completion to its Listener, and applies no GL filter.
package com.daasuu.gpuv.composer;

import com.daasuu.gpuv.egl.filter.GlFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GPUMp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.?\\d*)");
    private final String srcPath, destPath;
    private int width, height;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private GlFilter filter;
    private Listener listener;
    private volatile Process process;

    public GPUMp4Composer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public GPUMp4Composer size(int width, int height) { this.width = width; this.height = height; return this; }

    public GPUMp4Composer fillMode(FillMode fillMode) { this.fillMode = fillMode; return this; }

    public GPUMp4Composer filter(GlFilter filter) { this.filter = filter; return this; }

    public GPUMp4Composer listener(Listener listener) { this.listener = listener; return this; }

    public GlFilter getFilter() { return filter; }

    public GPUMp4Composer start() {
        new Thread(this::run).start();
        return this;
    }

    public void cancel() {
        Process p = process;
        if (p != null) p.destroy();
    }

    /**
     * The filter and fill mode set on the builder are never read: output is always scaled to fit
     * and padded, with no GL filter, unlike GPUVideo-android, which renders the filter through
     * OpenGL.
     */
    private void run() {
        // Sizes are rounded down to even numbers, so 721x405 becomes 720x404.
        String w = String.valueOf(width / 2 * 2), h = String.valueOf(height / 2 * 2);
        String vf = "scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease,pad=" + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2";
        try {
            process = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-nostdin", "-i", srcPath, "-vf", vf,
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac",
                    "-progress", "pipe:1", destPath).redirectErrorStream(true).start();
            double total = 0;
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = DURATION.matcher(line);
                if (total == 0 && m.find()) {
                    total = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                } else if (line.startsWith("out_time_us=") && total > 0 && listener != null) {
                    try {
                        listener.onProgress(Math.min(1, Long.parseLong(line.substring(12)) / 1e6 / total));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            int code = process.waitFor();
            if (listener == null) return;
            if (code == 0) listener.onCompleted();
            else listener.onFailed(new IOException("ffmpeg exited with " + code));
        } catch (IOException | InterruptedException e) {
            if (listener != null) listener.onFailed(e);
        }
    }
}
