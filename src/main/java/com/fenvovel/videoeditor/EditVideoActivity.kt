/*
 * Runs the video editing screen: media from the launching intent is previewed one item at a time,
 * with videos in a VideoPlayerView and images as a bitmap in ivPreview, while a timer in the
 * VideoTrimmer view model tracks overall position and an ExoPlayerHolder plays background music.
 * The BaseBottomVideo timeline reports user edits through the EditCallback methods. Most handlers
 * update the view model first, then the timeline, seek bar and mm:ss labels, and then reload the
 * current media and music source before calling play. Music, added media, image stickers and
 * edited clips come back through onActivityResult. Text and image stickers are StickerView
 * children of video_container, linked to timeline clips by their string tags.
 */
package com.fenvovel.videoeditor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.StatFs
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool
import app.ui.BaseActivity
import com.fenvovel.videoeditor.base.VideoApplication
import com.fenvovel.videoeditor.common.GTextView
import com.fenvovel.videoeditor.common.StickerView
import app.editor.rate.BitmapLoadListener
import app.editor.rate.ImageLoadListener
import app.media.picker.MediaData
import app.model.ExoPlayerHolder
import app.model.ItemMusic
import app.model.Song
import video.player.render.VideoPlayerView
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo
import app.gallery.VideoTrimmer
import app.editor.*
import app.ui.ActivityNav
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import app.filter.model.LabelItem

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.min

/**
 * Every source path handed to the player or to Glide in this activity goes through this alias of
 * getDisplayPath.
 */
private fun MediaData.getSourcePath() = getDisplayPath()
/**
 * Short alias for the view model's mediaList. Its size is the bound checked when playback advances
 * to the next item.
 */
private val VideoTrimmer._paths get() = mediaList

