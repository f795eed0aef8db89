// Stand-in for the Google Mobile Ads SDK: the listener hears only that loading failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Error code the stand-in reports: no fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
