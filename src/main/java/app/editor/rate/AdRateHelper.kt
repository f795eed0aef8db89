/*
 * Groups stateless UI helpers for the editor: filling a native ad layout from a loaded ad,
 * decoding images at reduced size with EXIF rotation, formatting milliseconds as minutes and
 * seconds, and showing a full-screen rating dialog. The rating flow keeps its progress in
 * AppPreferences keys, so later calls can see whether the user rated, picked five stars or asked
 * to be reminded, and when. Each dialog button closes the dialog itself and calls back into the
 * caller only through onClickRate or onClickCancel.
 */
package app.editor.rate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.exifinterface.media.ExifInterface
import app.ui.BaseActivity
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.common.GTextView
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object AdRateHelper {
    /**
     * Exposed as a plain static field, so Java callers can reach the object as
     * AdRateHelper.instance.
     */
    @JvmField val instance = this
    
    /**
     * Asset views are registered on the ad view first and then filled from the ad; setNativeAd
     * runs only after every asset is bound. A null adView makes the call a no-op.
     */
    fun bindNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView?) {
        if (adView == null){
            return
        }
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.setPriceView(adView.findViewById(R.id.ad_price))
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.setStoreView(adView.findViewById(R.id.ad_store))
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

        (adView.headlineView as TextView).text = nativeAd.headline

        // Missing text assets are hidden with INVISIBLE so they keep their layout space; only the
        // icon uses GONE and collapses.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        val vc = nativeAd.videoController
        // Video lifecycle callbacks are attached only when the ad carries video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(AdVideoCallback())
        }
    }

    /**
     * Decodes the image downsampled to fit [maxSize] and rotates it by its EXIF orientation.
     */
    fun loadScaledBitmap(
        path: String?, maxSize: Int): Bitmap? {
        // The file is read twice: the first pass reads only the dimensions and the second decodes
        // with a sample size. Each pass opens its own stream because the first one is closed.
        val file = File(path)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var inputStream = FileInputStream(file)

        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream.close()

        // Picks the smallest power of two that brings the longer side within maxSize. For maxSize
        // 1024 and a 4000 by 3000 image, 1024/4000 = 0.256, log base 0.5 of that is about 1.97,
        // the ceiling is 2, so the sample size is 4 and the decode is about 1000 by 750. Images
        // already within maxSize use 1.
        val scale = if (options.outWidth > maxSize || options.outHeight > maxSize) {
            Math.pow(
                2.0,
                Math.ceil(Math.log(maxSize / Math.max(options.outHeight, options.outWidth).toDouble()) / Math.log(0.5)))
                    .toFloat()
        } else {
            1.0f
        }
        val outOptions = BitmapFactory.Options()
        outOptions.inSampleSize = scale.toInt()
        inputStream = FileInputStream(file)

        val b = BitmapFactory.decodeStream(inputStream, null, outOptions)
        inputStream.close()

        // Only rotations of 90, 180 and 270 degrees are applied; any other EXIF orientation,
        // mirrored ones included, returns the decoded bitmap as it is.
        path?.let {
            val bmOptions = BitmapFactory.Options()
            bmOptions.inJustDecodeBounds = true
            val exif = ExifInterface(path)
            var rotate = 0F
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    rotate = 90F
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotate = 180F
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotate = 270F
                }
                else -> return b
            }
            return rotateBitmap(b, rotate)
        }
        return null
    }

    fun rotateBitmap(bitmap: Bitmap?, rotate: Float): Bitmap? {
        if (bitmap == null){
            return null
        }
        val matrix = Matrix()
        matrix.postRotate(rotate)
        // Builds a new filtered bitmap through the rotation matrix; for 90 or 270 degrees the
        // width and height swap in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun formatTime(currentTime: Long): String {
        // Reads the minute and second fields from a UTC calendar, so the result wraps at the hour:
        // 3675000 ms gives 01:15, where formatMinutes gives 61:15.
        val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        c.timeInMillis = currentTime

        // Values under 10 get a leading zero by hand, so 5 seconds becomes 05.
        val sec = if (c.get(Calendar.SECOND) >= 10) {
            c.get(Calendar.SECOND).toString()
        } else {
            "0" + c.get(Calendar.SECOND)
        }

        val min = if (c.get(Calendar.MINUTE) >= 10) {
            c.get(Calendar.MINUTE).toString()
        } else {
            "0" + c.get(Calendar.MINUTE)
        }

        return "$min:$sec"
    }

    /** Minutes and seconds without wrapping at the hour: 75000 ms gives "01:15", 3675000 ms "61:15". */
    fun formatMinutes(millis: Long): String =
        String.format(Locale.getDefault(), "%02d:%02d", millis / 60000, millis / 1000 % 60)

    /**
     * Shows a non-cancelable full-screen dialog with five stars. The star chosen decides what the
     * rate button does, and the choice and a reminder time are stored in AppPreferences.
     */
    fun showRateDialog(activity: Activity, onClickCancel: () -> Unit, onClickRate: () -> Unit) {

        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view = LayoutInflater.from(activity).inflate(R.layout.rate_dialog, null)

        // If five stars were chosen before, the dialog opens straight on the feedback panel
        // instead of the star picker.
        if (AppPreferences.getInstance().getBoolean("key_five_star", false)){
            view.findViewById<Group>(R.id.group_rate).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.contrains_feedback).visibility = View.VISIBLE
            (activity as BaseActivity).scaleAnimation(view.findViewById(R.id.contrains_feedback))
        }else{
            (activity as BaseActivity).scaleAnimation(view.findViewById(R.id.constraint_parent))
        }

        activity.alphaInAnimation(view.findViewById(R.id.rot))

        val rateList = arrayListOf(
            Triple(view.findViewById<AppCompatImageView>(R.id.ivRate1), R.drawable.rate_icon_1, arrayListOf(activity.getString(R.string.rate_title_1),
                activity.getString(R.string.rate_content_1))),
            Triple(view.findViewById<AppCompatImageView>(R.id.ivRate2), R.drawable.rate_icon_1, arrayListOf(activity.getString(R.string.rate_title_2),
                activity.getString(R.string.rate_content_2))),
            Triple(view.findViewById<AppCompatImageView>(R.id.ivRate3), R.drawable.rate_icon_1, arrayListOf(activity.getString(R.string.rate_title_3),
                activity.getString(R.string.rate_content_3))),
            Triple(view.findViewById<AppCompatImageView>(R.id.ivRate4), R.drawable.rate_icon_4, arrayListOf(activity.getString(R.string.rate_title_4),
                activity.getString(R.string.rate_content_4))),
            Triple(view.findViewById<AppCompatImageView>(R.id.ivRate5), R.drawable.rate_icon_5, arrayListOf(activity.getString(R.string.rate_title_5),
                activity.getString(R.string.rate_content_5)))
        )
        // Index of the selected star, 0 to 4; -1 means none is selected, and then the rate button
        // does nothing because no branch matches.
        var rateAgain = -1

        val feedbackLate = activity.getString(R.string.rate_feedback_late)
        val spannableString = SpannableString(feedbackLate)
        // Underlines the whole feedback-later label, from 0 to its full length.
        spannableString.setSpan(UnderlineSpan(), 0, feedbackLate.length, 0)
        val tvFeedBackLate = view.findViewById<GTextView>(R.id.tv_FeedBack_Late)
        tvFeedBackLate.text = spannableString

        // Selecting a star highlights it and all stars before it
        rateList.forEach { item ->
            item.first.setOnClickListener {
                // indexOf gives the star's position. Tapping the third star gives 2, so stars 0 to
                // 2 are drawn selected and 3 to 4 plain, and the title and text come from that
                // entry.
                val rate = rateList.indexOf(item)
                view.findViewById<AppCompatImageView>(R.id.ivRateIcon).setImageResource(item.second)
                view.findViewById<ImageView>(R.id.ivRate).setImageResource(R.drawable.rate_background_rate_enable)
                view.findViewById<GTextView>(R.id.tvTitle).text = item.third[0]
                view.findViewById<GTextView>(R.id.tvRate).text = item.third[1]
                rateList.forEachIndexed { index, tripe ->
                    tripe.first.setImageResource(
                        if (index <= rate) {
                            R.drawable.rate_star_select
                        } else {
                            R.drawable.rate_star
                        }
                    )
                }
                rateAgain = rate
            }
        }

        view.findViewById<ImageView>(R.id.ivRate).setOnClickListener {
            // One or two stars mark the app as rated and close the dialog through onClickRate.
            when (rateAgain){
                0, 1 -> {
                    AppPreferences.getInstance().setBoolean("key_is_rate", true)
                    onClickRate.invoke()
                    dialog.dismiss()
                    dialog.cancel()
                }
                // Three or four stars: the first time stores key_rate_again 1 and the current time
                // as key_start_time; a later time stores 2 and marks the app as rated. Both paths
                // call onClickRate and close.
                2, 3 -> {
                    if (AppPreferences.getInstance().getInt("key_rate_again", 0) == 0){
                        AppPreferences.getInstance().setInt("key_rate_again", 1)
                        AppPreferences.getInstance().setLong("key_start_time", Calendar.getInstance().time.time)
                    }else{
                        AppPreferences.getInstance().setInt("key_rate_again", 2)
                        AppPreferences.getInstance().setBoolean("key_is_rate", true)
                    }
                    onClickRate.invoke()
                    dialog.dismiss()
                    dialog.cancel()
                }
                // Five stars keeps the dialog open, switches to the feedback panel and remembers
                // the choice for the next showing.
                4 -> {
                    view.findViewById<Group>(R.id.group_rate).visibility = View.GONE
                    view.findViewById<ConstraintLayout>(R.id.contrains_feedback).visibility = View.VISIBLE
                    AppPreferences.getInstance().setBoolean("key_five_star", true)
                }
            }
        }

        // Cancel records the current time in key_start_time before handing control to
        // onClickCancel.
        view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
            AppPreferences.getInstance().setLong("key_start_time", Calendar.getInstance().time.time)
            onClickCancel()
        }

        view.findViewById<ImageView>(R.id.ivFeedBack_GooglePlay).setOnClickListener {
            AppPreferences.getInstance().setBoolean("key_is_rate", true)
            val packageName = activity.applicationContext?.packageName
            // Tries the market: scheme first. If starting it throws, for example when no app
            // handles that scheme, it falls back to the store web page over http.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (ex: Exception) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }
            dialog.dismiss()
            dialog.cancel()
        }

        // The later option only records the time in key_start_time and closes, with neither
        // callback invoked.
        view.findViewById<GTextView>(R.id.tv_FeedBack_Late).setOnClickListener {
            AppPreferences.getInstance().setLong("key_start_time", Calendar.getInstance().time.time)
            dialog.dismiss()
            dialog.cancel()
        }

        // requestWindowFeature has to run before setContentView, or Android throws. With
        // setCancelable(false) the back key cannot close the dialog, so only the buttons above do.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        dialog.show()
    }
}
