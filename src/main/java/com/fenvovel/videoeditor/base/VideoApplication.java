package com.fenvovel.videoeditor.base;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.nornevio.FullScreenAdsSaveUtils;
import com.nornevio.FullScreenAdsUtils;

/**
 * The application: holds the app-wide context that preferences, loaders and the ffmpeg runner
 * read, and hands the ad calls on to the ad helpers.
 */
public class VideoApplication extends Application {
    public static VideoApplication instance;
    public static Context context;
    public static Context appContext;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    /** The native ad shown in lists and dialogs; none until an ad loads. */
    private UnifiedNativeAd adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appContext = context;
        FullScreenAdsUtils.initFullScreenAds();
        FullScreenAdsSaveUtils.initFullScreenAds();
    }

    public static VideoApplication getInstance() {
        return instance;
    }

    public static void preloadInterstitial() {
        FullScreenAdsSaveUtils.initFullScreenAds();
    }

    public void showInterstitialAd() {
        FullScreenAdsSaveUtils.showFullScreenAds();
    }

    public void showHomeInterstitialAd() {
        FullScreenAdsUtils.showFullScreenAds();
    }

    public UnifiedNativeAd getAdConfig() {
        return adConfig;
    }

    public UnifiedNativeAd getNativeAd() {
        return adConfig;
    }

    public static final class Companion {
        public VideoApplication getInstance() {
            return instance;
        }

        public Context getContext() {
            return context;
        }
    }
}
