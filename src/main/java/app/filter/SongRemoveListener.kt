/*
 * Removes the selected song from the bottom editor's music list when clicked. With several songs,
 * it moves the selection to a neighbour and notifies the edit callback. It then shifts the time
 * ranges of the later songs and refreshes the range timeline and mm:ss labels from the newly
 * selected song. Only after that does it drop the song and refresh the adapter. With exactly one
 * song, it clears the list and resets the timeline and labels to zero.
 */
package app.filter

import android.view.View
import app.editor.ViewIds
import app.model.ItemMusic
import com.fenvovel.videoeditor.common.GTextView
import com.fenvovel.videoeditor.common.TrimVideoTimeline
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo.EditCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SongRemoveListener(private val bottomVideo: BaseBottomVideo) : View.OnClickListener {
    override fun onClick(v: View) {
        val musicAdapter = BaseBottomVideo.getMusicAdapter(bottomVideo)
        val callback: EditCallback?
        val maxTime  = bottomVideo.callback?.getClipLimit() ?: 0L
        // An empty list leaves nothing to remove, so the click is ignored.
        if (musicAdapter.songs.isEmpty()) return
        if (musicAdapter.songs.size != 1) {
            val musicSong: ItemMusic? = musicAdapter.songs.firstOrNull { it.isSelected == true }
            val index = musicAdapter.songs.indexOf(musicSong)
            // Selection moves to the previous song, or to the next one when the removed song is
            // first; removing index 0 of three selects index 1.
            if (index > 0) {
                musicAdapter.songs[index - 1].isSelected = true
            } else {
                musicAdapter.songs[index + 1].isSelected = true
            }
            callback = bottomVideo.callback
            callback?.onMusicRemoved(musicSong)
            if (BaseBottomVideo.getMusicAdapter(bottomVideo).itemCount == 0) {
                val tvAddView = bottomVideo.getChildView(ViewIds.tvAddView) as GTextView
                tvAddView.visibility = View.VISIBLE
            }
            // Recompute the time ranges of the songs after the removed one, skipping it
            if (index < musicAdapter.songs.size - 1) {
                val i = index + 1
                val count = musicAdapter.songs.size
                if (i < count) {
                    for (j in i until count) {
                        // Each later song starts at the summed durations of the songs before it,
                        // skipping the removed one still in the list; durations 10s, 20s and 30s
                        // with the 20s song removed give the third song 10000..40000 ms, and a
                        // 35000 ms limit clamps its end to 35000.
                        val lastMusic = musicAdapter.songs.subList(0, j)
                        val currentMusic = musicAdapter.songs[j]
                        var lastTime = 0L
                        lastMusic.forEach { 
                            if (it != musicSong) {
                                lastTime += it.songs!!.duration
                            }
                        }
                        var endTimeCurrent = lastTime + currentMusic.songs!!.duration
                        currentMusic.startTime = if (lastTime < maxTime) lastTime else maxTime
                        currentMusic.endTime = if (endTimeCurrent < maxTime) endTimeCurrent else maxTime
                    }
                }
            }
            // Deselecting the removed song lets the search below find only the neighbour chosen
            // earlier.
            musicSong?.isSelected = false
            val selectedSong: ItemMusic? = musicAdapter.songs.firstOrNull { it.isSelected == true }
            bottomVideo.showMusicInfo(selectedSong?.songs)
            val layoutTime = bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time) as TrimVideoTimeline
            // With no selected song the timeline falls back to 0..0.
            layoutTime.setCurrentMinValue(selectedSong?.startTime?.toFloat() ?: 0F)
            layoutTime.setCurrentMaxValue(selectedSong?.endTime?.toFloat() ?: 0F)

            val startIcon = bottomVideo.getChildView(ViewIds.tv_start_icon) as GTextView
            // Formatting in UTC renders the millisecond offset as minutes and seconds without a
            // local zone shift; 75000 ms shows as 01:15.
            startIcon.text =
                SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply { time = selectedSong?.startTime ?: 0 })

            val endIcon = bottomVideo.getChildView(ViewIds.tv_end_icon) as GTextView
            endIcon.text =
                SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply { time = selectedSong?.endTime ?: 0 })
            if (musicSong != null) {
                // The song is removed only after the ranges and labels are set, since the loop
                // above walked the list with it still present and skipped it by identity.
                musicAdapter.songs.remove(musicSong)
            }
            musicAdapter.notifyDataSetChanged()
        } else {
            // With a single song, the list is emptied and the callback receives null instead of
            // the song.
            musicAdapter.songs.clear()
            musicAdapter.notifyDataSetChanged()
            callback = bottomVideo.callback
            callback?.onMusicRemoved(null)
            // This check runs after the clear, so the add view is shown whenever the adapter then
            // reports no items.
            if (BaseBottomVideo.getMusicAdapter(bottomVideo).itemCount == 0) {
                val tvAddView = bottomVideo.getChildView(ViewIds.tvAddView) as GTextView
                tvAddView.visibility = View.VISIBLE
            }
            bottomVideo.showMusicInfo(null)
            val layoutTime = bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time) as TrimVideoTimeline
            layoutTime.setCurrentMinValue(0F)
            layoutTime.setCurrentMaxValue(0F)

            val startIcon = bottomVideo.getChildView(ViewIds.tv_start_icon) as GTextView
            startIcon.text =
                SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply { time = 0L })

            val endIcon = bottomVideo.getChildView(ViewIds.tv_end_icon) as GTextView
            endIcon.text =
                SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date().apply { time = 0L })
        }
    }
}
