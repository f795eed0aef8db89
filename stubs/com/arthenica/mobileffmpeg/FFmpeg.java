// Stand-in for mobile-ffmpeg (not served): cancels the command that Config is running.
package com.arthenica.mobileffmpeg;

public class FFmpeg {
    public static void cancel() {
        Config.cancel();
    }
}