class EditVideoActivity : BaseActivity(), BaseBottomVideo.EditCallback,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    View.OnClickListener,
    Player.EventListener {

    @JvmField var rotation: Float = 0.toFloat()
    /**
     * Horizontal scale of ivPreview. It alternates between 1 and -1 on each onAddText, so a value
     * of -1 means the preview is mirrored.
     */
    @JvmField var flipScale: Float = 1.toFloat()
    /**
     * Created on first use and scoped to this activity through ViewModelProvider(this), so the
     * same instance is returned for this activity's lifetime. Every media, music, timer and
     * duration query below goes through it.
     */
    private val mEditVideoViewModel: VideoTrimmer by lazy {
        ViewModelProvider(this).get(VideoTrimmer::class.java)
    }
    /**
     * Read-only public access to the same lazily created view model instance.
     */
    val viewModel: VideoTrimmer get() = mEditVideoViewModel
    /**
     * Created by addMediaPreview when the first media item is a video, or by initPlayerSize when
     * it is an image, inside the one-shot pre-draw listener in initData. Until then it is null,
     * which is why every use goes through ?. or let.
     */
    @JvmField var playerView: VideoPlayerView? = null
    /**
     * Plays the background music tracks. The request-11 result branch creates it when it is null.
     * reloadPlayback releases it and sets it back to null when there is no current music, so a
     * later music pick builds a fresh one.
     */
    @JvmField var videoPlayerHelper: ExoPlayerHolder? = null
    private var textStickerEditing = false
    /**
     * The sticker currently in edit state. selectSticker and each onSelected listener switch the
     * previous one out of edit mode before replacing this reference.
     */
    private var editingSticker: StickerView? = null
    /**
     * Set by onMusicSelected and cleared by onAddMusic. It decides how result 11 is applied.
     */
    private var pendingMusicForSticker = false
    /**
     * Path of the track chosen in onMusicSelected, which replaceMusic swaps out when the music
     * picker returns. It is empty when the item or its song is null.
     */
    private var pendingMusicPath = ""

    /**
     * The same title is restored by onBackPressed whenever the header is shown again.
     */
    override fun getHeaderTitle(): String {
        return getString(R.string.edit_video)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_edit_video

    /**
     * Stops everything that plays without releasing it: the video view, the music player (through
     * playWhenReady = false) and the view model timer. The pause icon is shown so a tap on it can
     * resume. It runs before other screens are opened, so nothing keeps playing behind them.
     */
    private fun pausePlayback() {
        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
        playerView?.pause()
        videoPlayerHelper?.player?.let {
            it.playWhenReady = false
        }
        mEditVideoViewModel.pause()
    }

    /**
     * Restarts preview from the current index after music is removed or trim mode is left. Both
     * branches point the player at getMedia(currentIndex), mute the video whenever any music track
     * exists and unmute it otherwise, then reload or drop the music. The timer starts only at the
     * end, after the sources are set.
     */
    private fun reloadPlayback() {
        mEditVideoViewModel.stop()
        if (mEditVideoViewModel.getCurrentMedia().type == 1) {
            val mediaPlay = mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())
            if (mediaPlay != null) {
                playerView?.let { player ->
                    player.setDataSource(mediaPlay.getSourcePath())
                    // With one or more music tracks the video's own audio is muted, so only the
                    // music is heard. With none, the video sound comes back.
                    if (mEditVideoViewModel.getMusics().size > 0) player.muteAudio() else player.unmuteAudio()
                }
            }
            if (mEditVideoViewModel.getCurrentMusic() != null) {
                videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                videoPlayerHelper?.play()
            } else {
                // With no current music the holder is released and dropped, so later ?. calls skip
                // music entirely until a new track is picked.
                videoPlayerHelper?.release()
                videoPlayerHelper = null
            }
            showMedia(mEditVideoViewModel.getCurrentMedia())
        } else {
            playerView?.let { player ->
                val mediaPlay = mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())!!
                player.setDataSource(mediaPlay.getSourcePath())
                showMedia(mEditVideoViewModel.getCurrentMedia())
                if (mEditVideoViewModel.getMusics().size > 0) player.muteAudio() else player.unmuteAudio()
                if (mEditVideoViewModel.getCurrentMusic() != null) {
                    videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                    videoPlayerHelper?.play()
                } else {
                    videoPlayerHelper?.release()
                    videoPlayerHelper = null
                }
            }
        }
        mEditVideoViewModel.play()
    }

    /**
     * Mirrors the current media: it toggles the item's isFlipped flag, flips the video view only
     * when the list holds at least one video (type 0), and mirrors the preview image through
     * scaleX.
     */
    override fun onAddText() {
        mEditVideoViewModel.getCurrentMedia().apply { isFlipped = !isFlipped }
        if (mEditVideoViewModel._paths.any { it.type == 0 }) {
            playerView?.flip()
        }

        // Sign flip keeps the value at 1 or -1. For example, 1 becomes -1 on the first call and
        // returns to 1 on the second.
        flipScale *= -1f
        findViewById<AppCompatImageView>(ViewIds.ivPreview).apply {
            scaleX = flipScale
            requestLayout()
        }
    }

    /**
     * Rotates the preview by a further 90 degrees. The video view is turned only when the list
     * contains a video.
     */
    override fun onEmojiChanged() {
        rotation += 90f
        // Wrapping at 360 keeps the angle within 0..270. For example, 270 plus 90 gives 360, which
        // is stored as 0.
        if (rotation == 360f) {
            rotation = 0f
        }
        if (mEditVideoViewModel._paths.any { it.type == 0 }) {
            playerView?.setRotationAngle(rotation)
        }

        // Width and height are swapped on each quarter turn so the rotated view keeps the same
        // bounding box. For example, an 800x600 preview becomes 600x800 before rotation is
        // applied.
        findViewById<AppCompatImageView>(ViewIds.ivPreview).apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                val oldWidth = it.width
                it.width = it.height
                it.height = oldWidth
                layoutParams = it
                // The qualified this@EditVideoActivity is needed because a bare rotation inside
                // apply refers to the view's own rotation property.
                this.rotation = this@EditVideoActivity.rotation
                requestLayout()
            }
        }
    }

    /**
     * Builds a text sticker from the committed text bitmap, places it over the video, selects it,
     * hides the text tool and adds a matching clip to the timeline.
     */
    private fun addTextSticker(model: LabelItem) {
        val sticker = StickerView(this)
        sticker.setBitmap(
            model.bitmap,
            findViewById<ConstraintLayout>(ViewIds.video_container).width,
            findViewById<ConstraintLayout>(ViewIds.video_container).height
        )
        sticker.setTextSticker(true)
        // The tag is the only link between this sticker and its timeline clip. onDeleted,
        // onClipAdded and updateTextBitmap all look the sticker up by this string.
        sticker.tag = "text_id_" + System.currentTimeMillis()
        sticker.setOperationListener(object : StickerView.OperationListener {
            // Makes the tapped sticker the single one in edit state and raises it above the other
            // stickers.
            override fun onSelected(stickerViewEdit: StickerView) {
                editingSticker?.setInEdit(false)
                editingSticker = stickerViewEdit
                editingSticker?.setInEdit(true)
                editingSticker?.bringToFront()
            }

            // Deletion removes both the view and its timeline clip, matched by tag, so neither
            // outlives the other.
            override fun onDeleted() {
                findViewById<ConstraintLayout>(ViewIds.video_container).removeView(sticker)
                val timeline = findViewById<BaseBottomVideo>(ViewIds.base_bottom_video)
                timeline.removeTextByTag(sticker.tag.toString())
            }

            // Reopens the text tool with this sticker's model and sets textStickerEditing, so the
            // next commit updates this sticker instead of adding a new one.
            override fun onEdit(stickerViewEdit: StickerView) {
                findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).setEditInput(model)
                textStickerEditing = true
                findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.VISIBLE
            }
        })
        // A size of 0 with all four sides constrained to the parent (id 0) lets ConstraintLayout
        // stretch the sticker over the whole video_container.
        val stickerParam = ConstraintLayout.LayoutParams(0, 0)
        stickerParam.startToStart = 0
        stickerParam.endToEnd = 0
        stickerParam.topToTop = 0
        stickerParam.bottomToBottom = 0
        findViewById<ConstraintLayout>(ViewIds.video_container).addView(sticker, stickerParam)
        // Selecting the new sticker deselects any previously edited one before the text tool is
        // hidden.
        selectSticker(sticker)
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.GONE
        // The timeline gets the same bitmap and the same tag, so later range changes can be
        // matched back to this sticker.
        findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).addTextClip(
            model.bitmap,
            sticker.tag.toString()
        )
    }

    /**
     * Applies a new per-image duration given in seconds and restarts preview from time zero. For
     * example, seekTo(3) passes 3000 to setDuration. The total duration, seek bar maximum, labels,
     * timeline length and thumbnails are then refreshed before the current media is reloaded.
     */
    override fun seekTo(seconds: Int) {
        mEditVideoViewModel.setDuration(seconds * 1000)
        findViewById<SeekBar>(ViewIds.seekBar_time).max = mEditVideoViewModel.getTotalDuration()
            .toInt()
        // The UTC zone keeps the device's offset out of the mm:ss output. For example, a total of
        // 95000 is formatted as 01:35 in every locale.
        val mdformat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        mdformat.timeZone = TimeZone.getTimeZone("UTC")
        val date = Date()
        date.time = mEditVideoViewModel.getTotalDuration().toLong()
        findViewById<GTextView>(ViewIds.tvDuration).text = mdformat.format(date)
        // The timer is stopped before the labels, seek bar and pause icon are reset to zero, so
        // the restart begins from the start.
        mEditVideoViewModel.stop()
        findViewById<GTextView>(ViewIds.tvCurrentDuration).text =
            SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(0L))
        findViewById<SeekBar>(ViewIds.seekBar_time).progress = 0
        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
        // The timeline receives the new image duration read back from the view model through
        // setVideoVolume.
        findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).setVideoVolume(mEditVideoViewModel.getImageDuration())
        val time = findViewById<BaseBottomVideo>(ViewIds.base_bottom_video)
        time.setTotalDuration(mEditVideoViewModel.getTotalDuration().toLong())
        // Thumbnails are rebuilt because image lengths on the timeline changed.
        loadThumbnails()
        if (mEditVideoViewModel.getCurrentMedia().type == 1) {
            mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())?.let { media ->
                playerView?.setDataSource(media.getSourcePath())
            }
            showMedia(mEditVideoViewModel.getCurrentMedia())
        } else {
            // For a current video, the source reload is handed to the player's queueEvent as a
            // ReloadSourceRunnable instead of being set directly here.
            playerView?.let { player ->
                player.queueEvent(ReloadSourceRunnable(player, this))
            }
        }
        // Music is reloaded and resumed only when a current track with a path exists.
        if (mEditVideoViewModel.getCurrentMusic()?.path != null) {
            videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
            videoPlayerHelper?.play()
        }
        mEditVideoViewModel.play()
    }

    /**
     * Handles four independent results, each checked together with RESULT_OK, so a cancelled
     * screen changes nothing. Code 4 replaces the current clip's file and duration, 11 adds or
     * replaces music, 99 appends media and 2 adds an image sticker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4 && resultCode == RESULT_OK) {
            val bundle = data?.getBundleExtra("key_bundle")
            val pathOutput = bundle?.getString("key_output")
            // If the bundle is missing, the duration falls back to 0.0 and the path to null. Both
            // are still passed on to the timeline and the view model.
            val duration = bundle?.getDouble("key_duration") ?: 0.0

            val viewModel = mEditVideoViewModel
            // The timeline gets the current media before setCurrentMedia writes pathOutput and the
            // new duration into the view model.
            findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).updateMediaItem(
                viewModel.getCurrentMedia(),
                pathOutput,
                duration
            )
            // The duration is truncated to Long here, while the timeline call above received the
            // Double.
            viewModel.setCurrentMedia(pathOutput, duration.toLong())
            findViewById<SeekBar>(ViewIds.seekBar_time).max = viewModel.getTotalDuration()
                .toInt()
            findViewById<GTextView>(ViewIds.tvDuration).text =
                SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(viewModel.getTotalDuration().toLong()))
            // Clip ranges are clamped after the new total is in place, so no sticker clip extends
            // past the shortened video.
            findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).clampClipsToDuration()
            viewModel.stop()
            // Both branches load the current media and music again and start the timer. The pause
            // icon is hidden only after the sources are set.
            if (mEditVideoViewModel.getCurrentMedia().type == 1) {
                mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())?.let { media ->
                    playerView?.setDataSource(media.getSourcePath())
                }
                videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                videoPlayerHelper?.play()
                showMedia(mEditVideoViewModel.getCurrentMedia())
                findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                mEditVideoViewModel.play()
            } else {
                val media = mEditVideoViewModel.getCurrentMedia()
                playerView?.let { player ->
                    player.setDataSource(media.getSourcePath())
                    showMedia(mEditVideoViewModel.getCurrentMedia())
                    findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                    mEditVideoViewModel.play()
                }
                videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                videoPlayerHelper?.play()
            }
        }
        // Music picker result. The flag set by onAddMusic or onMusicSelected decides whether the
        // track is appended or replaces pendingMusicPath.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            val bundle = data?.getBundleExtra("key_bundle")
            val music = bundle?.getParcelable<Parcelable>("key_music") as? Song
            // True only when the pick came from onMusicSelected. In that case the track at
            // pendingMusicPath is swapped instead of a new track being appended.
            if (pendingMusicForSticker) {
                mEditVideoViewModel.replaceMusic(pendingMusicPath, music)
                findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).replaceMusic(music)
            } else {
                mEditVideoViewModel.addMusic(music)
                findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).appendMusic(music)
            }
            // The timer is stopped before the music player is built and the sources are reloaded.
            mEditVideoViewModel.stop()
            // The holder is created only once. The end-of-track listener is attached only when the
            // holder's player is still null, so it is not added twice to the same player.
            if (videoPlayerHelper == null) {
                videoPlayerHelper =
                    ExoPlayerHolder(
                        this
                    )
                videoPlayerHelper?.let { exo ->
                    val listener: Player.EventListener = object :
                        Player.EventListener {
                        override fun onPlayerStateChanged(
                            playWhenReady: Boolean,
                            playbackState: Int
                        ) {
                            // 4: the current song has played to its end
                            if (playbackState == 4) {
                                // At the end of a track the index moves to the next one. For
                                // example, with two tracks, ending track 0 moves to index 1 and
                                // plays it.
                                mEditVideoViewModel.setMusicIndex(mEditVideoViewModel.getMusicIndex() + 1)
                                // After the last track, the first one is loaded without calling
                                // play, so the music wraps to the start but stays silent until the
                                // next explicit play.
                                if (mEditVideoViewModel.isMusicFinished()) {
                                    videoPlayerHelper?.setSource(mEditVideoViewModel.getMusic(0).path)
                                } else {
                                    val mediaPlaying = mEditVideoViewModel.getCurrentMusic()
                                    videoPlayerHelper?.setSource(mediaPlaying?.path)
                                    videoPlayerHelper?.play()
                                }
                            }
                        }

                    }
                    if (exo.player == null) {
                        // Builds a SimpleExoPlayer from the holder's own context, with default
                        // renderers, track selector and load control.
                        exo.player = SimpleExoPlayer.Builder(exo.context, DefaultRenderersFactory(exo.context)).setTrackSelector(DefaultTrackSelector(exo.context)).setLoadControl(DefaultLoadControl()).build()
                        exo.player?.let {
                            it.addListener(listener)
                        }
                    }
                }
            }
            // Music now exists, so the video's own audio is muted in both branches and the music
            // restarts from its current track.
            if (mEditVideoViewModel.getCurrentMedia().type == 1) {
                mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())?.let { media ->
                    playerView?.let { player ->
                        player.setDataSource(media.getSourcePath())
                        player.muteAudio()
                    }
                }

                videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                videoPlayerHelper?.play()
                showMedia(mEditVideoViewModel.getCurrentMedia())
            } else {
                playerView?.let { player ->
                    val mediaPlay = mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())!!
                    player.setDataSource(mediaPlay.getSourcePath())
                    showMedia(mEditVideoViewModel.getCurrentMedia())
                    player.muteAudio()
                }

                videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                videoPlayerHelper?.play()
            }
            mEditVideoViewModel.play()
            findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
        }
        // Adds the returned media to the view model and the timeline. Durations, labels and
        // thumbnails are then recomputed for the longer list.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            val bundle = data?.getBundleExtra("key_bundle")
            val receiver = bundle?.getParcelableArrayList<MediaData>("key_receiver")
            // A missing list is treated as empty, so the calls still run and leave the list
            // unchanged.
            mEditVideoViewModel.addMedia(receiver ?: arrayListOf())
            findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).addMediaPaths(receiver ?: arrayListOf())
            findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).setTotalDuration(mEditVideoViewModel.getTotalDuration().toLong())
            findViewById<SeekBar>(ViewIds.seekBar_time).max = mEditVideoViewModel.getTotalDuration()
                .toInt()
            val mdformat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val date = Date()
            date.time = mEditVideoViewModel.getTotalDuration().toLong()
            findViewById<GTextView>(ViewIds.tvDuration).text = mdformat.format(date)
            loadThumbnails()
            // Only when an image is showing is the player's source refreshed here, together with
            // the mute rule used elsewhere. A playing video is left untouched.
            if (mEditVideoViewModel.getCurrentMedia().type == 1 && mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex()) != null) {
                playerView?.let { player ->
                    val media = mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())!!
                    player.setDataSource(media.getSourcePath())
                    if (mEditVideoViewModel.getMusics().size > 0) player.muteAudio() else player.unmuteAudio()
                }
            }
        }
        // Image sticker result from PickPhotoActivity, started by onAddMediaClick with code 2.
        if (resultCode == RESULT_OK && requestCode == 2) {
            val path = data?.getStringExtra("key_result_add_image_sticker") ?: ""
            // The view model loads the bitmap. The callback goes through runOnUiThread, so the
            // sticker view is added on the main thread.
            mEditVideoViewModel.loadBitmap(path) { bitmap: Bitmap ->
                runOnUiThread { addImageStickerView(bitmap, path) }
            }
        }
    }

    /**
     * Only taps on playerView are handled. The pause icon and the preview image forward their
     * clicks here through performClick, so all three act as one play/pause toggle.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            playerView?.id -> {
                // In trim mode only the video view and the timer are toggled, and music is left
                // alone.
                if (mEditVideoViewModel.isTrimMode()) {
                    if (playerView != null && playerView!!.isPlaying()) {
                        playerView?.pause()
                        mEditVideoViewModel.pause()
                        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
                    } else {
                        playerView?.play()
                        mEditVideoViewModel.resume()
                        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                    }
                } else {
                    // In normal mode a tap first takes the edited sticker out of edit state, then
                    // toggles the timer. The video view is toggled only for a video item (type 0),
                    // because images are timed by the timer alone.
                    editingSticker?.setInEdit(false)
                    if (mEditVideoViewModel.isTimerRunning()) {
                        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
                        mEditVideoViewModel.pause()
                        if (mEditVideoViewModel.getCurrentMedia().type == 0) {
                            playerView?.pause()
                        }
                        videoPlayerHelper?.let {
                            if (it.isPlaying()) {
                                it.player?.let { player -> player.playWhenReady = false }
                            }
                        }
                    } else {
                        // After the end of the whole sequence, a tap replays from the current
                        // media. Otherwise playback resumes where it stopped.
                        if (mEditVideoViewModel.isEnded()) {
                            showMedia(mEditVideoViewModel.getCurrentMedia())
                            mEditVideoViewModel.play()
                            videoPlayerHelper?.play()
                        } else {
                            mEditVideoViewModel.play()
                            if (mEditVideoViewModel.getCurrentMedia().type == 0) {
                                playerView?.play()
                            }
                            videoPlayerHelper?.let {
                                // Music is resumed only if it is not already playing and tracks
                                // remain. Once every track has played, it stays silent.
                                if (!it.isPlaying() && !mEditVideoViewModel.isMusicFinished()) {
                                    videoPlayerHelper?.play()
                                }
                            }
                        }
                        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                        // Clearing the ended flag makes the next tap pause instead of restarting.
                        mEditVideoViewModel.setEnded(false)
                    }
                }
            }
        }
    }

    /**
     * MediaPlayer end-of-playback callback. It follows the same steps as onPlayerStateChanged for
     * the end state.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        // In trim mode the same clip is reloaded and left paused, instead of moving to the next
        // item.
        if (mEditVideoViewModel.isTrimMode()) {
            mEditVideoViewModel.pause()
            playerView?.setDataSource(mEditVideoViewModel.getCurrentMedia().getSourcePath())
            findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
            return
        }
        // Moves to the next item. For example, with three items at index 2 the new index is 3,
        // which is not below the size of 3, so the end-of-sequence branch runs.
        mEditVideoViewModel.setCurrentIndex(mEditVideoViewModel.getCurrentIndex() + 1)
        if (mEditVideoViewModel.getCurrentIndex() < mEditVideoViewModel._paths.size) {
            if (mEditVideoViewModel.getCurrentMedia().type == 0) {
                val player = playerView ?: return
                player.setDataSource(mEditVideoViewModel.getCurrentMedia().getSourcePath())
            } else {
                playerView?.setDataSource(
                    mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())!!.getSourcePath()
                )
            }
            showMedia(mEditVideoViewModel.getCurrentMedia())
        } else {
            // At the end the timer stops, the ended flag makes the next tap restart, and the first
            // video and the current music source are loaded again so the next play starts from the
            // beginning.
            mEditVideoViewModel.stop()
            mEditVideoViewModel.setEnded(true)
            findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
            playerView?.pause()
            if (mEditVideoViewModel.getCurrentMedia().type == 1) {
                showMedia(mEditVideoViewModel.getCurrentMedia())
            } else {
                mEditVideoViewModel.setShowingImage(false)
            }
            playerView?.setDataSource(mEditVideoViewModel.getFirstVideo()!!.getSourcePath())
            videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
        }
    }

    /**
     * Sets up the screen from the launching intent. Listeners and observers are registered first,
     * then the media list is loaded, and player creation waits until ivWidthHeight has been
     * measured.
     */
    override fun initData() {
        findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).setCallBack(this)
        // The four LiveData observers are bound to this activity's lifecycle before the media list
        // is set.
        mEditVideoViewModel.trimResultData.observe(this, EditStateObserver(this))
        mEditVideoViewModel.positionData.observe(this, LongObserver(this))
        mEditVideoViewModel.seekData.observe(this, DurationObserver(this))
        mEditVideoViewModel.progressData.observe(this, ProgressLabelObserver(this))
        // The launching intent must carry the key_bundle extra. A missing key_media list becomes
        // an empty list.
        val medias = intent.getBundleExtra("key_bundle")!!.getParcelableArrayList<MediaData>("key_media")
        mEditVideoViewModel.setMediaList(medias ?: arrayListOf())
        findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).setMediaPaths(mEditVideoViewModel._paths)
        findViewById<SeekBar>(ViewIds.seekBar_time).max = mEditVideoViewModel.getTotalDuration()
            .toInt()
        findViewById<GTextView>(ViewIds.tvDuration).text =
            SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(mEditVideoViewModel.getTotalDuration().toLong()))
        val mdformat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = Date()
        date.time = 0L
        findViewById<GTextView>(ViewIds.tvCurrentDuration).text = mdformat.format(date)
        // The first item decides how the preview is built, so the list needs at least one entry
        // here.
        val mediaPlay = mEditVideoViewModel._paths[0]
        // A pre-draw listener is used because measuredWidth and measuredHeight are only known once
        // layout has run.
        findViewById<ImageView>(ViewIds.ivWidthHeight).viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on the first call, so the player is created only
                // once.
                findViewById<ImageView>(ViewIds.ivWidthHeight).viewTreeObserver.removeOnPreDrawListener(
                    this
                )
                // When the first item is a video, addMediaPreview sizes and creates the player
                // from the video's own dimensions.
                if (mediaPlay.type != 1) {
                    mEditVideoViewModel.setShowingImage(false)
                    addMediaPreview(
                        mediaPlay,
                        findViewById<ImageView>(ViewIds.ivWidthHeight).measuredWidth,
                        findViewById<ImageView>(ViewIds.ivWidthHeight).measuredHeight
                    )
                } else {
                    // Scales the image to fit the measured frame while keeping its aspect ratio.
                    // For example, a 4000x3000 image in a 1080x1440 frame gives ratios 0.27 and
                    // 0.48, and the smaller one, 0.27, yields a 1080x810 preview.
                    val imageWidth = mediaPlay.getVideoWidth()
                    val imageHeight = mediaPlay.getVideoHeight()
                    val widthRatio =
                        findViewById<ImageView>(ViewIds.ivWidthHeight).measuredWidth
                            .toFloat() / imageWidth.toFloat()
                    val heightRatio =
                        findViewById<ImageView>(ViewIds.ivWidthHeight).measuredHeight
                            .toFloat() / imageHeight.toFloat()
                    val ratio = min(widthRatio, heightRatio)
                    val previewParams =
                        findViewById<AppCompatImageView>(ViewIds.ivPreview).layoutParams as ConstraintLayout.LayoutParams
                    val previewWidth = (imageWidth * ratio).toInt()
                    previewParams.width = previewWidth
                    val previewHeight = (imageHeight * ratio).toInt()
                    previewParams.height = previewHeight
                    findViewById<AppCompatImageView>(ViewIds.ivPreview).layoutParams = previewParams
                    findViewById<AppCompatImageView>(ViewIds.ivPreview).requestLayout()
                    // The player and video_container are created at the preview's size, so
                    // stickers line up with the image.
                    initPlayerSize(previewParams.width, previewParams.height)
                    mEditVideoViewModel.setVideoSize(previewWidth, previewHeight)
                    // Any first video is preloaded into the player while the image shows, so it is
                    // ready when playback reaches it.
                    if (mEditVideoViewModel.getFirstVideo() != null) {
                        playerView?.setDataSource(mEditVideoViewModel.getFirstVideo()!!.getSourcePath())
                    } else {
                        mEditVideoViewModel.setVideoSize(previewWidth, previewHeight)
                    }
                    // The pause icon stays visible, so preview does not start on its own.
                    showMedia(mediaPlay)
                    findViewById<AppCompatImageView>(ViewIds.img_pause).visibility =
                        View.VISIBLE
                    mEditVideoViewModel.setShowingImage(true)
                    // Taps on the image go to the player's click handler, like taps on the video.
                    findViewById<AppCompatImageView>(ViewIds.ivPreview).setOnClickListener {
                        playerView?.performClick()
                    }
                }
                // Returning true lets this frame draw.
                return true
            }
        })
        // Export action. Taps less than 1000 ms after the stored session start are ignored, so a
        // double tap opens only one dialog.
        setRightAction {
            if (SystemClock.elapsedRealtime() - getSessionStart() >= 1000) {
                setSessionStart(SystemClock.elapsedRealtime())
                // free space in MB of the output folder; 120 when it cannot be read
                var freeMemory = 120L
                // The DCIM/VideoMaker folder is created if needed, so StatFs can read the free
                // space of that volume. Any exception leaves the default of 120 MB in place.
                try {
                    val directory = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        "VideoMaker"
                    )
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val statFs = StatFs(directory.absolutePath)
                    // Free bytes are divided by 1048576 to give whole megabytes. For example,
                    // 25000 free blocks of 4096 bytes give 102400000 bytes, which is 97 MB.
                    freeMemory = statFs.availableBlocksLong * statFs.blockSizeLong / 1048576L
                } catch (e: Exception) {
                }
                // Below 100 MB only a toast is shown and the export dialog is not opened. With the
                // default of 120, export goes ahead.
                if (freeMemory < 100) {
                    Toast.makeText(
                        this@EditVideoActivity,
                        getString(R.string.device_memory_full), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Playback is paused before the quality dialog opens.
                    pausePlayback()
                    val onQualitySelected = ExportVideoAction(this@EditVideoActivity)
                    // One timestamp is shared by all three quality rows, so two fast taps on
                    // different rows still start only one export.
                    var qualityClickTime = 0L
                    val dialog = Dialog(this@EditVideoActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                    val view = LayoutInflater.from(this@EditVideoActivity).inflate(R.layout.dialog_quality, null)
                    // Each row dismisses the dialog and then passes its height value (1080, 640 or
                    // 720) to ExportVideoAction.
                    view.findViewById<RelativeLayout>(ViewIds.rlt_quality_1080).setOnClickListener {
                        if (SystemClock.elapsedRealtime() - qualityClickTime >= 1000) {
                            qualityClickTime = SystemClock.elapsedRealtime()
                            dialog.dismiss()
                            onQualitySelected.invoke(1080)
                        }
                    }
                    view.findViewById<RelativeLayout>(ViewIds.rlt_quality_640).setOnClickListener {
                        if (SystemClock.elapsedRealtime() - qualityClickTime >= 1000) {
                            qualityClickTime = SystemClock.elapsedRealtime()
                            dialog.dismiss()
                            onQualitySelected.invoke(640)
                        }
                    }
                    view.findViewById<RelativeLayout>(ViewIds.rlt_quality_720).setOnClickListener {
                        if (SystemClock.elapsedRealtime() - qualityClickTime >= 1000) {
                            qualityClickTime = SystemClock.elapsedRealtime()
                            dialog.dismiss()
                            onQualitySelected.invoke(720)
                        }
                    }
                    scaleAnimation(view.findViewById<ConstraintLayout>(ViewIds.constraint_center))
                    alphaInAnimation(view.findViewById<ConstraintLayout>(ViewIds.root_view))
                    // requestWindowFeature has to run before setContentView, and the transparent
                    // background leaves only the inflated layout visible.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(view)
                    dialog.show()
                }
            }
        }
        // Back arrow: the soft keyboard is hidden, then the same layered back handling as the
        // hardware button runs.
        setLeftAction {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // When nothing has focus, a new View is used as the source of the window token.
            var view = this@EditVideoActivity.currentFocus
            if (view == null) {
                view = View(this@EditVideoActivity)
            }
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
            this@EditVideoActivity.onBackPressed()
        }
        // The text tool's labels are filled from this app's string resources.
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).setPropertyTexts(
            getString(R.string.enter_text),
            getString(R.string.text),
            getString(R.string.border),
            getString(R.string.label),
            getString(R.string.opacity)
        )
    }

    /**
     * Opens the music picker to append a track. It is refused with a toast once the view model
     * reports the music list is full.
     */
    override fun onAddMusic() {
        if (mEditVideoViewModel.isMusicFull()) {
            Toast.makeText(this, getString(R.string.full_audio), Toast.LENGTH_SHORT).show()
            return
        }
        // Clearing the flag makes the request-11 result append the track instead of replacing one.
        pendingMusicForSticker = false
        pausePlayback()
        ActivityNav.openForResult(this, MusicActivity::class.java, 11, null)
    }

    // 1: image, 0: video
    fun showMedia(media: MediaData) {
        // Images set the showing-image flag and are decoded by Glide at the player's current size.
        // For videos the player starts and the image preview and pause icon are hidden. Either way
        // the timeline then scrolls to the current index.
        if (media.type == 1) {
            mEditVideoViewModel.setShowingImage(true)
            val path = media.getSourcePath()
            // The size falls back to 0 when playerView has not been created yet.
            val width = playerView?.width ?: 0
            val height = playerView?.height ?: 0
            val onLoaded: (Bitmap) -> Unit = { bitmap ->
                runOnUiThread(PreviewShowRunnable(this, bitmap))
            }
            // Glide is bound to the application instance, not to this activity. The memory cache
            // is skipped while the disk cache keeps all variants, and the result is centre-cropped
            // to the target size.
            val request: RequestBuilder<Bitmap> = Glide.with(VideoApplication.getInstance()).asBitmap()
            request.load(File(path).absolutePath)
            val optionsRequest: RequestBuilder<Bitmap> = request.apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .override(width, height)
                    .centerCrop()
            )
            optionsRequest.listener(ImageLoadListener(onLoaded))
            // submit runs the load asynchronously. The bitmap reaches PreviewShowRunnable only
            // through the listener, which posts it to the UI thread.
            optionsRequest.submit()
        } else {
            mEditVideoViewModel.setShowingImage(false)
            playerView?.play()
            findViewById<AppCompatImageView>(ViewIds.ivPreview).visibility = View.GONE
            findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
        }
        // The timeline follows the media index on both paths.
        findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).scrollSeekbarTo(mEditVideoViewModel.getCurrentIndex())
    }

    /**
     * Creates playerView for a first item that is a video. The frame is sized to the video's
     * display dimensions fitted inside the given frame, and video_container and ivPreview are
     * resized to match.
     */
    private fun addMediaPreview(e: MediaData, frameWidth: Int, frameHeight: Int) {
        val retriever = MediaMetadataRetriever()
        val videoWidth: Int
        val videoHeight: Int
        try {
        retriever.setDataSource(e.path)
        // For rotation metadata of 90 or 270, width and height are swapped to give the displayed
        // size. For example, a 1920x1080 stream tagged 90 is treated as 1080x1920.
        val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!
        val orientation = Integer.parseInt(rotation)
        if (orientation != 90 && orientation != 270) {
            videoWidth =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
            videoHeight =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        } else {
            videoWidth =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
            videoHeight =
                Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        }
        } finally {
            // The retriever is released in finally, so it is freed even when reading the metadata
            // throws.
            retriever.release()
        }
        mEditVideoViewModel.setVideoSize(videoWidth, videoHeight)
        // The smaller ratio fits the video inside the frame. For example, 1080x1920 in a 1080x1600
        // frame gives ratios 1.0 and 0.833, so the player is 900x1600.
        val widthRatio = frameWidth / videoWidth.toFloat()
        val heightRatio = frameHeight / videoHeight.toFloat()
        val ratio = min(widthRatio, heightRatio)
        playerView = VideoPlayerView(this)
        val videoParam = ConstraintLayout.LayoutParams(
            (videoWidth * ratio).toInt(),
            (videoHeight * ratio).toInt()
        )
        videoParam.startToStart = 0
        videoParam.endToEnd = 0
        videoParam.topToTop = 0
        videoParam.bottomToBottom = 0
        playerView?.layoutParams = videoParam
        // The player lives in constraint_container while stickers live in video_container, and the
        // latter is resized to the same size below so stickers sit exactly over the video.
        findViewById<ConstraintLayout>(ViewIds.constraint_container).addView(playerView)
        playerView?.addPlayerListener(this)
        playerView?.setDataSource(e.getSourcePath())
        findViewById<AppCompatImageView>(ViewIds.ivPreview).apply {
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.width = videoParam.width
                it.height = videoParam.height
                // The image preview gets the same size but is hidden, because a video is showing.
                this.visibility = View.GONE
                layoutParams = it
                requestLayout()
            }
        }
        playerView?.setOnClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.video_container).apply {
            val containerParam = layoutParams as ConstraintLayout.LayoutParams
            containerParam.width = videoParam.width
            containerParam.height = videoParam.height
            layoutParams = containerParam
            requestLayout()
        }
    }

    /**
     * Opens the music picker to replace the tapped timeline track. It sets the flag and the path
     * read by the request-11 branch.
     */
    override fun onMusicSelected(item: ItemMusic?) {
        pendingMusicForSticker = true
        pendingMusicPath = item?.songs?.path ?: ""
        pausePlayback()
        ActivityNav.openForResult(this, MusicActivity::class.java, 11, null)
    }

    /**
     * ExoPlayer state callback for the video view. Only the end state is handled, with the same
     * steps as onCompletion.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 4: the video has played to its end
        if (playbackState == 4) {
            // In trim mode playback stops and the player seeks back to the trim start given by
            // getActiveStartRatio, truncated to Int.
            if (mEditVideoViewModel.isTrimMode()) {
                mEditVideoViewModel.pause()
                playerView?.let { player ->
                    player.pause()
                    player.seekTo(mEditVideoViewModel.getActiveStartRatio().toInt())
                }
                findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
                return
            }
            // Advances to the next media item. Past the last one, the end-of-sequence branch
            // rewinds to the first video and reloads the music source.
            mEditVideoViewModel.setCurrentIndex(mEditVideoViewModel.getCurrentIndex() + 1)
            if (mEditVideoViewModel.getCurrentIndex() < mEditVideoViewModel._paths.size) {
                if (mEditVideoViewModel.getCurrentMedia().type == 0) {
                    val player = playerView ?: return
                    player.setDataSource(mEditVideoViewModel.getCurrentMedia().getSourcePath())
                } else {
                    playerView?.setDataSource(
                        mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())!!.getSourcePath()
                    )
                }
                showMedia(mEditVideoViewModel.getCurrentMedia())
            } else {
                mEditVideoViewModel.stop()
                mEditVideoViewModel.setEnded(true)
                findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
                if (mEditVideoViewModel.getCurrentMedia().type == 1) {
                    showMedia(mEditVideoViewModel.getCurrentMedia())
                } else {
                    mEditVideoViewModel.setShowingImage(false)
                }
                playerView?.setDataSource(mEditVideoViewModel.getFirstVideo()!!.getSourcePath())
                videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
            }
        }
    }

    /**
     * Points the music player at the track and offset that match a timeline position, by summing
     * track durations until the sum reaches the position. For example, with tracks of 30000 and
     * 20000 and a position of 40000, the sum first exceeds it at index 1 (50000), so track 1 plays
     * from 20000 - (50000 - 40000) = 10000.
     */
    private fun reloadPosition(position: Long) {
        val totalDuration = mEditVideoViewModel.getTotalDuration()
        // At the exact end of the timeline, music restarts from the first track.
        if (position.toDouble() == totalDuration) {
            mEditVideoViewModel.setMusicIndex(0)
            videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
            videoPlayerHelper?.play()
            return
        }
        val size = mEditVideoViewModel.getMusics().size
        var sumTime = 0L
        var index = 0
        var reload = false
        // If the sum lands exactly on the position, the next track starts at 0. For example,
        // position 30000 above selects index 1 with offset 0. When no track follows, reload stays
        // false.
        while (index < size) {
            sumTime += mEditVideoViewModel.getMusics()[index].duration
            if (sumTime > position) {
                reload = true
                break
            }
            index++
            if (sumTime == position) {
                reload = index < mEditVideoViewModel.getMusics().size
                break
            }
        }
        if (!reload) {
            index = 0
        }
        // A position past all music sets an index beyond the list (size + 1), so the view model
        // treats music as finished. For example, position 60000 with 50000 of music sets index 3.
        if (sumTime < position) {
            mEditVideoViewModel.setMusicIndex(mEditVideoViewModel.getMusics().size + 1)
        } else {
            mEditVideoViewModel.setMusicIndex(index)
        }
        if (reload) {
            var duration = 0L
            // An exact boundary keeps the offset at 0. Otherwise the offset is the track's length
            // minus the part that lies past the position.
            if (sumTime != position) {
                duration = mEditVideoViewModel.getCurrentMusic()?.duration ?: 0L
                duration -= sumTime - position
            }
            videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
            videoPlayerHelper?.player?.let {
                it.seekTo(duration)
            }
            videoPlayerHelper?.play()
        } else {
            // With no track to resume, the first track is loaded but not played.
            videoPlayerHelper?.setSource(mEditVideoViewModel.getMusic(0).path)
        }
    }

    /**
     * Applies a timeline range change to the sticker whose tag matches uri.
     */
    override fun onClipAdded(start: Long, end: Long, uri: String) {
        // Stickers are found by tag: "text_id_" or "image_id_" plus a timestamp, or the id given
        // to onItemSelected. Only the first match is updated.
        for (index in 0 until findViewById<ConstraintLayout>(ViewIds.video_container).childCount) {
            val childView = findViewById<ConstraintLayout>(ViewIds.video_container).getChildAt(index)
            // Each child is cast to StickerView, so video_container is expected to hold only
            // stickers.
            val sticker = childView as StickerView
            if (sticker.tag.toString() == uri) {
                sticker.setTimeRange(start, end)
                return
            }
        }
    }

    /**
     * Removes a media item after a yes/no prompt. The last remaining item cannot be removed, so
     * the list keeps at least one entry.
     */
    override fun onMediaRemoved(mediaData: MediaData) {
        if (mEditVideoViewModel._paths.size == 1) {
            Toast.makeText(
                this,
                getString(R.string.edit_video_min_video), Toast.LENGTH_SHORT
            ).show()
            return
        }
        pausePlayback()
        showYesNoDialog(
            findViewById<ConstraintLayout>(ViewIds.root_view),
            getString(R.string.edit_video_remove_video),
            {
                // Total duration is recomputed right after removal, since every later step reads
                // it.
                mEditVideoViewModel.removeMedia(mediaData)
                mEditVideoViewModel.calculateTotalDuration()
                findViewById<SeekBar>(ViewIds.seekBar_time).max = mEditVideoViewModel.getTotalDuration()
                    .toInt()
                findViewById<GTextView>(ViewIds.tvDuration).text =
                    SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(mEditVideoViewModel.getTotalDuration().toLong()))
                mEditVideoViewModel.stop()
                findViewById<GTextView>(ViewIds.tvCurrentDuration).text =
                    SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(0L))
                findViewById<SeekBar>(ViewIds.seekBar_time).progress = 0
                findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).removeMedia(mediaData)
                // Timeline clip times are reset against the new, shorter total.
                findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).resetClipTimes(
                    mEditVideoViewModel.getTotalDuration().toLong()
                )
                // Every sticker is stretched back over the full new duration, starting at 0,
                // instead of keeping ranges that may fall past the end.
                for (index in 0 until findViewById<ConstraintLayout>(ViewIds.video_container).childCount) {
                    val childView =
                        findViewById<ConstraintLayout>(ViewIds.video_container).getChildAt(index)
                    val sticker = childView as StickerView
                    sticker.setTimeRange(0L, mEditVideoViewModel.getTotalDuration().toLong())
                }
                // After thumbnails are rebuilt, playback restarts from the current index, as in
                // seekTo.
                loadThumbnails()
                if (mEditVideoViewModel.getCurrentMedia().type == 1) {
                    mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())?.let { media ->
                        playerView?.setDataSource(media.getSourcePath())
                    }
                    showMedia(mEditVideoViewModel.getCurrentMedia())
                } else {
                    playerView?.let { player ->
                        val mediaPlay = mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())!!
                        player.setDataSource(mediaPlay.getSourcePath())
                        showMedia(mEditVideoViewModel.getCurrentMedia())
                    }
                }
                if (mEditVideoViewModel.getCurrentMusic()?.path != null) {
                    videoPlayerHelper?.setSource(mEditVideoViewModel.getCurrentMusic()?.path)
                    videoPlayerHelper?.play()
                }
                mEditVideoViewModel.play()
            }, {
            })
    }

    /**
     * Adds an image sticker for a picked item. The tag is set to the given id, and the bitmap is
     * loaded asynchronously by Glide from a URI string and applied later through
     * ApplyBitmapRunnable.
     */
    override fun onItemSelected(path: String, id: String) {
        // The sticker is built with the application instance as its context.
        val sticker = StickerView(VideoApplication.getInstance())
        sticker.tag = id
        sticker.getStartTime()
        try {
            val onLoaded: (Bitmap) -> Unit = { bitmap ->
                runOnUiThread(ApplyBitmapRunnable(this, sticker, bitmap))
            }
            val request: RequestBuilder<Bitmap> = Glide.with(VideoApplication.getInstance()).asBitmap()
            request.load(Uri.parse(path))
            val optionsRequest: RequestBuilder<Bitmap> = request.apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
            )
            optionsRequest.listener(BitmapLoadListener(onLoaded))
            optionsRequest.submit()
            sticker.setOperationListener(object : StickerView.OperationListener {
                override fun onSelected(stickerViewEdit: StickerView) {
                    editingSticker?.setInEdit(false)
                    editingSticker = stickerViewEdit
                    editingSticker?.setInEdit(true)
                    editingSticker?.bringToFront()
                }

                override fun onEdit(stickerViewEdit: StickerView) {
                }

                override fun onDeleted() {
                    findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).removeImageSticker(sticker.tag.toString())
                    findViewById<ConstraintLayout>(ViewIds.video_container).removeView(sticker)
                }
            })
            // This sticker is sized to the player's current dimensions (0 when there is no
            // player), unlike the other stickers, which stretch through match constraints.
            val stickerParam = ConstraintLayout.LayoutParams(
                playerView?.width ?: 0,
                playerView?.height ?: 0
            )
            stickerParam.startToStart = 0
            stickerParam.endToEnd = 0
            stickerParam.topToTop = 0
            stickerParam.bottomToBottom = 0
            findViewById<ConstraintLayout>(ViewIds.video_container).addView(sticker, stickerParam)
            selectSticker(sticker)
        } catch (e: Exception) {
            e.message.toString()
        }
    }

    /**
     * Jumps playback to the tapped media item: the timer is stopped, the index and timer position
     * are moved, the media is shown, and playback restarts.
     */
    override fun onMediaChanged(position: Int, media: MediaData) {
        mEditVideoViewModel.stop()
        mEditVideoViewModel.setCurrentIndex(position)
        mEditVideoViewModel.seekToMedia(position)
        if (media.type == 1) {
            showMedia(media)
            if (mEditVideoViewModel.getMedia(position) != null) {
                playerView?.setDataSource(mEditVideoViewModel.getMedia(position)!!.getSourcePath())
            }
        } else {
            playerView?.let { player ->
                player.setDataSource(media.getSourcePath())
                showMedia(media)
            }
        }
        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
        mEditVideoViewModel.play()
        // Music is then aligned with the timer's new time, using the duration walk in
        // reloadPosition.
        reloadPosition(mEditVideoViewModel.currentTime)
    }

    /**
     * Removes the track from the view model, then rebuilds all sources. If no current music
     * remains, the music player is released.
     */
    override fun onMusicRemoved(item: ItemMusic?) {
        mEditVideoViewModel.removeMusic(item?.songs)
        reloadPlayback()
    }

    override fun onMusicChanged() {
        pausePlayback()
    }

    /**
     * Re-enables touches on the player. onBackPressed calls this first on every path.
     */
    fun enableSurface() {
        playerView?.isEnabled = true
    }

    /**
     * The player's total duration, or 0 before the player exists.
     */
    override fun getTotalDuration(): Long {
            val total = playerView?.totalDuration
            return total ?: 0L
        }

    /**
     * Pausing and hiding the header is shared with onPreviewStop, onPlayPause and onFilterApplied.
     */
    override fun onTrimConfirm() {
        pausePlayback()
        onMenuShown()
    }

    /**
     * Pauses the video view and the timer and shows the pause icon. Unlike pausePlayback, it
     * leaves the music player untouched.
     */
    fun pausePlaybackUi() {
        playerView?.pause()
        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
        mEditVideoViewModel.pause()
    }

    /**
     * The image duration converted back to whole seconds, matching seekTo's input. For example,
     * 3000 gives 3.
     */
    override fun getSelectedIndex(): Int {
            return mEditVideoViewModel.getImageDuration() / 1000
        }

    override fun onSeekStart() {}

    override fun onPreviewStop() {
        pausePlayback()
        onMenuShown()
    }

    /**
     * Pauses playback and opens VideoActivity with a marker extra. The result comes back as
     * request 99 and is appended as media.
     */
    override fun onTrimChanged() {
        pausePlayback()
        val activity = VideoActivity::class.java
        val bundle = Bundle()
        bundle.putString("key_from_edit_video", "key_from_edit_video")
        ActivityNav.openForResult(this, activity, 99, bundle)
    }

    override fun onPlayPause() {
        pausePlayback()
        onMenuShown()
    }

    /**
     * The clip limit given to the timeline is the whole total duration, truncated to Long.
     */
    override fun getClipLimit(): Long =
        mEditVideoViewModel.getTotalDuration().toLong()

    override fun onClipCleared() {
        pausePlayback()
    }

    /**
     * Enters trim mode: the main seek bar group is hidden and the video's own audio is unmuted.
     * onBackPressed undoes these steps.
     */
    override fun onFilterApplied() {
        pausePlayback()
        onMenuShown()
        findViewById<Group>(ViewIds.group_seekBar).visibility = View.GONE
        mEditVideoViewModel.setTrimMode(true)
        playerView?.unmuteAudio()
    }

    /**
     * Rewinds the player and sets useRatio on the view model. onRedo does the same with useRatio
     * cleared.
     */
    override fun onEditSaved() {
        pausePlaybackUi()
        playerView?.seekTo(0)
        mEditVideoViewModel.useRatio = true
    }

    /**
     * The frame bitmap from the view model is posted to the UI thread through VideoBottomRunnable.
     */
    override fun onVideoReset() {
        mEditVideoViewModel.loadFrame { bitmap: Bitmap ->
            runOnUiThread(VideoBottomRunnable(this, bitmap))
        }
    }

    /**
     * The percent value is truncated to Int and used as a seek position before playback resumes.
     */
    override fun setPlaybackSpeed(percent: Float) {
        playerView?.pause()
        playerView?.seekTo(percent.toInt())
        playerView?.play()
        mEditVideoViewModel.resume()
        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
    }

    /**
     * Rewinds to 0 and stores the trim range. setVisibleRange seeks to the range start instead.
     */
    override fun setTrimRange(start: Float, end: Float) {
        playerView?.seekTo(0)
        mEditVideoViewModel.setTrimRange(start, end)
    }

    /**
     * Creates playerView at the given size for a first item that is an image, and resizes
     * video_container to the same size so stickers overlay it. Its listeners match those set in
     * addMediaPreview.
     */
    private fun initPlayerSize(videoWidth: Int, videoHeight: Int) {
        playerView = VideoPlayerView(this)
        val stickerParam = ConstraintLayout.LayoutParams(videoWidth, videoHeight)
        stickerParam.startToStart = 0
        stickerParam.endToEnd = 0
        stickerParam.topToTop = 0
        stickerParam.bottomToBottom = 0
        playerView?.layoutParams = stickerParam
        findViewById<ConstraintLayout>(ViewIds.constraint_container).addView(playerView)
        playerView?.setOnClickListener(this)
        playerView?.addPlayerListener(this)
        findViewById<ConstraintLayout>(ViewIds.video_container).apply {
            val videoParam = layoutParams as ConstraintLayout.LayoutParams
            videoParam.width = stickerParam.width
            videoParam.height = stickerParam.height
            layoutParams = videoParam
            requestLayout()
        }
    }

    /**
     * Builds an image sticker from a loaded bitmap, in the same way as addTextSticker, but tagged
     * "image_id_" and registered on the timeline by its file path.
     */
    private fun addImageStickerView(bitmap: Bitmap, path: String) {
        val sticker = StickerView(this)
        sticker.setBitmap(
            bitmap,
            findViewById<ConstraintLayout>(ViewIds.video_container).width,
            findViewById<ConstraintLayout>(ViewIds.video_container).height
        )
        sticker.tag = "image_id_" + System.currentTimeMillis()
        sticker.setOperationListener(object : StickerView.OperationListener {
            override fun onSelected(stickerViewEdit: StickerView) {
                editingSticker?.setInEdit(false)
                editingSticker = stickerViewEdit
                editingSticker?.setInEdit(true)
                editingSticker?.bringToFront()
            }

            // Image stickers have no edit action.
            override fun onEdit(stickerViewEdit: StickerView) {
            }

            override fun onDeleted() {
                findViewById<ConstraintLayout>(ViewIds.video_container).removeView(sticker)
                val timeline = findViewById<BaseBottomVideo>(ViewIds.base_bottom_video)
                timeline.removeImageSticker(sticker.tag.toString())
            }
        })
        // Zero size with parent constraints stretches the sticker over video_container, as for
        // text stickers.
        val stickerParam = ConstraintLayout.LayoutParams(0, 0)
        stickerParam.startToStart = 0
        stickerParam.endToEnd = 0
        stickerParam.topToTop = 0
        stickerParam.bottomToBottom = 0
        findViewById<ConstraintLayout>(ViewIds.video_container).addView(sticker, stickerParam)
        selectSticker(sticker)
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.GONE
        findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).addStickerClip(
            path,
            sticker.tag.toString()
        )
    }

    /**
     * Keeps a single sticker in edit state: the previous one is turned off before this one is
     * stored and turned on.
     */
    private fun selectSticker(stickerView: StickerView) {
        editingSticker?.setInEdit(false)
        editingSticker = stickerView
        stickerView.setInEdit(true)
    }

    /**
     * Pause request from the timeline. Music is not paused here.
     */
    override fun onPausePlayback() {
        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.VISIBLE
        playerView?.pause()
        mEditVideoViewModel.pause()
    }

    override fun setVisibleRange(start: Float, end: Float) {
        playerView?.seekTo(start.toInt())
        mEditVideoViewModel.setTrimRange(start, end)
    }

    /**
     * The player's current position, or 0 before the player exists.
     */
    override fun getCurrentPosition(): Long {
            return playerView?.currentDuration ?: 0L
        }

    /**
     * The picked image path returns as request 2 under the key_result_add_image_sticker extra.
     */
    override fun onAddMediaClick() {
        val intent = Intent(this, PickPhotoActivity::class.java)
        intent.putExtra("requestCode", 2)
        startActivityForResult(intent, 2)
    }

    /**
     * Back is handled in layers, innermost first: an open text tool, then trim mode, then a hidden
     * timeline home. Only when none of these applies is the exit confirmation shown.
     */
    override fun onBackPressed() {
        enableSurface()
        if (findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility == View.VISIBLE) {
            findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.GONE
            showHeader()
            return
        }
        // Leaving trim mode restores the seek bar group and the mute rule that depends on music
        // being present, then rebuilds sources through reloadPlayback.
        if (findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).isTrimVideoShown()) {
            findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).handleBack()
            findViewById<Group>(ViewIds.group_seekBar).visibility = View.VISIBLE
            mEditVideoViewModel.setTrimMode(false)
            if (mEditVideoViewModel.getMusics().size > 0) {
                playerView?.muteAudio()
            } else {
                playerView?.unmuteAudio()
            }
            reloadPlayback()
            return
        }
        // When the timeline's home view is hidden, back is passed to the timeline. The header and
        // title are restored only when constraint_add_icon is not visible.
        if (findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).isHomeVideoHidden()) {
            if (findViewById<ConstraintLayout>(ViewIds.constraint_add_icon).visibility != View.VISIBLE) {
                showHeader()
                setScreenTitle(getHeaderTitle())
            }
            findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).handleBack()
            return
        }
        showHeader()
        setScreenTitle(getHeaderTitle())
        showYesNoDialog(
            findViewById<ConstraintLayout>(ViewIds.root_view),
            getString(R.string.exit_edit_video),
            {
                // The qualified super call finishes the screen only after the user confirms.
                super@EditVideoActivity.onBackPressed()
            }, {
            })
    }

    /**
     * The music player and the timer are stopped, and the video player is released, before the
     * base class tears down.
     */
    override fun onDestroy() {
        videoPlayerHelper?.release()
        mEditVideoViewModel.pause()
        playerView?.release()
        super.onDestroy()
    }

    /**
     * In trim mode only the UI and the timer are paused. Otherwise playback is paused, and any
     * text still open in the tool is committed so it is not lost.
     */
    override fun onPause() {
        if (mEditVideoViewModel.isTrimMode()) {
            pausePlaybackUi()
            super.onPause()
            return
        }
        pausePlayback()
        if (findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility == View.VISIBLE) {
            findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).commitTextInput()
        }
        super.onPause()
    }

    override fun onPrepared(mp: MediaPlayer?) {}

    override fun onPlay() = onMenuShown()

    /**
     * Hiding the header gives the editing menus more room. onEditDismissed shows it again.
     */
    fun onMenuShown() {
        hideHeader()
    }

    override fun onEditDismissed() {
        showHeader()
    }

    /**
     * Wires the pause icon, the text tool callbacks, the seek bar and the preview image. Both
     * image views forward taps to the player's click handler.
     */
    override fun initViews() {
        findViewById<AppCompatImageView>(ViewIds.img_pause).setOnClickListener {
            playerView?.performClick()
        }
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).setCallback(object : CreateTextStickerTool.StickerEditCallback {
            override fun onStickerCommitted(textStickerModel: LabelItem) {
                // textStickerEditing is set by onEdit and cleared by onRefresh. When set, the
                // existing sticker and its timeline entry are updated by tag instead of a new
                // sticker being added.
                if (textStickerEditing) {
                    // An edited text sticker is redrawn at the player's size, and its timeline
                    // clip is updated through the sticker's tag.
                    editingSticker?.setBitmap(
                        textStickerModel.bitmap,
                        playerView?.width ?: 0,
                        playerView?.height ?: 0
                    )
                    findViewById<BaseBottomVideo>(ViewIds.base_bottom_video).updateTextBitmap(
                        textStickerModel.bitmap,
                        editingSticker?.tag.toString()
                    )
                    findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.GONE
                } else {
                    addTextSticker(textStickerModel)
                    // A new sticker is added, and the tool is reset for the next text.
                    findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).resetSticker()
                }
            }

            override fun onInputEmpty() {
                Toast.makeText(
                    this@EditVideoActivity,
                    getString(R.string.text_content_must_not_be_blank), Toast.LENGTH_SHORT
                ).show()
            }

            override fun onStickerCleared() {
                findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.GONE
            }
        })
        // Dragging pauses playback. On release the position is mapped to a media item and time,
        // that item is loaded, and music is realigned.
        findViewById<SeekBar>(ViewIds.seekBar_time).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = findViewById<SeekBar>(ViewIds.seekBar_time).progress
                // The view model resolves the seek bar value, which uses the same unit as the
                // total duration, into a media item and a time that is shown as mm:ss.
                mEditVideoViewModel.findMediaAt(progress) { time: Long, media: MediaData ->
                    findViewById<GTextView>(ViewIds.tvCurrentDuration).text =
                        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))
                    // A video is loaded and sought to the returned time. An image is shown
                    // directly, and the player is preloaded with the media at the current index.
                    if (media.type == 0) {
                        playerView?.let { player ->
                            player.setDataSource(media.getSourcePath())
                            player.seekTo(time.toInt())
                            showMedia(media)
                            findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                            mEditVideoViewModel.play()
                        }
                    } else {
                        showMedia(media)
                        playerView?.setDataSource(
                            mEditVideoViewModel.getMedia(mEditVideoViewModel.getCurrentIndex())?.getSourcePath()
                        )
                        mEditVideoViewModel.play()
                        findViewById<AppCompatImageView>(ViewIds.img_pause).visibility = View.GONE
                    }
                    // Music is aligned using the seek bar value itself, through the duration walk
                    // in reloadPosition.
                    reloadPosition(progress.toLong())
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags pause playback. Progress set by code is ignored.
                if (fromUser) {
                    pausePlayback()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<AppCompatImageView>(ViewIds.ivPreview).setOnClickListener {
            playerView?.performClick()
        }
    }

    /**
     * Shows the progress label, pauses the video and the timer, then calls startExport on the view
     * model.
     */
    override fun onUndo() {
        findViewById<GTextView>(ViewIds.tvProgress).visibility = View.VISIBLE
        pausePlaybackUi()
        mEditVideoViewModel.startExport()
    }

    override fun getSelectedMedia(): MediaData? {
        return mEditVideoViewModel.getCurrentMedia()
    }

    override fun onRedo() {
        pausePlaybackUi()
        playerView?.seekTo(0)
        mEditVideoViewModel.useRatio = false
    }

    override fun onPreviewEmpty() = loadThumbnails()

    /**
     * Clears the timeline's preview strip, then adds each thumbnail as the view model delivers it,
     * through VideoBottomBitmapRunnable on the UI thread.
     */
    fun loadThumbnails() {
        val video = findViewById<BaseBottomVideo>(ViewIds.base_bottom_video)
        video.findViewById<LinearLayout>(ViewIds.linear_preview).removeAllViews()
        mEditVideoViewModel.loadThumbnails { bitmap: Bitmap ->
            runOnUiThread(VideoBottomBitmapRunnable(this, bitmap))
        }
    }

    /**
     * Opens the text tool for a new sticker: the editing flag is cleared, so the commit adds a
     * sticker, and the keyboard is shown.
     */
    override fun onRefresh() {
        pausePlayback()
        textStickerEditing = false
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).visibility = View.VISIBLE
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).resetSticker()
        findViewById<CreateTextStickerTool>(ViewIds.layout_add_text).showKeyboard()
    }

    companion object {
        /**
         * Gives helper classes access to the private view model of a given activity.
         */
        @JvmStatic
        fun getViewModelOf(activity: EditVideoActivity) = activity.mEditVideoViewModel

        /** Gives an image sticker its loaded bitmap, centred in the sticker area. */
        @JvmStatic
        fun applyStickerBitmap(activity: EditVideoActivity, bitmap: Bitmap, sticker: StickerView) {
            // The size comes from video_container, which matches the player's size.
            val container = activity.findViewById<ConstraintLayout>(ViewIds.video_container)
            sticker.setBitmap(bitmap, container.width, container.height)
        }
    }

    /**
     * Reload task passed to the player's queueEvent by seekTo. It sets the source from the current
     * index at the time it runs, then mutes the video.
     */
    private class ReloadSourceRunnable(
        private val player: VideoPlayerView,
        private val activity: EditVideoActivity
    ) : Runnable {
        override fun run() {
            // When no media exists at the current index, an empty path is passed instead.
            player.setDataSource(
                activity.mEditVideoViewModel.getMedia(activity.mEditVideoViewModel.getCurrentIndex())?.getSourcePath() ?: ""
            )
            player.muteAudio()
        }
    }
}
