/*
 * Runs an ffmpeg job described by the intent bundle while showing progress in a text view and a
 * loading view, with a native ad in a frame. When the filter flag is 1, the video is re-timed by a
 * speed factor and then re-encoded through `GPUMp4Composer` with a chosen filter. Otherwise the
 * given command runs first. If audio paths were passed, a second ffmpeg pass muxes that output
 * with the audio tracks concatenated; if not, the output opens in `PreviewActivity`. Started
 * runners are kept so that a confirmed back press can cancel them.
 */
package com.fenvovel.videoeditor

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.fenvovel.videoeditor.base.VideoApplication
import com.fenvovel.videoeditor.common.GTextView
import com.fenvovel.videoeditor.common.LoadingView
import app.editor.CountdownProgressTimer
import app.editor.DeleteTempFileRunnable
import app.editor.ProgressCallback
import app.editor.ProgressDoneHandler
import app.editor.ProgressUpdateHandler
import app.editor.ViewIds
import app.editor.rate.FfmpegRunner
import app.ui.BaseActivity
import app.video.editor.ui.populateUnifiedNativeAdView
import app.video.filter.FilterData
import app.video.filter.VideoData
import com.arthenica.mobileffmpeg.FFmpeg
import com.daasuu.gpuv.composer.FillMode
import com.daasuu.gpuv.composer.GPUMp4Composer
import app.filter.shader.TimeShaderFilter
import app.filter.type.VideoFilterFactory
import app.ui.ActivityNav
import kotlin.jvm.internal.Ref
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProgressActivity : BaseActivity() {
    /**
     * When true, the mux pass adds `-shortest`, so the output ends with the shorter of the video
     * and the joined audio.
     */
    private var isShortest = false
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * First-pass ffmpeg arguments. The last element is also read as the path of the rendered
     * video.
     */
    @JvmField val commandArgs = ArrayList<String>()
    /**
     * Passed unchanged to each `FfmpegRunner` along with the arguments. It starts at 1 until the
     * bundle supplies a value.
     */
    private var duration = 1L
    private val audioPaths = ArrayList<String>()
    /**
     * Holds the first-pass runner so `onBackPressed` can cancel it.
     */
    private var tasks = ArrayList<FfmpegRunner>()
    /**
     * Together with `progressRange`, this marks out the first pass's share of the bar. It becomes
     * 0 when there is no audio.
     */
    @JvmField var progressStart = 10
    /**
     * First-pass progress is scaled by this. For example, 50% shows as 45 with audio and as 50
     * without.
     */
    @JvmField var progressRange = 90

    override fun getLayoutId() = R.layout.progress_activity
    override fun initViews() {

    }

    override fun shouldShowHeader() = false

    /**
     * Destroys the loaded native ad and drops the reference before the activity is torn down.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Confirming cancels every running task and ffmpeg, deletes temp files off the main
        // thread, then closes the screen.
        showYesNoDialog(
            findViewById<ConstraintLayout>(ViewIds.root_view),
            getString(R.string.want_to_exit),
            onClickYes = {
                tasks.forEach { task -> task.cancel() }
                FFmpeg.cancel()
                Thread(DeleteTempFileRunnable(this)).start()
                finish()
            },
            onClickNo = {}
        )
    }

    /**
     * Reads the job from the bundle stored under `key_bundle` and starts the native ad load before
     * either processing path begins.
     */
    override fun initData() {
        val bundle = intent.getBundleExtra("key_bundle")
        val tvProgress: GTextView = findViewById(ViewIds.tvProgress)
        tvProgress.text = "0"

        val application = VideoApplication.getInstance()
        application?.getAdConfig()
        val frameLayout: FrameLayout = findViewById(ViewIds.fl_adNative)

        onAdViewAds(frameLayout)

        // The speed and filter path returns early, so none of the command fields below are filled
        // in for it.
        if (bundle.getInt("FILTER_EXTRA_KEY") == 1) {
            val speedLevel = bundle.getFloat("VIDEO_SPEED_EXTRA_KEY")
            val inputData = (bundle.getSerializable("VIDEO_DATA_EXTRA_KEY") as VideoData)
            val filterData = bundle.getSerializable("FILTER_DATA_EXTRA_KEY") as FilterData
            applySpeedFilter(speedLevel, filterData, inputData)
            return
        }

        // Each list is cleared before it is filled, so a repeated call replaces the job instead of
        // appending to it.
        commandArgs.clear()
        commandArgs.addAll(bundle.getStringArrayList("key_cmd") ?: ArrayList())
        duration = bundle.getLong("key_duration")
        audioPaths.clear()
        audioPaths.addAll(bundle.getStringArrayList("key_audio") ?: ArrayList())
        isShortest = bundle.getBoolean("key_shortest")

        // Without audio there is only one pass, so that pass covers the whole 0 to 100 bar.
        if (audioPaths.isEmpty()) {
            progressStart = 0
            progressRange = 100
        }

        // Runs the first pass. Progress shows as `progressRange * progress / 100`. A failed pass
        // reaches the callback with false, which does nothing, so the screen stays open.
        val proxy = FfmpegRunner(
            commandArgs.toTypedArray(),
            duration,
            callBack = { success ->
                if (success) {
                    // With audio, a second ffmpeg pass writes a new file under `DCIM/VideoMaker`,
                    // created first if it is missing.
                    if (audioPaths.isNotEmpty()) {
                        val folder = File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM
                            ), "VideoMaker"
                        )
                        if (!folder.exists()) folder.mkdirs()
                        // Named "video_" plus a yyyy_MM_dd_HH_mm_ss_SSS stamp, so it never takes
                        // the first pass's name; Locale.ENGLISH keeps the digits ASCII.
                        val outputPath = "${folder.absolutePath}/" + StringBuilder("video_").append(
                            SimpleDateFormat(
                                "yyyy_MM_dd_HH_mm_ss_SSS",
                                Locale.ENGLISH
                            ).format(Date())
                        ).append(".mp4")

                        // Mux the rendered video with the concatenated audio tracks
                        val lstCmd = ArrayList<String>()
                        // Input 0 is the first pass's output. Each audio path then becomes input
                        // 1, 2 and so on, in list order.
                        lstCmd.addAll(listOf("-i", commandArgs.last()))
                        audioPaths.forEach { path -> lstCmd.addAll(listOf("-i", path)) }
                        lstCmd.add("-filter_complex")
                        var filterComplex = ""
                        var inputs = ""
                        // Each audio stream has its timestamps reset to zero before the streams
                        // are concatenated. For two paths the graph is
                        // `[1:a]asetpts=PTS-STARTPTS[a0];[2:a]asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[a]`.
                        audioPaths.indices.forEach { index ->
                            filterComplex += "[${index + 1}:a]asetpts=PTS-STARTPTS[a${index}];"
                            inputs += "[a$index]"
                        }
                        filterComplex += inputs + "concat=n=${audioPaths.size}:v=0:a=1[a]"
                        lstCmd.add(filterComplex)

                        // Takes the video from input 0 and the joined audio `[a]`. The video
                        // stream is copied without re-encoding and the audio is encoded as AAC.
                        lstCmd.addAll(
                            listOf(
                                "-map",
                                "0:v",
                                "-map",
                                "[a]",
                                "-c:v",
                                "copy",
                                "-c:a",
                                "aac"
                            )
                        )
                        if (isShortest) {
                            lstCmd.add("-shortest")
                        }
                        lstCmd.add(outputPath.toString())
                        // Completion goes to `ProgressDoneHandler` along with the argument list,
                        // and progress goes to `ProgressUpdateHandler`.
                        FfmpegRunner.FfmpegTask(
                            lstCmd.toTypedArray(),
                            duration,
                            ProgressDoneHandler(this, lstCmd) as (Boolean) -> Unit,
                            ProgressUpdateHandler(this) as (Int) -> Unit
                        ).execute()
                    } else {
                        // With no audio, the first-pass output is already the result. It is opened
                        // in `PreviewActivity`, an interstitial is requested, the loading view's
                        // handler is released and this screen closes.
                        ActivityNav.open(this, PreviewActivity::class.java, Bundle().apply {
                            putString("key_path", commandArgs.last())
                        })
                        VideoApplication.getInstance()?.showInterstitialAd()
                        val loadingView: LoadingView = findViewById(ViewIds.fl_bezier)
                        loadingView.releaseHandler()
                        finish()
                    }
                }
            },
            updateProgress = { progress ->
                val tvProgress: GTextView = findViewById(ViewIds.tvProgress)
                tvProgress.text = "${(progressRange * progress / 100f).toInt()}%"
                val loadingView: LoadingView = findViewById(ViewIds.fl_bezier)
                loadingView.updateProgress((progress * progressRange / 100f).toInt())
            }
        )
        // The runner is started first and then recorded in `tasks` for cancellation.
        proxy.start()
        tasks.add(proxy)
    }

    /**
     * Requests one native ad with video muted at start. Load failures are ignored, so the frame
     * keeps whatever it held before.
     */
    private fun onAdViewAds(vFrameLayout: FrameLayout) {
        val builder = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
        builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                // An earlier ad is destroyed before the new one replaces it, so only one stays
                // alive.
                if (nativeAd != null) {
                    nativeAd?.destroy()
                }
                nativeAd = unifiedNativeAd
                // The ad layout is looked up by name in the app package at runtime rather than by
                // a generated id.
                val adView: UnifiedNativeAdView =
                    layoutInflater.inflate(
                        applicationContext.getResources().getIdentifier(
                            "ad_unified",
                            "layout",
                            "com.fenvovel.videoeditor"
                        ),
                        null
                    ) as UnifiedNativeAdView
                populateUnifiedNativeAdView.populateUnifiedNativeAdView(applicationContext, unifiedNativeAd, adView)
                // The frame is emptied first, so it always holds a single ad view.
                vFrameLayout.removeAllViews()
                vFrameLayout.addView(adView)
            }
        })
        val videoOptions: VideoOptions =
            VideoOptions.Builder().setStartMuted(true).build()
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {}
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Works in two stages. Stage one re-times the video with ffmpeg, and its progress shows as
     * half the reported value. On success, stage two re-renders that file through `GPUMp4Composer`
     * with the selected filter, and `ProgressCallback` is given both paths.
     */
    fun applySpeedFilter(speedLevel: Float, filterData: FilterData, inputData: VideoData) {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(inputData.filePath)
        // Width and height are read as strings before the retriever is released. They are only
        // parsed with `toInt` once stage one has succeeded.
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        retriever.release()
        val folder = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ), "VideoMaker"
        )
        if (!folder.exists()) folder.mkdir()
        // The stage-one file is named `video` plus the current milliseconds plus `.mp4` under
        // `DCIM/VideoMaker`.
        val outputPath = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
            ), StringBuilder("VideoMaker/video")
            .append(System.currentTimeMillis())
            .append(".mp4")
            .toString()
        )
        val filePath = outputPath.absolutePath
        // Timestamps are scaled by the inverse of the speed. Speed 2 gives `setpts=0.5*PTS`, so
        // the video plays twice as fast, and speed 0.5 gives `2.0*PTS`. A speed of 0 gives the
        // text `Infinity`.
        val videoFilter = "setpts=${1 / speedLevel}*PTS"
        // `-y` makes ffmpeg overwrite an existing output file.
        FfmpegRunner.FfmpegTask(
            arrayOf("-y", "-i", inputData.filePath, "-filter:v", videoFilter, filePath),
            inputData.duration,
            { success: Boolean ->
                if (success) {
                    // Stage two writes to a second timestamped file, reading the stage-one output
                    // as its source.
                    val folder = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ), "VideoMaker"
                    )
                    if (!folder.exists()) folder.mkdir()
                    val output = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        ), StringBuilder("VideoMaker/video")
                        .append(System.currentTimeMillis())
                        .append(".mp4")
                        .toString()
                    )
                    val outPath = output.absolutePath
                    val encoder = GPUMp4Composer(filePath, outPath)
                    // The source's own width and height are kept, and `PRESERVE_ASPECT_FIT` keeps
                    // the frame's proportions inside that size.
                    encoder.size(width.toInt(), height.toInt())
                    encoder.fillMode(FillMode.PRESERVE_ASPECT_FIT)
                    val videoFilter = VideoFilterFactory.INSTANCE.createFilter(this@ProgressActivity, filterData.videoFilterType)
                    // Only a `TimeShaderFilter` gets a `CountdownProgressTimer`. It is started
                    // before encoding, with a float holder that begins at 0 and the input
                    // duration.
                    if (videoFilter is TimeShaderFilter) {
                        CountdownProgressTimer(
                            videoFilter,
                            Ref.FloatRef().apply { element = 0f },
                            inputData.duration,
                            8L,
                            this@ProgressActivity
                        ).start()
                    }
                    encoder.filter(videoFilter)
                    encoder.listener(ProgressCallback(this@ProgressActivity, filePath, outPath))
                    encoder.start()
                }
            },
            { progress ->
                val loadingView: LoadingView = findViewById(ViewIds.fl_bezier)
                // Stage-one progress is halved before display, so 60 shows as 30, with no percent
                // sign.
                loadingView.updateProgress(progress / 2)
                val tvProgress: GTextView = findViewById(ViewIds.tvProgress)
                tvProgress.text = (progress / 2).toString()
            }
        ).execute()
    }
}
