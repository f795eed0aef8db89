// Stand-in for the Google Mobile Ads SDK: the controller of a native ad's video.
package com.google.android.gms.ads;

public class VideoController {
    public abstract static class VideoLifecycleCallbacks {
    }

    private VideoLifecycleCallbacks callbacks;

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
