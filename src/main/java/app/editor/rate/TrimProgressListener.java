/*
 * Turns mobile-ffmpeg progress statistics into a percentage published to an
 * FfmpegRunner.FfmpegTask.
 */
package app.editor.rate;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TrimProgressListener implements StatisticsCallback {
    public final FfmpegRunner.FfmpegTask target;

    @Override
    public void apply(Statistics statistics) {
        Intrinsics.checkNotNullParameter(statistics, "newStatistics");
        // The concatenated string is never null, so this check only builds the message and never
        // throws.
        Intrinsics.checkNotNullParameter("time = " + statistics.getTime() + " , speed = " + statistics.getSpeed() + " , totalDuration = " + this.target.timeout, "message");
        // Float division keeps small ratios from truncating to zero; time 1500 with timeout 6000
        // gives 25 after the int cast.
        FfmpegRunner.FfmpegTask.publish(this.target, (int) (((float) statistics.getTime()) / this.target.timeout * 100));
    }

    public TrimProgressListener(FfmpegRunner.FfmpegTask ffmpegTask) {
        this.target = ffmpegTask;
    }
}
