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
import app.video.editor.utils.AdsHelper
import app.video.editor.utils.FFmpegTask
import app.filter.adapter.FilterAdapter
import app.filter.adapter.ToolAdapter
import app.video.filter.adapter.VideoFilterAdapter
import app.video.filter.models.AdjustTool
import app.video.filter.models.AdjustType
import app.video.filter.AdjustmentDefaults
import app.video.filter.FilterAdjuster
import app.video.filter.FilterHolder
import app.video.filter.models.LookupItem
import app.video.filter.VideoData
import app.video.filter.ui.filtervideo.PlaybackProgressTimer
import app.video.filter.ui.filtervideo.PlayerEventListener
import app.video.filter.ui.filtervideo.TimelineSeekListener
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.fenvovel.video_filter.custom_view.BottomTools
import com.fenvovel.video_filter.custom_view.SeekBarStep
import com.fenvovel.video_filter.custom_view.SeekBarWithText
import com.fenvovel.videoeditor.PreviewActivity
import com.fenvovel.videoeditor.R
import com.fenvovel.videoeditor.base.VideoApplication
import h.e.a.b.i.c0
import h.e.a.b.i.d
import h.e.a.b.i.e0
import h.e.a.b.i.g
import h.e.a.b.i.j
import h.e.a.b.i.k
import h.e.a.b.i.l
import h.e.a.b.i.q
import h.e.a.b.i.r
import h.e.a.b.i.t_2
import h.e.a.b.i.x_2
import h.g.b.a.w_2
import h.g.b.b.f.a.yv1
import kotlinx.android.synthetic.main.activity_filter_video.*
import w.a.a.e
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FilterVideoActivity : BaseActivity() {
    private lateinit var videoFilterAdapter: VideoFilterAdapter
    private lateinit var lookupAdapter: FilterAdapter
    private lateinit var adjustToolsAdapter: ToolAdapter
    private lateinit var videoData: VideoData
    private var currentFilterItem: FilterHolder? = null
    private var playbackTimer: CountDownTimer? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var paused = false
    private var playbackPosition: Float = 0.toFloat()
    private var videoEncoder: h.e.a.a.g? = null
    private var ffmpegTask: FFmpegTask? = null
    private var progressTimer: CountDownTimer? = null

    private fun cancelProcessing() {
        runOnUiThread {
            textProgress.updateProgress(0)
            progressLabel.text = "0%"
        }
        videoEncoder?.a()?.shutdownNow()
        ffmpegTask?.run {
            if (isRunning()) cancel()
        }
    }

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

    private fun createTempVideoPath(): String {
        val dir = File("${Environment.getExternalStorageDirectory()}/Android/data/com.app.videoedittor/temp")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return "${Environment.getExternalStorageDirectory()}/Android/data/com.app.videoedittor/temp/video${System.currentTimeMillis()}.mp4"
    }

    private fun showAdjustTools() {
        filterLv.adapter = adjustToolsAdapter
    }

    private fun showFilterList() {
        filterLv.adapter = videoFilterAdapter
    }

    private fun showLookupList() {
        filterLv.adapter = lookupAdapter
    }

    private fun showFilterPanel() {
        seekBarSpeed.visibility = View.GONE
        filterLv.visibility = View.VISIBLE
        icNone.visibility = View.VISIBLE
    }

    private fun showSpeedPanel() {
        seekBarSpeed.visibility = View.VISIBLE
        filterLv.visibility = View.GONE
        icNone.visibility = View.GONE
    }

    private fun applyFilters() {
        playerView.setGlFilter(k(activeFilters))
    }

    fun updateTimeForward() {
        timeForward.text = formatTime((player.L() / speed).toLong())
    }

    private fun updateTimeLeft() {
        timeLeft.text = formatTime(yv1.b(videoData.duration / speed))
    }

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

    private fun saveToGallery(outputPath: String) {
        Thread {
            val inputFile = File(outputPath)

            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val copiedFileDir = File(moviesDir, "VideoMaker")
            if (!copiedFileDir.exists()) {
                copiedFileDir.mkdir()
            }
            val copiedFile = File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker/video${System.currentTimeMillis()}.mp4").absolutePath)

            val inStream = FileInputStream(inputFile)
            val outStream = FileOutputStream(copiedFile)
            val buffer = ByteArray(1024)
            var length=0
            while (inStream.read(buffer).also { length = it }!=-1){
                outStream.write(buffer,0,length)
            }
            inStream.close()
            outStream.close()
            inputFile.delete()

            // notify the media scanner about the removed temp file
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(inputFile.getAbsolutePath()))))

            this.outputPath = copiedFile.absolutePath
            cancelProcessing()
            runOnUiThread{
                if (!paused) {
                    showProcessingDone()
                }
            }
        }.start()
    }

    private fun showProcessingDone() {
        if (outputPath.length < 10) {
            return
        }
        progressLabel.text = "100%"
        loadingViewContainer.visibility = View.GONE
        val bundle = Bundle().apply {
            putString("key_path", outputPath)
        }
        e.c(this, outputPath).show()
        yv1.b(this@FilterVideoActivity, PreviewActivity(), bundle)
        outputPath = ""
        paused = false
    }
    private fun pausePlayback(){
        playbackTimer?.cancel()
        player.b_3.a(false)
        playing = false
        icPlay.visibility = View.VISIBLE

    }
    private fun startProcessing() {
        val glFilters = ArrayList<j>()
        // attach effectFilter
        val effectFilter = h.e.a.b.k.c.a.a(this, filterType)
        if (effectFilter is h.e.a.b.j.a) {
            var d = 0f
            object : CountDownTimer(videoData.duration, (16 / speed).toLong()) {
                override fun onFinish() {
                    effectFilter.a(0f)
                    d = 0f
                    start()
                }

                override fun onTick(p0: Long) {
                    d += 1 / 60f
                    effectFilter.a(d)
                }
            }.start()
        }
        glFilters.add(effectFilter)
        // attach lookupFilter
        glFilters.add(t_2(BitmapFactory.decodeStream(assets.open("luts/$lookupType.jpg"))))

        // attach other filters
        if (activeFilters.contains(brightnessFilter)) {
            val filter = d()
            filter.j = brightnessFilter.j
            glFilters.add(filter)
        }
        if (activeFilters.contains(contrastFilter)) {
            val filter = g()
            filter.j = contrastFilter.j
            glFilters.add(filter)
        }
        if (activeFilters.contains(warmthFilter)) {
            val filter = l()
            filter.j = warmthFilter.j
            glFilters.add(filter)
        }
        if (activeFilters.contains(saturationFilter)) {
            val filter = c0()
            filter.j = saturationFilter.j
            glFilters.add(filter)
        }
        if (activeFilters.contains(highlightFilter)) {
            val filter = q()
            filter.k = highlightFilter.k
            glFilters.add(filter)
        }
        if (activeFilters.contains(shadowFilter)) {
            val filter = q()
            filter.j = shadowFilter.j
            glFilters.add(filter)
        }
        if (activeFilters.contains(hueFilter)) {
            val filter = r()
            filter.j = hueFilter.j
            glFilters.add(filter)
        }
        if (activeFilters.contains(sharpenFilter)) {
            val filter = e0()
            filter.l = sharpenFilter.l
            glFilters.add(filter)
        }
        val outputPath = createTempVideoPath()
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

        if (speed == 1f) {
            val tmpPath = createTempVideoPath()
            val mediaFilePath = videoData.path
            val videoEncoder = h.e.a.a.g(mediaFilePath,tmpPath)
            videoEncoder.b(videoWidth, videoHeight)
            videoEncoder.i = h.e.a.a.e.PRESERVE_ASPECT_FIT
            videoEncoder.c = k(glFilters)
            videoEncoder.h_3 = object : h.e.a.a.g.b {
                override fun a(e: Exception) {

                }

                override fun a(d: Double) {
                    runOnUiThread {
                        val progress=(d*100).toInt()
                       progressLabel.text= "$progress%"
                        textProgress.updateProgress(progress)
                    }
                }

                override fun a() {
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
            }
            videoEncoder.b()
            this.videoEncoder = videoEncoder
        }else {
            val duration=videoData.duration
            val progressCallback: (progress: Int) -> Unit = {
                val progress=it/2
                progressLabel.text = "$progress%"
                textProgress.updateProgress(progress)
            }

            val secondPassCallback: (success: Boolean) -> Unit = {
                if (it) {
                    val tmpPath = createTempVideoPath()
                    val videoEncoder = h.e.a.a.g(outputPath,tmpPath)
                    videoEncoder.b(videoWidth, videoHeight)
                    videoEncoder.i = h.e.a.a.e.PRESERVE_ASPECT_FIT
                    videoEncoder.c = k(glFilters)
                    videoEncoder.h_3 = object : h.e.a.a.g.b {
                        override fun a(e: Exception) {

                        }

                        override fun a(d: Double) {
                            runOnUiThread {
                                // second half of the overall progress
                                val progress = 50 + (d * 50).toInt()
                                progressLabel.text = "$progress%"
                                textProgress.updateProgress(progress)
                            }
                        }

                        override fun a() {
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
                    }
                    videoEncoder.b()
                    this.videoEncoder = videoEncoder
                }
            }
            ffmpegTask = FFmpegTask(cmd,(duration/ speed).toLong(),secondPassCallback,progressCallback)
            ffmpegTask?.execute()
        }
    }

    private fun setSpeed(speedValue: Float) {
        speed = speedValue
        player.b_3.a(w_2(speed,1f))
        updateTimeLeft()
        activateFilter(effectFilter)
    }

    private fun activateFilter(filter: j) {
        playbackTimer?.cancel()
        if (filter is h.e.a.b.j.a) {
            playbackTimer = object : CountDownTimer(videoData.duration, (1000 / speed / 60).toLong()) {
                override fun onFinish() {
                    filter.a(0f)
                    setPlaybackPosition(0f)
                    playbackTimer?.start()
                }

                override fun onTick(p0: Long) {
                    if (playing) {
                        setPlaybackPosition(playbackPosition + 1 / 60f)
                    }
                    filter.a(playbackPosition)
                }
            }
            playbackTimer!!.start()
        } else {
            playbackTimer?.cancel()
        }
    }

    private enum class EditMode { EFFECT, FILTER, ADJUST }

    //player
    private lateinit var player: h.g.b.a.e0
    private var videoPath=""
    private var effectFilter = j()
    private var lookupFilter = j()
    private var filterType = h.e.a.b.k.d.DEFAULT
    private var lookupType = h.e.a.b.k.a.none
    private val brightnessFilter = d()
    private val brightnessItem = FilterAdjuster(brightnessFilter)
    private val contrastFilter = g()
    private val contrastItem = FilterAdjuster(contrastFilter)
    private val warmthFilter = l()
    private val warmthItem = FilterAdjuster(warmthFilter)
    private val fadeFilter = x_2()
    private val fadeItem = FilterAdjuster(fadeFilter)
    private val saturationFilter = c0()
    private val saturationItem = FilterAdjuster(saturationFilter)
    private val shadowFilter = q()
    private val shadowItem = FilterAdjuster.Shadow(shadowFilter)
    private val highlightFilter = q()
    private val highlightItem = FilterAdjuster.Highlight(highlightFilter)
    private val hueFilter = h.e.a.b.i.r()
    private val hueItem = FilterAdjuster(hueFilter)
    private val sharpenFilter = e0()
    private val sharpenItem = FilterAdjuster(sharpenFilter)
    private val adjustValues = AdjustmentDefaults()
    private val activeFilters = ArrayList<j>()
    private var playing = true

    // seek bar speed
    private var speed = 1f

    private var adjustType = AdjustType.NONE
    private var editMode = EditMode.EFFECT
    private var outputPath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_filter_video
    }

    override fun return_default_header(): String {
        return resources.getString(R.string.effect_video)
    }

    override fun init_data() {
        Thread{clearTempFiles()}.start()
        videoData = intent.getBundleExtra("key_bundle")!!.getSerializable("VIDEO_PICKED_EXTRA_KEY") as VideoData
        videoPath=videoData.path
        videoFilterAdapter = VideoFilterAdapter(this, object : VideoFilterAdapter.Listener {
            override fun onFilterSelected(filter: j) {
                activeFilters.remove(effectFilter)
                effectFilter = filter
                activeFilters.add(effectFilter)
                activateFilter(effectFilter)
                applyFilters()
            }
        })
        lookupAdapter = FilterAdapter {
            activeFilters.remove(lookupFilter)
            lookupFilter = it.filter
            activeFilters.add(lookupFilter)
            this.lookupType = it.lookupType
            applyFilters()
        }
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
                    seekBarAdjuster.setCurrentProgress(adjustValues.sharpen)
                    if (!activeFilters.contains(sharpenFilter)) {
                        activeFilters.add(sharpenFilter)
                    }
                }
                else -> {
                }
            }
        }
        filterLv.layoutManager = LinearLayoutManager(this@FilterVideoActivity, LinearLayoutManager.HORIZONTAL, false)
        val defaultFilter = h.e.a.b.k.c.a.a(this, h.e.a.b.k.d.DEFAULT)
        val defaultAdjuster = FilterAdjuster(defaultFilter)
        if (defaultAdjuster.adjuster != null) {
            defaultAdjuster.adjust(50)
        }
        videoFilterAdapter.setItems(h.e.a.b.k.d.values().map { FilterHolder(this, it) })
        lookupAdapter.setItems(h.e.a.b.k.a.values().map { LookupItem(this, it) })
        adjustToolsAdapter.setItems(AdjustTool.createTools())

        //player
        player = h.g.b.a.e0(h.g.b.a.g(this), h.g.b.a.o0.b(), h.g.b.a.e())
        player.b_3.a(true)
        val dataSourceFactory = h.g.b.a.q0.k().run { h.g.b.a.q0.m(this@FilterVideoActivity, "videomaker", this) }
        val videoSource = h.g.b.a.m0.d(Uri.fromFile(File(videoPath)), dataSourceFactory, h.g.b.a.j0.c(), -1, null, null, null, 1048576, null)

        player.b_3.a(videoSource, true, true)
        player.b_3.a(w_2(1f,1f))
        playerView.a(player)
        player.b_3.a(2)
        val videoListener = PlayerEventListener(this)
        player.b_3.a(videoListener)
        timerSeekBar.setOnSeekBarChangeListener(TimelineSeekListener(this))
        progressTimer = PlaybackProgressTimer(
                this,
                (MAX_TIME * 1000L),
                16L
        ).start()



        showFilterList()

        bottomTools.setCallback(object : BottomTools.Callback {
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
        activeFilters.add(lookupFilter)
        activeFilters.add(effectFilter)

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoData.path)

        val rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))
        if (rotation == 90) {
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
        } else {
            videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
            videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
        }
        val windowHeight = resources.displayMetrics.heightPixels
        val previewHeight = windowHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 354f, resources.displayMetrics).toInt()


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

    override fun onDestroy() {
        super.onDestroy()
        player.a()
        playbackTimer?.cancel()
        progressTimer?.cancel()
        cancelProcessing()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
        paused=true
    }

    override fun onResume() {
        super.onResume()
        paused=false
        showProcessingDone()
    }

    override fun initAction() {
        set_back_action {
            showYesNoDialog(
                    rootView,
                    getString(R.string.are_you_want_to_exit), {
                finish()
            }, {

            })
        }
        playerView.setOnClickListener {
            playing = !playing
            player.b_3.a(playing)
            if (playing) {
                icPlay.visibility = View.GONE
                playbackTimer?.start()
            } else {
                playbackTimer?.cancel()
                icPlay.visibility = View.VISIBLE
            }
        }
        icNone.setOnClickListener {
            when (editMode) {
                EditMode.EFFECT -> {
                    activeFilters.remove(effectFilter)
                    effectFilter = j()
                    activeFilters.add(effectFilter)
                    videoFilterAdapter.selectedIndex = 0
                    for (item in videoFilterAdapter.items) {
                        item.isSelected = false
                    }
                    videoFilterAdapter.items[0].isSelected = true
                    videoFilterAdapter.notifyDataSetChanged()
                }
                EditMode.FILTER -> {
                    activeFilters.remove(lookupFilter)
                    lookupFilter = j()
                    activeFilters.add(lookupFilter)
                    for (item in lookupAdapter.items) {
                        item.isSelected = false
                    }
                    lookupAdapter.selectedIndex = 0
                    lookupAdapter.items[0].isSelected = true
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
        seekBarSpeed.setSpeedChangeListener(object : SeekBarStep.SpeedChangeListener {
            override fun onSpeedChanged(speed: Float) {
                setSpeed(speed)
            }
        })
        seekBarAdjuster.setProgressChangeListener(object : SeekBarWithText.ProgressChangeListener {
            override fun onProgressChanged(progress: Int) {
                when (adjustType) {
                    AdjustType.BRIGHTNESS -> {
                        adjustValues.brightness = progress
                        brightnessItem.adjust(progress)
                    }
                    AdjustType.CONTRAST -> {
                        adjustValues.contrast = progress
                        contrastItem.adjust(progress)
                    }
                    AdjustType.WARMTH -> {
                        adjustValues.warmth = progress
                        warmthItem.adjust(progress)
                    }
                    AdjustType.SATURATION -> {
                        adjustValues.saturation = progress
                        saturationItem.adjust(progress)
                    }
                    AdjustType.FADE -> {
                        adjustValues.fade = progress
                        fadeItem.adjust(progress)
                    }
                    AdjustType.SHADOW -> {
                        adjustValues.shadow = progress
                        shadowItem.adjust(progress)
                    }
                    AdjustType.HIGHLIGHT -> {
                        adjustValues.highlight = progress
                        highlightItem.adjust(progress)
                    }
                    AdjustType.HUE -> {
                        adjustValues.hue = progress
                        hueItem.adjust(progress)
                    }
                    AdjustType.SHARPEN -> {
                        adjustValues.sharpen = progress
                        sharpenItem.adjust(progress)
                    }
                    else -> {
                    }
                }
            }
        })
        //normal_header //save
        show_and_set_header_info(R.drawable.ic_save_vector) {
            //checking device free memory
            var availableMegs: Long =120L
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
                e.a(this, getString(R.string.device_memory_full)).show()
                return@show_and_set_header_info
            }
            loadingViewContainer.visibility = View.VISIBLE
            // show the native ad while saving
            val ads = VideoApplication.getInstance()
            val nativeAd = ads?.getNativeAd()
            if (nativeAd != null) {
                AdsHelper.populateNativeAdView(nativeAd, adsNative as UnifiedNativeAdView)
                adsNative.visibility = View.VISIBLE

            }

            base_header.visibility =View.GONE
            pausePlayback()
            player.b_3.a(false)
            startProcessing()
        }
        updateTimeLeft()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun clearAdjustHighlights() {
        for(item in adjustToolsAdapter.items) {
            item.isSelected = false
        }
        adjustToolsAdapter.notifyDataSetChanged()
        seekBarAdjuster.visibility = View.INVISIBLE
        adjustType = AdjustType.NONE
    }

    companion object {
        private const val MAX_TIME = 600
    }
}
