/*
 * Keeps one interstitial ad in static fields, created lazily with the application instance as
 * context. isFullScreenAdsReadyToShow reports whether the ad has loaded, and if not, calls
 * initFullScreenAds. That call only builds and loads an ad when none exists yet. showFullScreenAds
 * shows the ad only when it has loaded. When the ad is closed, the listener given to
 * setsAdListener is told first, then a new load starts on the same ad object.
 */
package com.nornevio;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenvovel.videoeditor.base.VideoApplication;

public class FullScreenAdsSaveUtils {
    private static AdListener sAdListener;
    private static InterstitialAd sFullScreenAds;

    public static void initFullScreenAds() {
        if (sFullScreenAds == null) {
            sFullScreenAds = getFullScreenAds(VideoApplication.getInstance(), new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (FullScreenAdsSaveUtils.sAdListener != null) {
                        FullScreenAdsSaveUtils.sAdListener.onAdClosed();
                    }
                    FullScreenAdsSaveUtils.sFullScreenAds.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        }
    }

    public static void setsAdListener(AdListener adListener) {
        sAdListener = adListener;
    }

    public static void showFullScreenAds() {
        if (isFullScreenAdsReadyToShow()) {
            sFullScreenAds.show();
        }
    }

    public static boolean isFullScreenAdsReadyToShow() {
        InterstitialAd interstitialAd = sFullScreenAds;
        // When the ad exists but has not loaded, the init call below does nothing, so no extra
        // load request is made.
        boolean z = interstitialAd != null && interstitialAd.isLoaded();
        if (!z) {
            initFullScreenAds();
        }
        return z;
    }

    public static InterstitialAd getFullScreenAds(Context context, AdListener adListener) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_SAVE_AD_UNIT_ID");
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
