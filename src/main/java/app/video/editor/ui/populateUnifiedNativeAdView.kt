/*
 * Fills a native ad's headline, body, action text and icon into views found by id inside the ad
 * view, then hands the ad to that view.
 */
package app.video.editor.ui

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.fenvovel.videoeditor.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/** Binds a loaded native ad to the asset views of an ad_unified layout. */
object populateUnifiedNativeAdView {
    fun populateUnifiedNativeAdView(context: Context, ad: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as? TextView)?.text = ad.headline
        (adView.bodyView as? TextView)?.text = ad.body
        (adView.callToActionView as? Button)?.text = ad.callToAction
        val icon = ad.icon
        // Visibility is set in both cases, so the icon view shows only when this ad has an icon.
        adView.iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
        if (icon != null) (adView.iconView as? ImageView)?.setImageDrawable(icon.drawable)
        // Called after every asset view is assigned and filled, as the ads library expects.
        adView.setNativeAd(ad)
    }
}
