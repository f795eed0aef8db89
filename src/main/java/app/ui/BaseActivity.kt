/*
 * Base screen that wraps each subclass layout in a shared frame with a header, a loading overlay,
 * a banner ad and an in-layout yes/no dialog. onCreate inflates the shared layout and inserts the
 * subclass layout into its main frame. It then shows or hides the header, calls initData before
 * initViews and finally adds a banner. Subclasses use the helpers for header actions, loading
 * state and fade or scale animations. showYesNoDialog adds an overlay to the root view, guarded by
 * dialogShowing so only one is shown, and loads a native ad into it; onDestroy frees both ads.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.editor.ViewIds
import app.editor.rate.TouchAreaExpander
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.base.VideoApplication
import com.fenvovel.videoeditor.common.GTextView
import com.wang.avi.AVLoadingIndicatorView
import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.video.editor.ui.populateUnifiedNativeAdView

abstract class BaseActivity() : AppCompatActivity() {

    private var sessionStart: Long = 0

    /**
     * The most recently loaded native ad; it is destroyed when a newer one replaces it and in
     * onDestroy.
     */
    private var nativeAd: UnifiedNativeAd? = null

    private var bannerAdView: AdView? = null

    /**
     * Layout resource that onCreate inflates into frameLayoutMain; it must exist before initData
     * and initViews run.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun getHeaderTitle():String = ""

    open fun isAdEnabled():Boolean = false
    open fun shouldShowHeader() = true
    abstract fun initViews()
    abstract fun initData()
    /**
     * By default it does a plain lookup on every call; subclasses can override it to cache views.
     */
    open fun findViewCached(id: Int): View? = findViewById(id)
    fun getSessionStart() = sessionStart
    fun showAdView() {
        findViewById<LinearLayout>(ViewIds.adView).visibility = View.VISIBLE
    }
    fun setSessionStart(sessionStart: Long) {
        this.sessionStart = sessionStart
    }
    /**
     * Set when the yes/no overlay is added and cleared on every dismiss path; while it is true,
     * showYesNoDialog returns without doing anything, so setDialogShowing can reset a stuck flag.
     */
    private var dialogShowing = false
    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun setScreenTitle(title: String) {
        findViewById<GTextView>(ViewIds.tv_screen).text = title
    }

    fun hideHeader() {
        findViewById<View>(ViewIds.base_header).visibility = View.GONE
    }

    fun showHeader() {
        findViewById<View>(ViewIds.base_header).visibility = View.VISIBLE
    }

    /**
     * Starts the indicator and then reveals its container; hideLoading does the same steps in
     * reverse order.
     */
    fun showLoading() {
        (findViewById<AVLoadingIndicatorView>(ViewIds.avLoading)).show()
        findViewById<LinearLayout>(ViewIds.base_loading_view).visibility = View.VISIBLE
    }

    fun hideLoading() {
        findViewById<LinearLayout>(ViewIds.base_loading_view).visibility = View.GONE
        (findViewById<AVLoadingIndicatorView>(ViewIds.avLoading)).hide()
    }

    fun showDoneImage() {
        findViewById<ImageView>(ViewIds.imgDone).visibility = View.VISIBLE
    }

    fun hideDoneImage() {
        findViewById<ImageView>(ViewIds.imgDone).visibility = View.GONE
    }

    fun setLeftAction(onClick: () -> Unit) {
        val imgZoom = findViewById<AppCompatImageView>(ViewIds.imgBack)
        (imgZoom.parent as View).post(TouchAreaExpander(imgZoom, 100, imgZoom.parent as View))
        findViewById<AppCompatImageView>(ViewIds.imgBack).setOnClickListener {
            onClick()
        }
    }

    /**
     * Uses the same imgDone view that showDoneImage and hideDoneImage toggle, so the action is
     * only reachable while that image is visible.
     */
    fun setRightAction(iconRes: Int = R.drawable.ic_done_white_24dp, onClick: () -> Unit) {
        val imgZoom = findViewById<AppCompatImageView>(ViewIds.imgDone)
        imgZoom.setImageResource(iconRes)
        imgZoom.setOnClickListener {
            onClick()
        }
    }

    /**
     * Both fades only change alpha over 250 ms; alphaOutAnimation leaves the view laid out and
     * clickable at alpha 0.
     */
    fun alphaInAnimation(view: View) {
        val alphaAnimator =
            ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
        alphaAnimator.interpolator = LinearOutSlowInInterpolator()
        alphaAnimator.duration = 250
        alphaAnimator.start()
    }

    fun alphaOutAnimation(view: View) {
        val alphaAnimator =
            ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f))
        alphaAnimator.interpolator = LinearOutSlowInInterpolator()
        alphaAnimator.duration = 250
        alphaAnimator.start()
    }

    /**
     * Grows the view from half size to full size on both axes around its pivot.
     */
    fun scaleAnimation(view: View) {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1f)

        val scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
        scaleAnimation.interpolator = LinearOutSlowInInterpolator()
        scaleAnimation.duration = 250
        scaleAnimation.start()
    }

    @SuppressLint("InflateParams")
    fun showYesNoDialog(rootView: ViewGroup, title:String, onClickYes:() -> Unit,
                        onClickNo:() -> Unit) {
        if (dialogShowing) return
        // Inflated without a parent, so the root's XML layout parameters are dropped and the
        // overlay is sized by the params set below to fill the root view.
        val dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_yes_no_layout, null)
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogContent.layoutParams = lp
        //add dialog
        findViewById<ConstraintLayout>(ViewIds.baseRootView).addView(dialogContent)
        dialogShowing = true

        dialogContent.findViewById<AppCompatTextView>(ViewIds.titleLabel).text = title

        VideoApplication.preloadInterstitial()
        // Each dialog starts a new native ad load that fills the overlay's ad frame when it
        // arrives.
        onAdViewAds(dialogContent.findViewById(ViewIds.fl_adNative))

        // remove dialog
        dialogContent.findViewById<AppCompatTextView>(ViewIds.noButton).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.baseRootView).removeView(dialogContent)
            onClickNo.invoke()
            dialogShowing = false
        }
        dialogContent.findViewById<AppCompatTextView>(ViewIds.yesButton).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.baseRootView).removeView(dialogContent)
            onClickYes.invoke()
            dialogShowing = false

        }

        //handle anim show dialog
        alphaInAnimation(dialogContent.findViewById(ViewIds.bgBlackView) )
        scaleAnimation(dialogContent.findViewById(ViewIds.dialogContent))

        //on click outside
        dialogContent.findViewById<View>(ViewIds.bgBlackView).setOnClickListener {
            findViewById<ConstraintLayout>(ViewIds.baseRootView).removeView(dialogContent)
            dialogShowing = false

        }

    }

    /**
     * If loading fails, the listener does nothing and the frame keeps whatever it already shows;
     * an ad that arrives after the dialog is closed still goes into the detached frame.
     */
    private fun onAdViewAds(vFrameLayout: FrameLayout) {
        val builder = AdLoader.Builder(this,
            "YOUR_NATIVE_AD_UNIT_ID")
        builder.forUnifiedNativeAd { unifiedNativeAd ->
            // OnUnifiedNativeAdLoadedListener implementation.
            // Destroy the previously loaded ad before replacing it.
            nativeAd?.destroy()
            nativeAd = unifiedNativeAd
            // The ad layout is looked up by name in the app package at runtime, not through a
            // generated resource constant.
            val adView = layoutInflater.inflate(resources.getIdentifier("ad_unified", "layout", "com.fenvovel.videoeditor"), null) as UnifiedNativeAdView
            populateUnifiedNativeAdView.populateUnifiedNativeAdView(applicationContext, unifiedNativeAd, adView)
            vFrameLayout.removeAllViews()
            vFrameLayout.addView(adView)
        }

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // remove title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //make fullscreen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.fragment_base_layout)
        // Clears the frame first so only the subclass layout is shown; because no parent is
        // passed, the frame applies its default layout parameters to it.
        findViewById<FrameLayout>(ViewIds.frameLayoutMain).run {
            removeAllViews()
            addView(View.inflate(context, getLayoutId(), null))
        }

        if (shouldShowHeader()) {
            findViewById<View>(ViewIds.base_header).visibility = View.VISIBLE
            setScreenTitle(getHeaderTitle())
        } else {
            findViewById<View>(ViewIds.base_header).visibility = View.GONE
        }

        val mAdView = findViewById<LinearLayout>(ViewIds.adView)

        // Runs after the content and header are in place, so both methods can find views; initData
        // always runs before initViews.
        initData()
        initViews()

        // A new banner is created on every onCreate and kept in bannerAdView so onDestroy can free
        // it.
        val adView = AdView(this)
        bannerAdView = adView
        adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
        adView.adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder()
            .build()
        adView.loadAd(adRequest)
        mAdView.addView(adView)
    }

    override fun onDestroy() {
        // Both ads are destroyed and their references cleared before the activity itself is torn
        // down.
        nativeAd?.destroy()
        nativeAd = null
        bannerAdView?.destroy()
        bannerAdView = null
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The layout flags are applied again each time the window gets focus back; they only lay
        // content out behind the system bars and do not hide the bars themselves.
        if (hasFocus) {
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}
