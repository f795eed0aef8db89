// Stand-in for the Google Mobile Ads SDK interstitial: never loaded, so never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
