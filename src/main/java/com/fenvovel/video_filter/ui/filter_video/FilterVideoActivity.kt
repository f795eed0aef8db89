/*
 * Shows a picked video in ExoPlayer with a live chain of GPU filters: one effect (some animated
 * over time), one lookup-table colour filter and up to nine adjustment filters set from a seek
 * bar, plus a playback speed control, and then exports the result. The shared activeFilters list
 * drives the preview: each selection handler edits it and then calls applyFilters, which wraps it
 * in a GlFilterGroup on playerView. On save, startProcessing builds new filter instances from that
 * list. At speed 1 a GPUMp4Composer renders the source straight to a temp file; at other speeds
 * FFmpeg first retimes the video and audio into a temp file, and the composer then filters that
 * file. saveToGallery copies the result to DCIM, and showProcessingDone opens the preview screen,
 * or waits until onResume if the activity is paused.
 */
package com.fenvovel.video_filter.ui.filter_video

import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.StatFs
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.editor.rate.FfmpegRunner as FFmpegTask
import app.video.editor.ui.populateUnifiedNativeAdView
import app.filter.adapter.FilterAdapter
import app.filter.adapter.ToolAdapter
import app.filter.adapter.FilterAdapter2 as VideoFilterAdapter
import app.filter.shader.TimeShaderFilter
import app.filter.type.LutType
import app.filter.type.VideoFilterFactory
import app.filter.type.VideoFilterType
import app.video.filter.FilterItem
import app.video.filter.FilterType as AdjustType
import app.video.filter.AdjustmentDefaults
import app.video.filter.FilterAdjuster
import app.video.filter.FilterHolder
import app.video.filter.LutFilter as LookupItem
import app.video.filter.VideoData
import app.video.filter.ui.listener.ProgressCountDownTimer as PlaybackProgressTimer
import app.video.filter.ui.listener.PlayerListener as PlayerEventListener
import app.video.filter.ui.listener.SeekBarListener as TimelineSeekListener
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.fenvovel.video_filter.custom_view.BottomTools
import com.fenvovel.video_filter.custom_view.SeekBarStep
import com.fenvovel.video_filter.custom_view.SeekBarWithText
import com.fenvovel.videoeditor.PreviewActivity
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.base.VideoApplication
import app.ui.ActivityNav
import android.widget.Toast
import com.daasuu.gpuv.composer.FillMode
import com.daasuu.gpuv.composer.GPUMp4Composer
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlContrastFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlGammaFilter
import com.daasuu.gpuv.egl.filter.GlHighlightShadowFilter
import com.daasuu.gpuv.egl.filter.GlHueFilter
import com.daasuu.gpuv.egl.filter.GlLookUpTableFilter
import com.daasuu.gpuv.egl.filter.GlOpacityFilter
import com.daasuu.gpuv.egl.filter.GlSaturationFilter
import com.daasuu.gpuv.egl.filter.GlSharpenFilter
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import kotlinx.android.synthetic.main.activity_filter_video.*
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToLong

/**
 * All three adjuster types get the same adjust name, so the seek bar handler can call
 * adjust(progress) on each of them in the same way. Each call forwards to that type's own
 * setLevel.
 */
private fun FilterAdjuster.adjust(level: Int) = setLevel(level)
private fun FilterAdjuster.FilterHolder.adjust(level: Int) = setLevel(level)
private fun FilterAdjuster.FilterHolderAlt.adjust(level: Int) = setLevel(level)
/**
 * Short alias for filePath, used when building the player source, the FFmpeg input and the
 * composer input.
 */
private val VideoData.path get() = filePath

class FilterVideoActivity : BaseActivity() {
    /**
     * All three adapters share the single filterLv RecyclerView. The show* methods swap which one
     * is attached, and each adapter keeps its own items and selection while it is detached.
     */
    private lateinit var videoFilterAdapter: VideoFilterAdapter
    private lateinit var lookupAdapter: FilterAdapter
    private lateinit var adjustToolsAdapter: ToolAdapter
    /**
     * Filled in initData from the launching intent's bundle. Duration, path and audio presence all
     * come from here.
     */
    lateinit var videoData: VideoData
    @JvmField var currentFilterItem: FilterHolder? = null
    /**
     * Advances the animated effect's time during preview. activateFilter replaces it, and it is
     * null or cancelled while the effect is not a TimeShaderFilter.
     */
    private var playbackTimer: CountDownTimer? = null
    /**
     * Video dimensions after the rotation swap in initData. They size the preview view and set the
     * export frame size.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * True between onPause and onResume. A save that finishes in that window leaves outputPath
     * set, and onResume then shows the result.
     */
    private var paused = false
    /**
     * Shader time in seconds for the preview effect. Each timer tick adds 1/60 while playing, and
     * it returns to 0 when the timer finishes.
     */
    private var playbackPosition: Float = 0.toFloat()
    /**
     * The composer currently encoding, if any, kept so that cancelProcessing can stop it.
     */
    private var videoEncoder: GPUMp4Composer? = null
    private var ffmpegTask: FFmpegTask? = null
    /**
     * Started in initData with a span of MAX_TIME seconds and 16 ms ticks. It is cancelled only in
     * onDestroy.
     */
    var progressTimer: CountDownTimer? = null
    /**
     * Advances the animated effect's time while exporting. It restarts itself in onFinish, so only
     * cancelProcessing stops it.
     */
    private var exportTimer: CountDownTimer? = null

