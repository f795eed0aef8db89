// Stand-in for the kotlinx.android.synthetic plugin's view lookups of layout native_in_recycleview.
package kotlinx.android.synthetic.main.native_in_recycleview.view

import android.view.View
import com.fenvovel.videoeditor.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView

val View.unified_native: UnifiedNativeAdView get() = findViewById<UnifiedNativeAdView>(R.id.unified_native)
