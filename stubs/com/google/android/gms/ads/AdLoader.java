// Stand-in for the Google Mobile Ads SDK native-ad loader: no ad loads; the listener hears the failure.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the ad request, and the loaded-ad listener given to forUnifiedNativeAd is
     * never called. It reports no fill at once, inside the call, while the SDK's loader fetches
     * ads asynchronously.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
