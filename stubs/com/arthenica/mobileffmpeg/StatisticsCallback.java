// Stand-in for mobile-ffmpeg (not served): the progress callback.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
