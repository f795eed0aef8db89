// Stand-in for mobile-ffmpeg (not served): one progress report of a running command.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;
    private final double speed;

    public Statistics(int time, double speed) {
        this.time = time;
        this.speed = speed;
    }

    /** Position reached in the output, in milliseconds. */
    public int getTime() { return time; }

    public double getSpeed() { return speed; }
}
