/*
 * Keeps the editor's playback screen in step with one position in milliseconds each time it runs.
 * It writes the elapsed-time label and seek bar, and shows only the stickers whose time range
 * covers the view model's current time. When an image has used up its time, it advances to the
 * next media item or ends playback and resets the music source. All the state it reads and changes
 * lives in the host activity and its view model; the ticker keeps only the position it was built
 * with.
 */
package app.editor

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvovel.videoeditor.common.StickerView
import com.fenvovel.videoeditor.EditVideoActivity
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.common.GTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PlaybackTicker(val host: LongObserver, val startTime: Long) : Runnable {

    override fun run() {
        // Positions past the total duration leave the label and seek bar unchanged, but stickers
        // and image timing are still handled below.
        if (startTime <= EditVideoActivity.getViewModelOf(host.activity).getTotalDuration()) {
            val tvCurrentDuration = host.activity.findViewById<GTextView>(R.id.tvCurrentDuration)
            // Formatting in UTC keeps the local zone offset out of a duration; minutes wrap at the
            // hour, so 3675000 ms shows as 01:15.
            tvCurrentDuration.text = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(startTime))


            val seekBar = host.activity.findViewById<SeekBar>(R.id.seekBar_time);
            seekBar.progress = startTime.toInt()
        }

        // Show only the stickers whose time range covers the current position
        val convertView = host.activity.findViewById<ConstraintLayout>(R.id.video_container)
        val size = convertView.childCount

        for (i in 0 until size) {
            val view = host.activity.findViewById<ConstraintLayout>(R.id.video_container).getChildAt(i)
            // Both bounds are inclusive: a sticker with range 2000 to 5000 is visible at 2000 and
            // at 5000. Every child of the container must be a StickerView, or the cast throws.
            if (host.activity.viewModel.currentTime >= (view as StickerView).startTime &&
                host.activity.viewModel.currentTime <= (view as StickerView).endTime
            ) {
                (view as StickerView).visibility = View.VISIBLE
            } else {
                (view as StickerView).visibility = View.GONE
            }

        }

        if (host.activity.viewModel.isShowingImage() && host.activity.viewModel.isImageTimeUp()) {
            // The index moves forward before isLastVideo is checked, so the check applies to the
            // item just advanced to.
            host.activity.viewModel.setCurrentIndex(host.activity.viewModel.getCurrentIndex() + 1)

            if (!host.activity.viewModel.isLastVideo()) {
                host.activity.showMedia(host.activity.viewModel.getCurrentMedia())
            } else {
                // Playback reached the end: pause and restart or stop depending on the current media
                val img_pause = host.activity.findViewById<AppCompatImageView>(R.id.img_pause)
                img_pause.visibility = View.VISIBLE
                host.activity.viewModel.stop()
                host.activity.viewModel.setEnded(true)
                if (host.activity.viewModel.getCurrentMedia().type == 1) {

                    host.activity.showMedia(host.activity.viewModel.getCurrentMedia())
                } else {
                    host.activity.viewModel.setShowingImage(false)
                }
                host.activity.videoPlayerHelper?.setSource(host.activity.viewModel.getCurrentMusic()?.path)

            }
        }
    }
}