    /**
     * Called from background threads (saveToGallery's thread, composer failure callbacks), so the
     * progress reset is posted to the UI thread. Each stop is null-guarded, so nothing happens to
     * the encoders when no export was started. The FFmpeg task is cancelled only while it reports
     * itself running.
     */
    private fun cancelProcessing() {
        runOnUiThread {
            textProgress.updateProgress(0)
            progressLabel.text = "0%"
        }
        videoEncoder?.cancel()
        exportTimer?.cancel()
        ffmpegTask?.run {
            if (isRunning()) cancel()
        }
    }

    /**
     * Runs on a background thread from initData. It deletes each direct child of the temp
     * directory and sends a media scan broadcast for each one, so that media listings drop the
     * removed files.
     */
    private fun clearTempFiles() {
        val dir = File("${Environment.getExternalStorageDirectory()}/Android/data/com.app.videoedittor/temp")
        if (dir.exists() && dir.isDirectory) {
            for (f in dir.listFiles())
            {
                f.delete()
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f.absoluteFile)))

            }
        }
    }

    /**
     * Creates the temp directory if it is missing and returns a new .mp4 path inside it. The file
     * itself is not created here; the composer or FFmpeg writes it.
     */
    private fun createTempVideoPath(): String {
        val dir = File("${Environment.getExternalStorageDirectory()}/Android/data/com.app.videoedittor/temp")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // nanoTime: the 1x save asks for two paths at once, and the first one's file is deleted.
        return "${Environment.getExternalStorageDirectory()}/Android/data/com.app.videoedittor/temp/video${System.nanoTime()}.mp4"
    }

    /**
     * The three show* methods only swap the adapter. Visibility of the list is handled separately
     * by showFilterPanel and showSpeedPanel.
     */
    private fun showAdjustTools() {
        filterLv.adapter = adjustToolsAdapter
    }

    private fun showFilterList() {
        filterLv.adapter = videoFilterAdapter
    }

    private fun showLookupList() {
        filterLv.adapter = lookupAdapter
    }

    /**
     * Shows the filter list and the "none" button and hides the speed bar. showSpeedPanel does the
     * reverse, so only one of the two panels is ever visible.
     */
    fun showFilterPanel() {
        seekBarSpeed.visibility = View.GONE
        filterLv.visibility = View.VISIBLE
        icNone.visibility = View.VISIBLE
    }

    fun showSpeedPanel() {
        seekBarSpeed.visibility = View.VISIBLE
        filterLv.visibility = View.GONE
        icNone.visibility = View.GONE
    }

    /**
     * Builds a new group from the current list on each call, so any add, remove or reorder of
     * activeFilters is visible only after this runs. Filters are chained in list order.
     */
    fun applyFilters() {
        playerView.setGlFilter(GlFilterGroup(activeFilters))
    }

    /**
     * Divides the player position in source milliseconds by speed to show elapsed time at the
     * output rate. For example, 10,000 ms at speed 2 shows 00:05.
     */
    fun updateTimeForward() {
        timeForward.text = formatTime((player.currentPosition / speed).toLong())
    }

    /**
     * Total output length at the current speed. For example, a duration of 30,000 ms at speed 0.5
     * gives 60,000 ms, shown as 01:00.
     */
    private fun updateTimeLeft() {
        timeLeft.text = formatTime((videoData.duration / speed).roundToLong())
    }

    /**
     * Formats as mm:ss with zero padding. Sub-second parts are dropped, and minutes are not
     * wrapped into hours: 3,725,000 ms gives 3725 s, shown as "62:05".
     */
    private fun formatTime(timeInMillis: Long): String {
        var seconds = timeInMillis / 1000
        val minutes = (seconds / 60).toString().run {
            if (length < 2) {
                "0${this}"
            } else {
                this
            }
        }
        seconds %= 60
        val secondStr = seconds.toString().run {
            if (length < 2) {
                "0${this}"
            } else {
                this
            }
        }
        return "${minutes}:${secondStr}"
    }

    private fun setPlaybackPosition(value: Float) {
        playbackPosition = value
    }

    private fun setPlaying(bool: Boolean) {
        playing = bool
    }

    /**
     * Copies on a new thread in 1 KB chunks into DCIM/VideoMaker, with a file name stamped by the
     * current time. If an IOException occurs, it reports failure and returns early, so the temp
     * file is neither deleted nor recorded.
     */
    fun saveToGallery(outputPath: String) {
        Thread {
            val inputFile = File(outputPath)

            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val copiedFileDir = File(moviesDir, "VideoMaker")
            if (!copiedFileDir.exists()) {
                copiedFileDir.mkdir()
            }
            val copiedFile = File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker/video${System.currentTimeMillis()}.mp4").absolutePath)

            try {
                // use closes both streams even when a read or write throws.
                FileInputStream(inputFile).use { inStream ->
                    FileOutputStream(copiedFile).use { outStream ->
                        val buffer = ByteArray(1024)
                        var length=0
                        // read returns -1 at end of stream. The also block stores the byte count
                        // before the comparison, so the write uses the count from this read.
                        while (inStream.read(buffer).also { length = it }!=-1){
                            outStream.write(buffer,0,length)
                        }
                    }
                }
            } catch (e: IOException) {
                onProcessingFailed()
                return@Thread
            }
            inputFile.delete()

            // notify the media scanner about the removed temp file
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(inputFile.getAbsolutePath()))))

            // Sets the field, not the parameter. showProcessingDone reads this field, either now
            // or on the next onResume.
            this.outputPath = copiedFile.absolutePath
            // Stops the export timer, which would otherwise keep restarting, and resets the
            // progress display for the next save.
            cancelProcessing()
            runOnUiThread{
                // While paused, the result stays in outputPath and onResume shows it instead.
                if (!paused) {
                    showProcessingDone()
                }
            }
        }.start()
    }

    /**
     * Runs after each save and on every onResume. It returns at once unless outputPath holds at
     * least 10 characters, so a resume with no pending result does nothing. Clearing outputPath
     * afterwards keeps the preview from opening twice.
     */
    private fun showProcessingDone() {
        if (outputPath.length < 10) {
            return
        }
        progressLabel.text = "100%"
        loadingViewContainer.visibility = View.GONE
        val bundle = Bundle().apply {
            putString("key_path", outputPath)
        }
        Toast.makeText(this, outputPath, Toast.LENGTH_SHORT).show()
        ActivityNav.open(this@FilterVideoActivity, PreviewActivity::class.java, bundle)
        outputPath = ""
        paused = false
    }
    /**
     * Stops the shader clock together with the player, so the animated effect freezes on the same
     * frame as the video.
     */
    private fun pausePlayback(){
        playbackTimer?.cancel()
        player.playWhenReady = false
        playing = false
        icPlay.visibility = View.VISIBLE

    }
    /**
     * Builds the export chain from new filter instances in a fixed order: effect, then lookup,
     * then adjustments. This does not follow the order of activeFilters. Adjustment values are
     * copied from the preview filters at this moment.
     */
    private fun startProcessing() {
        val glFilters = ArrayList<GlFilter>()
        // attach effectFilter
        val effectFilter = VideoFilterFactory.INSTANCE.createFilter(this, filterType)
        if (effectFilter is TimeShaderFilter) {
            var d = 0f
            // Ticks every 16/speed ms and adds 1/60 s of shader time per tick, looping over the
            // source duration. For example, speed 2 gives 8 ms ticks and speed 0.25 gives 64 ms
            // ticks.
            exportTimer = object : CountDownTimer(videoData.duration, (16 / speed).toLong()) {
                override fun onFinish() {
                    effectFilter.setTime(0f)
                    d = 0f
                    start()
                }

                override fun onTick(p0: Long) {
                    d += 1 / 60f
                    effectFilter.setTime(d)
                }
            }.start()
        }
        // Added even when it is a plain GlFilter, which passes frames through unchanged.
        glFilters.add(effectFilter)
        // attach lookupFilter
        glFilters.add(GlLookUpTableFilter(assets.open("luts/$lookupType.jpg").use { BitmapFactory.decodeStream(it) }))

        // attach other filters
        if (activeFilters.contains(brightnessFilter)) {
            val filter = GlBrightnessFilter()
            filter.brightness = brightnessFilter.brightness
            glFilters.add(filter)
        }
        if (activeFilters.contains(contrastFilter)) {
            val filter = GlContrastFilter()
            filter.contrast = contrastFilter.contrast
            glFilters.add(filter)
        }
        if (activeFilters.contains(warmthFilter)) {
            val filter = GlGammaFilter()
            filter.gamma = warmthFilter.gamma
            glFilters.add(filter)
        }
        if (activeFilters.contains(saturationFilter)) {
            val filter = GlSaturationFilter()
            filter.saturation = saturationFilter.saturation
            glFilters.add(filter)
        }
        if (activeFilters.contains(fadeFilter)) {
            val filter = GlOpacityFilter()
            filter.opacity = fadeFilter.opacity
            glFilters.add(filter)
        }
        if (activeFilters.contains(highlightFilter)) {
            val filter = GlHighlightShadowFilter()
            filter.highlights = highlightFilter.highlights
            glFilters.add(filter)
        }
        // Shadows get a separate GlHighlightShadowFilter instance from highlights, each with only
        // its own field copied.
        if (activeFilters.contains(shadowFilter)) {
            val filter = GlHighlightShadowFilter()
            filter.shadows = shadowFilter.shadows
            glFilters.add(filter)
        }
        if (activeFilters.contains(hueFilter)) {
            val filter = GlHueFilter()
            filter.hue = hueFilter.hue
            glFilters.add(filter)
        }
        if (activeFilters.contains(sharpenFilter)) {
            val filter = GlSharpenFilter()
            filter.sharpness = sharpenFilter.sharpness
            glFilters.add(filter)
        }
        // This local shadows the outputPath field. It names the FFmpeg output, and the speed-1
        // path only deletes it if it exists.
        val outputPath = createTempVideoPath()
        // setpts scales timestamps by 1/speed, so speed 2 gives setpts=0.5*PTS and half the
        // length. Audio uses atempo=speed, but at 0.25 it chains two atempo=0.5 stages whose
        // product is 0.25.
        val cmd = if (videoData.hasAudio()) {
            arrayOf(
                    "-y",
                    "-i", videoData.path,
                    "-filter_complex",
                    "[0:v]setpts=${1 / speed}*PTS[v];[0:a]${if (speed == 0.25f) "atempo=${speed * 2},atempo=${speed * 2}" else "atempo=$speed"}[a]",
                    "-map", "[v]",
                    "-map", "[a]",
                    "-c:v", "libx264",
                    "-preset", "ultrafast",
                    "-q:v", "1",
                    "-q:a", "3",
                    outputPath
            )
        } else {
            // Same video retiming with no audio stream mapped, for sources where hasAudio is
            // false.
            arrayOf(
                    "-y",
                    "-i", videoData.path,
                    "-filter_complex",
                    "[0:v]setpts=${1 / speed}*PTS[v]",
                    "-map", "[v]",
                    "-c:v", "libx264",
                    "-preset", "ultrafast",
                    "-q:v", "1",
                    "-q:a", "3",
                    outputPath
            )
        }

        // Single pass at normal speed: the composer reads the original file and writes to its own
        // temp path at the rotated dimensions, fitting the frame with its aspect ratio kept.
        if (speed == 1f) {
            val tmpPath = createTempVideoPath()
            val mediaFilePath = videoData.path
            val videoEncoder = GPUMp4Composer(mediaFilePath,tmpPath)
            videoEncoder.size(videoWidth, videoHeight)
            videoEncoder.fillMode(FillMode.PRESERVE_ASPECT_FIT)
            videoEncoder.filter(GlFilterGroup(glFilters))
            videoEncoder.listener(object : GPUMp4Composer.Listener {
                override fun onFailed(e: Exception) {
                    onProcessingFailed()
                }

                // Composer progress runs from 0 to 1 and is shown as a whole percent. For example,
                // 0.37 shows 37%.
                override fun onProgress(d: Double) {
                    runOnUiThread {
                        val progress=(d*100).toInt()
                       progressLabel.text= "$progress%"
                        textProgress.updateProgress(progress)
                    }
                }

                // At speed 1 FFmpeg never ran, so the FFmpeg output path is deleted only if a file
                // exists there. The composer's temp file is then handed to saveToGallery.
                override fun onCompleted() {
                    runOnUiThread{
                        base_header.visibility =View.VISIBLE
                        val tmpFile = File(outputPath)
                        if(tmpFile.exists()){
                            tmpFile.delete()
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(tmpFile.absolutePath))))
                        }
                        saveToGallery(tmpPath)
                    }
                }
            })
            videoEncoder.start()
            this.videoEncoder = videoEncoder
        }else {
            // Two passes. FFmpeg covers progress 0–50 and the composer covers 50–100, so an FFmpeg
            // report of 80 is shown as 40%.
            val duration=videoData.duration
            val progressCallback: (progress: Int) -> Unit = {
                val progress=it/2
                progressLabel.text = "$progress%"
                textProgress.updateProgress(progress)
            }

            // Runs when FFmpeg ends. On success, the composer filters FFmpeg's retimed output into
            // a second temp file; on failure, the export stops with no composer started.
            val secondPassCallback: (success: Boolean) -> Unit = {
                if (it) {
                    val tmpPath = createTempVideoPath()
                    val videoEncoder = GPUMp4Composer(outputPath,tmpPath)
                    videoEncoder.size(videoWidth, videoHeight)
                    videoEncoder.fillMode(FillMode.PRESERVE_ASPECT_FIT)
                    videoEncoder.filter(GlFilterGroup(glFilters))
                    videoEncoder.listener(object : GPUMp4Composer.Listener {
                        // Removes the intermediate retimed file before reporting failure.
                        override fun onFailed(e: Exception) {
                            File(outputPath).delete()
                            onProcessingFailed()
                        }

                        override fun onProgress(d: Double) {
                            runOnUiThread {
                                // second half of the overall progress
                                val progress = 50 + (d * 50).toInt()
                                progressLabel.text = "$progress%"
                                textProgress.updateProgress(progress)
                            }
                        }

                        // The intermediate retimed file is deleted once the filtered copy exists,
                        // and then only the final temp file goes to the gallery.
                        override fun onCompleted() {
                            runOnUiThread {
                                base_header.visibility = View.VISIBLE
                                val speedFile = File(outputPath)
                                if (speedFile.exists()) {
                                    speedFile.delete()
                                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(speedFile.absolutePath))))
                                }
                                saveToGallery(tmpPath)
                            }
                        }
                    })
                    videoEncoder.start()
                    this.videoEncoder = videoEncoder
                } else {
                    onProcessingFailed()
                }
            }
            // The source duration is scaled the same way as the output. For example, 20,000 ms at
            // speed 0.5 is passed as 40,000.
            ffmpegTask = FFmpegTask(cmd,(duration/ speed).toLong(),secondPassCallback,progressCallback)
            ffmpegTask?.start()
        }
    }

    /**
     * Keeps pitch at 1 while changing speed, refreshes the total time, and rebuilds the shader
     * timer so its tick interval follows the new speed.
     */
    private fun setSpeed(speedValue: Float) {
        speed = speedValue
        player.setPlaybackParameters(PlaybackParameters(speed,1f))
        updateTimeLeft()
        activateFilter(effectFilter)
    }

    /**
     * Cancels any earlier clock first. For a TimeShaderFilter it starts a timer over the video
     * duration, ticking every 1000/speed/60 ms, truncated: 16 ms at speed 1 and 8 ms at speed 2.
     * onFinish rewinds shader time to 0 and restarts, so the animation loops. Other filters leave
     * the clock stopped.
     */
    fun activateFilter(filter: GlFilter) {
        playbackTimer?.cancel()
        if (filter is TimeShaderFilter) {
            playbackTimer = object : CountDownTimer(videoData.duration, (1000 / speed / 60).toLong()) {
                override fun onFinish() {
                    filter.setTime(0f)
                    setPlaybackPosition(0f)
                    playbackTimer?.start()
                }

                override fun onTick(p0: Long) {
                    // The timer keeps ticking while paused, but time advances only when playing,
                    // so the effect holds still with the video.
                    if (playing) {
                        setPlaybackPosition(playbackPosition + 1 / 60f)
                    }
                    filter.setTime(playbackPosition)
                }
            }
            playbackTimer!!.start()
        } else {
            playbackTimer?.cancel()
        }
    }

    /**
     * Chooses which selection the "none" button resets: the effect, the lookup filter or the
     * adjustments.
     */
    enum class EditMode { EFFECT, FILTER, ADJUST }

    /**
     * Base listener with a no-op callback. initData subclasses it to swap the effect in
     * activeFilters.
     */
    open class FilterSelectionHandler(@JvmField val activity: FilterVideoActivity) : VideoFilterAdapter.FilterChangeListener {
        open fun onFilterSelected(filter: GlFilter) {}
    }

    /**
     * Base seek bar listener with a no-op callback. initViews subclasses it to route progress to
     * the selected adjustment.
     */
    open class FilterProgressListener(@JvmField val activity: FilterVideoActivity) : SeekBarWithText.ProgressChangeListener {
        open fun onProgressChanged(progress: Int) {}
    }

    /**
     * Lets the bottom-tools callback object hand back its activity.
     */
    interface FilterVideoActivityCallback {
        fun getActivity(): FilterVideoActivity
    }

    fun addEffectFragment() = showFilterList()

    fun addFilterFragment() = showLookupList()

    fun inflateBottomView() = showAdjustTools()

    class EncodeStartAction(@JvmField val activity: FilterVideoActivity, @JvmField val tempPath: String)

    //player
    lateinit var player: SimpleExoPlayer
    private var videoPath=""
    /**
     * The effect now in activeFilters. It starts as a plain GlFilter that passes frames through
     * unchanged. Export recreates the effect from filterType rather than from this instance.
     */
    @JvmField var effectFilter = GlFilter()
    /**
     * The lookup filter now in activeFilters. lookupType names the asset that export loads for it.
     */
    private var lookupFilter = GlFilter()
    @JvmField var filterType = VideoFilterType.DEFAULT
    private var lookupType = LutType.none
    /**
     * Each adjustment pairs a private GL filter, which goes into activeFilters, with a public
     * adjuster that the seek bar drives. Shadow and highlight use two different holder types
     * around separate filter instances.
     */
    private val brightnessFilter = GlBrightnessFilter()
    @JvmField val brightnessItem = FilterAdjuster(brightnessFilter)
    private val contrastFilter = GlContrastFilter()
    @JvmField val contrastItem = FilterAdjuster(contrastFilter)
    private val warmthFilter = GlGammaFilter()
    @JvmField val warmthItem = FilterAdjuster(warmthFilter)
    private val fadeFilter = GlOpacityFilter()
    @JvmField val fadeItem = FilterAdjuster(fadeFilter)
    private val saturationFilter = GlSaturationFilter()
    @JvmField val saturationItem = FilterAdjuster(saturationFilter)
    private val shadowFilter = GlHighlightShadowFilter()
    @JvmField val shadowItem = FilterAdjuster.FilterHolder(shadowFilter)
    private val highlightFilter = GlHighlightShadowFilter()
    @JvmField val highlightItem = FilterAdjuster.FilterHolderAlt(highlightFilter)
    private val hueFilter = GlHueFilter()
    @JvmField val hueItem = FilterAdjuster(hueFilter)
    private val sharpenFilter = GlSharpenFilter()
    @JvmField val sharpenItem = FilterAdjuster(sharpenFilter)
    /**
     * Holds the last seek bar value of each adjustment as progress/100. It is restored into the
     * seek bar when that tool is chosen again.
     */
    @JvmField val adjustValues = AdjustmentDefaults()
    /**
     * Order follows insertion: lookup then effect at start. Each selection removes and re-appends
     * its filter, so the latest pick moves to the end.
     */
    @JvmField val activeFilters = ArrayList<GlFilter>()
    /**
     * Starts true to match playWhenReady being set in initData.
     */
    private var playing = true

    // seek bar speed
    private var speed = 1f

    @JvmField var adjustType = AdjustType.NONE
    @JvmField var editMode = EditMode.EFFECT
    /**
     * Final gallery path of the last save. It is emptied once the preview screen has been opened.
     */
    private var outputPath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_filter_video
    }

    override fun getHeaderTitle(): String {
        return resources.getString(R.string.effect_video)
    }

    /**
     * The temp cleanup runs on its own thread, in parallel with this setup. The !! throws if the
     * launching intent has no bundle.
     */
    override fun initData() {
        Thread{clearTempFiles()}.start()
        videoData = intent.getBundleExtra("key_bundle")!!.getSerializable("VIDEO_PICKED_EXTRA_KEY") as VideoData
        videoPath=videoData.path
        videoFilterAdapter = VideoFilterAdapter(this, object : FilterSelectionHandler(this) {
            override fun onFilterSelected(filter: GlFilter) {
                // Remove-then-add keeps exactly one effect in the list. activateFilter then starts
                // or stops the shader clock to suit the new filter.
                activeFilters.remove(effectFilter)
                effectFilter = filter
                activeFilters.add(effectFilter)
                activateFilter(effectFilter)
                applyFilters()
            }
        })
        // Same swap pattern for the lookup filter. lookupType is recorded so export can load the
        // matching asset.
        lookupAdapter = FilterAdapter {
            activeFilters.remove(lookupFilter)
            lookupFilter = it.lutFilter
            activeFilters.add(lookupFilter)
            this.lookupType = it.lookupType
            applyFilters()
        }
        // Picking a tool shows the seek bar, restores that tool's saved value and adds its filter
        // to activeFilters. The contains check keeps the filter from being added twice on repeated
        // picks.
        adjustToolsAdapter = ToolAdapter {
            seekBarAdjuster.visibility = View.VISIBLE
            adjustType = it.type
            when (adjustType) {
                AdjustType.BRIGHTNESS -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.brightness)
                    if (!activeFilters.contains(brightnessFilter)) {
                        activeFilters.add(brightnessFilter)
                    }
                }
                AdjustType.CONTRAST -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.contrast)
                    if (!activeFilters.contains(contrastFilter)) {
                        activeFilters.add(contrastFilter)
                    }
                }
                AdjustType.WARMTH -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.warmth)
                    if (!activeFilters.contains(warmthFilter)) {
                        activeFilters.add(warmthFilter)
                    }
                }
                AdjustType.SATURATION -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.saturation)
                    if (!activeFilters.contains(saturationFilter)) {
                        activeFilters.add(saturationFilter)
                    }
                }
                AdjustType.FADE -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.fade)
                    if (!activeFilters.contains(fadeFilter)) {
                        activeFilters.add(fadeFilter)
                    }
                }
                AdjustType.SHADOW -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.shadow)
                    if (!activeFilters.contains(shadowFilter)) {
                        activeFilters.add(shadowFilter)
                    }
                }
                AdjustType.HIGHLIGHT -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.highlight)
                    if (!activeFilters.contains(highlightFilter)) {
                        activeFilters.add(highlightFilter)
                    }
                }
                AdjustType.HUE -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.hue)
                    if (!activeFilters.contains(hueFilter)) {
                        activeFilters.add(hueFilter)
                    }
                }
                AdjustType.SHARPEN -> {
                    seekBarAdjuster.setCurrentProgress(adjustValues.sharpness)
                    if (!activeFilters.contains(sharpenFilter)) {
                        activeFilters.add(sharpenFilter)
                    }
                }
                else -> {
                }
            }
            applyFilters()
        }
        filterLv.layoutManager = LinearLayoutManager(this@FilterVideoActivity, LinearLayoutManager.HORIZONTAL, false)
        val defaultFilter = VideoFilterFactory.INSTANCE.createFilter(this, VideoFilterType.DEFAULT)
        val defaultAdjuster = FilterAdjuster(defaultFilter)
        if (defaultAdjuster.adjuster != null) {
            defaultAdjuster.adjust(50)
        }
        // One list item for each enum value, in declaration order. The "none" handler relies on
        // index 0 being the default.
        videoFilterAdapter.items.addAll(VideoFilterType.values().map { FilterHolder(this, it) })
        lookupAdapter.items.addAll(LutType.values().map { LookupItem(this, it) })
        adjustToolsAdapter.items.addAll(FilterItem.companion.defaultItems())

        //player
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this)).setTrackSelector(DefaultTrackSelector(this)).setLoadControl(DefaultLoadControl()).build()
        player.playWhenReady = true
        val dataSourceFactory = DefaultDataSourceFactory(this@FilterVideoActivity, "videomaker")
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.fromFile(File(videoPath))))

        player.setMediaSource(videoSource); player.prepare()
        player.setPlaybackParameters(PlaybackParameters(1f,1f))
        playerView.setSimpleExoPlayer(player)
        // 2 is ExoPlayer's REPEAT_MODE_ALL, so the video loops.
        player.repeatMode = 2
        val videoListener = PlayerEventListener(this)
        player.addListener(videoListener)
        timerSeekBar.setOnSeekBarChangeListener(TimelineSeekListener(this))
        // 600 s span with 16 ms ticks, started now and cancelled in onDestroy.
        progressTimer = PlaybackProgressTimer(
                this,
                (MAX_TIME * 1000L),
                16L
        ).start()



        showFilterList()

        // Each tab sets its selected state, editMode and list. The speed tab shows the effect
        // list's adapter behind the speed bar and sets EFFECT mode while the "none" button is
        // hidden.
        bottomTools.setCallback(object : BottomTools.Callback, FilterVideoActivityCallback {
            override fun getActivity() = this@FilterVideoActivity

            override fun onFilterPressed() {
                tab_effect.isSelected = false
                tab_filters.isSelected = true
                tab_adjust.isSelected = false
                editMode = EditMode.FILTER
                tabLayout.visibility = View.VISIBLE
                showLookupList()
                showFilterPanel()
            }

            override fun onAdjustPressed() {
                tab_effect.isSelected = false
                tab_filters.isSelected = false
                tab_adjust.isSelected = true
                editMode = EditMode.ADJUST
                tabLayout.visibility = View.VISIBLE
                showAdjustTools()
                showFilterPanel()
            }

            override fun onSpeedPressed() {
                tab_effect.isSelected = false
                tab_filters.isSelected = false
                tab_adjust.isSelected = false
                editMode = EditMode.EFFECT
                tabLayout.visibility = View.GONE
                showFilterList()
                showSpeedPanel()
            }
        })
        // Both start as pass-through filters, so the first preview shows the video unchanged.
        activeFilters.add(lookupFilter)
        activeFilters.add(effectFilter)

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoData.path)

        // For 90 or 270 degree rotation, width and height are swapped to match the displayed
        // orientation. For example, a 1920x1080 frame rotated by 90 becomes 1080x1920.
        val rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))
        if (rotation == 90 || rotation == 270) {
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        } else {
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        }
        retriever.release()
        val windowHeight = resources.displayMetrics.heightPixels
        // Screen height minus 354 dp. For example, 2340 px at density 3 gives 2340 − 1062 = 1278
        // px.
        val previewHeight = windowHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 354f, resources.displayMetrics).toInt()


        // Portrait fits the height and scales the width: 1080x1920 with 1278 px gives 718 px wide.
        // Square fills the preview height only if that is narrower than the screen. Otherwise it
        // takes full width: 1920x1080 on a 1080 px screen gives 607 px high.
        if (videoHeight > videoWidth) {
            playerView.layoutParams.height = previewHeight
            playerView.layoutParams.width = (previewHeight * videoWidth) / videoHeight
        } else {
            if (videoWidth == videoHeight && previewHeight < resources.displayMetrics.widthPixels) {
                playerView.layoutParams.width = previewHeight
                playerView.layoutParams.height = previewHeight
            } else {
                playerView.layoutParams.width = resources.displayMetrics.widthPixels
                playerView.layoutParams.height = (resources.displayMetrics.widthPixels * videoHeight) / videoWidth
            }
        }
    }

    /**
     * Confirming during an export cancels it and stays on the screen. Otherwise confirming goes
     * back as usual.
     */
    override fun onBackPressed() {
        showYesNoDialog(rootView, getString(R.string.are_you_want_to_exit), {
            if(loadingViewContainer.visibility==View.VISIBLE){
                loadingViewContainer.visibility=View.GONE
                cancelProcessing()
                onProcessingCancelled()
            }else{
                super.onBackPressed()
            }

        }, {
        })

    }

    /**
     * Releases the player, stops both preview timers and any running export.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
        playbackTimer?.cancel()
        progressTimer?.cancel()
        cancelProcessing()
    }

    /**
     * Setting paused makes a save that finishes in the background wait for onResume before opening
     * the preview.
     */
    override fun onPause() {
        super.onPause()
        pausePlayback()
        paused=true
    }

    /**
     * Opens a result that finished while paused. With nothing pending, the length guard in
     * showProcessingDone makes this do nothing.
     */
    override fun onResume() {
        super.onResume()
        paused=false
        showProcessingDone()
    }

    override fun initViews() {
        setLeftAction {
            showYesNoDialog(
                    rootView,
                    getString(R.string.are_you_want_to_exit), {
                finish()
            }, {

            })
        }
        // Tapping the preview toggles playback. CountDownTimer.start restarts the shader clock
        // from its full span, while playbackPosition keeps its value.
        playerView.setOnClickListener {
            playing = !playing
            player.playWhenReady = playing
            if (playing) {
                icPlay.visibility = View.GONE
                playbackTimer?.start()
            } else {
                playbackTimer?.cancel()
                icPlay.visibility = View.VISIBLE
            }
        }
        // Resets only the current mode's selection. EFFECT and FILTER put back a pass-through
        // filter and select item 0. ADJUST removes all nine adjustment filters but keeps their
        // saved values in adjustValues.
        icNone.setOnClickListener {
            when (editMode) {
                EditMode.EFFECT -> {
                    activeFilters.remove(effectFilter)
                    effectFilter = GlFilter()
                    filterType = VideoFilterType.DEFAULT
                    activeFilters.add(effectFilter)
                    videoFilterAdapter.selectedPosition = 0
                    for (item in videoFilterAdapter.items) {
                        (item as FilterHolder).enabled = false
                    }
                    (videoFilterAdapter.items[0] as FilterHolder).enabled = true
                    videoFilterAdapter.notifyDataSetChanged()
                }
                EditMode.FILTER -> {
                    activeFilters.remove(lookupFilter)
                    lookupFilter = GlFilter()
                    lookupType = LutType.none
                    activeFilters.add(lookupFilter)
                    for (item in lookupAdapter.items) {
                        item.ready = false
                    }
                    lookupAdapter.selectedIndex = 0
                    lookupAdapter.items[0].ready = true
                    lookupAdapter.notifyDataSetChanged()
                }
                EditMode.ADJUST -> {
                    clearAdjustHighlights()
                    activeFilters.remove(brightnessFilter)
                    activeFilters.remove(contrastFilter)
                    activeFilters.remove(warmthFilter)
                    activeFilters.remove(saturationFilter)
                    activeFilters.remove(fadeFilter)
                    activeFilters.remove(highlightFilter)
                    activeFilters.remove(shadowFilter)
                    activeFilters.remove(hueFilter)
                    activeFilters.remove(sharpenFilter)
                }
            }
            applyFilters()
        }
        // Each step of the speed bar goes through setSpeed, which updates the player, the time
        // label and the shader clock.
        seekBarSpeed.setSpeedChangeListener(object : SeekBarStep.SpeedChangeListener {
            override fun onSpeedChanged(speed: Float) {
                setSpeed(speed)
            }
        })
        // Stores the value as progress/100 (75 becomes 0.75) and passes the raw progress to the
        // matching adjuster. When no tool is picked, adjustType is NONE and the value is ignored.
        seekBarAdjuster.setProgressChangeListener(object : FilterProgressListener(this) {
            override fun onProgressChanged(progress: Int) {
                when (adjustType) {
                    AdjustType.BRIGHTNESS -> {
                        adjustValues.brightness = progress / 100f
                        brightnessItem.adjust(progress)
                    }
                    AdjustType.CONTRAST -> {
                        adjustValues.contrast = progress / 100f
                        contrastItem.adjust(progress)
                    }
                    AdjustType.WARMTH -> {
                        adjustValues.warmth = progress / 100f
                        warmthItem.adjust(progress)
                    }
                    AdjustType.SATURATION -> {
                        adjustValues.saturation = progress / 100f
                        saturationItem.adjust(progress)
                    }
                    AdjustType.FADE -> {
                        adjustValues.fade = progress / 100f
                        fadeItem.adjust(progress)
                    }
                    AdjustType.SHADOW -> {
                        adjustValues.shadow = progress / 100f
                        shadowItem.adjust(progress)
                    }
                    AdjustType.HIGHLIGHT -> {
                        adjustValues.highlight = progress / 100f
                        highlightItem.adjust(progress)
                    }
                    AdjustType.HUE -> {
                        adjustValues.hue = progress / 100f
                        hueItem.adjust(progress)
                    }
                    AdjustType.SHARPEN -> {
                        adjustValues.sharpness = progress / 100f
                        sharpenItem.adjust(progress)
                    }
                    else -> {
                    }
                }
            }
        })
        //normal_header //save
        setRightAction(R.drawable.ic_save_vector) {
            //checking device free memory
            var availableMegs: Long =120L
            // Free space in MiB is available blocks times block size divided by 1,048,576. For
            // example, 25,600 blocks of 4096 bytes gives 100 MiB, which passes. If StatFs throws,
            // the preset 120 lets the save go on.
            try {
                val galleryDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val environmentDirectory = File(galleryDir, "VideoMaker")
                if (!environmentDirectory.exists()) {
                    environmentDirectory.mkdirs()
                }

                var stat = StatFs(environmentDirectory.absolutePath)
                availableMegs = (stat.availableBlocksLong * stat.blockSizeLong) / 1_048_576L

            } catch (ex: Exception) {

            }
            if (availableMegs <100){
                Toast.makeText(this, getString(R.string.device_memory_full), Toast.LENGTH_SHORT).show()
                return@setRightAction
            }
            // Shows the loading view, and a native ad when one is loaded, hides the header and
            // pauses preview playback before the export starts.
            loadingViewContainer.visibility = View.VISIBLE
            // show the native ad while saving
            val ads = VideoApplication.getInstance()
            val nativeAd = ads?.getNativeAd()
            if (nativeAd != null) {
                populateUnifiedNativeAdView.populateUnifiedNativeAdView(applicationContext, nativeAd, adsNative as UnifiedNativeAdView)
                adsNative.visibility = View.VISIBLE

            }

            base_header.visibility =View.GONE
            pausePlayback()
            player.playWhenReady = false
            startProcessing()
        }
        updateTimeLeft()
    }

    fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Restores the header that the save action hid.
     */
    private fun onProcessingCancelled() {
        base_header.visibility = View.VISIBLE
    }

    /**
     * Callable from any thread. It stops all export work, then hides the loading view on the UI
     * thread.
     */
    private fun onProcessingFailed() {
        cancelProcessing()
        runOnUiThread {
            loadingViewContainer.visibility = View.GONE
            onProcessingCancelled()
        }
    }

    /**
     * Deselects every tool and hides the seek bar while keeping its space. Setting adjustType to
     * NONE makes later seek bar events change nothing.
     */
    private fun clearAdjustHighlights() {
        for(item in adjustToolsAdapter.items) {
            (item as FilterItem).selected = false
        }
        adjustToolsAdapter.notifyDataSetChanged()
        seekBarAdjuster.visibility = View.INVISIBLE
        adjustType = AdjustType.NONE
    }

    companion object {
        /**
         * Span of progressTimer in seconds, multiplied by 1000 when the timer is created.
         */
        private const val MAX_TIME = 600

        /**
         * Static entry point so other classes can reach the private clearAdjustHighlights.
         */
        @JvmStatic
        fun hideAdjustBar(activity: FilterVideoActivity) = activity.clearAdjustHighlights()
    }
}
