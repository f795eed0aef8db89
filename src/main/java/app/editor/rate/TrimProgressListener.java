package app.editor.rate;

public final class TrimProgressListener implements h.c.a.f {
    public final FfmpegRunner.FfmpegTask target;

    @Override // h.c.a.f
    public void a(h.c.a.e statistics) {
        if (statistics == null) {
            z.q.c.h_2.a("newStatistics");
            throw null;
        } else if (("time = " + statistics.e + " , speed = " + statistics.g + " , totalDuration = " + this.target.timeout) == null) {
            z.q.c.h_2.a("message");
            throw null;
        } else {
            // Percent done is elapsed time over timeout. For example, 4500 over 9000 gives 50, so
            // both must use the same unit.
            FfmpegRunner.FfmpegTask.publish(this.target, (int) (((float) statistics.e) / this.target.timeout * 100));
        }
    }

    public TrimProgressListener(FfmpegRunner.FfmpegTask ffmpegTask) {
        this.target = ffmpegTask;
    }
}
