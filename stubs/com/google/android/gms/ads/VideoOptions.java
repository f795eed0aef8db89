// Stand-in for the Google Mobile Ads SDK: video options that are only carried.
package com.google.android.gms.ads;

public final class VideoOptions {
    public final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted;

        public Builder setStartMuted(boolean muted) {
            startMuted = muted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
