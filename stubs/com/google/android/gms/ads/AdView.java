// Stand-in for the Google Mobile Ads SDK banner: an empty view whose load always fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    /**
     * This stub reports no fill at once, inside the call, while the SDK banner loads
     * asynchronously and can succeed.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) adListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
    }

    public void destroy() {
    }
}
