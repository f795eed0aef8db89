// Stand-in for the Google Mobile Ads SDK native ad. The stand-in loader never produces one.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract VideoController getVideoController();

    public abstract void destroy();
}
