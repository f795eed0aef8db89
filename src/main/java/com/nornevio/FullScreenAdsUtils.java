/*
 * Holds a separate interstitial ad with the same lifecycle as FullScreenAdsSaveUtils, using its
 * own static fields and ad unit string, so the two ads load and show independently. The ad is
 * built lazily with the application context and preloaded at creation. It is shown only once it
 * reports loaded, and after each close the optional listener is notified before a fresh load
 * request starts. A readiness check that finds no ad creates one.
 */
package com.nornevio;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenvovel.videoeditor.base.VideoApplication;

public class FullScreenAdsUtils {
    private static AdListener sAdListener;
    private static InterstitialAd sFullScreenAds;

    public static void initFullScreenAds() {
        if (sFullScreenAds == null) {
            sFullScreenAds = getFullScreenAds(VideoApplication.getInstance(), new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (FullScreenAdsUtils.sAdListener != null) {
                        FullScreenAdsUtils.sAdListener.onAdClosed();
                    }
                    FullScreenAdsUtils.sFullScreenAds.loadAd(new AdRequest.Builder().build());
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
        // A null or still-loading ad counts as not ready, and the init call below creates an ad
        // only when the field is null.
        boolean z = interstitialAd != null && interstitialAd.isLoaded();
        if (!z) {
            initFullScreenAds();
        }
        return z;
    }

    public static InterstitialAd getFullScreenAds(Context context, AdListener adListener) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
