/*
 * Holds the picked media and its trim bounds, builds an ffmpeg command list on export and runs it
 * through an FfmpegRunner. The runner's progress and success are passed on through LiveData.
 * setMedia should come before export, because range mode dereferences media. Whole mode passes
 * trimStart and mediaDuration to the command builder, and range mode uses firstThird and
 * secondThird, which default to the media's thirds. extractThumbnail hands frame decoding to a
 * task on a new single-thread executor and forwards each bitmap to a callback.
 */
package app.editor.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editor.rate.FfmpegCommands
import app.editor.rate.FfmpegRunner
import app.editor.rate.FrameSequenceTask
import app.editor.rate.StoragePaths
import app.media.picker.MediaData
import com.arthenica.mobileffmpeg.FFmpeg
import java.util.concurrent.Executors

class TrimVideoViewModel : ViewModel() {
    var progress = 0
    val progressData = MutableLiveData<Int>()
    val resultData = MutableLiveData<Pair<Boolean, String?>>()
    private var media: MediaData? = null
    var mediaDuration = 0.0
        private set
    var trimStart = 0.0
        private set
    @get:JvmName("isWholeVideo") var wholeVideo = true
    //1/3
    var firstThird = 0.0
        private set
    //2/3
    var secondThird = 0.0
        private set


    private var trimTask: FfmpegRunner? = null


    /**
     * Does nothing unless a trim is running.
     */
    fun cancel(){
        if (trimTask?.isRunning() == true){
            trimTask?.cancel()
            // cancel on the library side as well
            FFmpeg.cancel()
        }
    }

    fun export() {
        progress = 0
        val path = StoragePaths.instance.getTrimThumbDir()
        // The output keeps the input's extension, the text after its last dot, so clip.mp4 gives
        // mp4.
        val videoExt = media?.path?.split(".")?.last()
        // A timestamp in the name keeps successive exports from overwriting each other.
        val outPath = "$path/video_trim_${System.currentTimeMillis()}.$videoExt"
        val commands = arrayListOf<String>()

        if (wholeVideo) {
            commands.addAll(
                FfmpegCommands.instance.buildTrimCommand(
                    media?.path
                        ?: "", trimStart, mediaDuration, outPath
                )
            )
        } else {
            // A non-zero firstThird uses the builder with audio and the hasVideo flag; zero falls
            // back to the plain builder from secondThird to the media's end, which needs media to
            // be set.
            commands.addAll(
                if (firstThird != 0.0)
                    FfmpegCommands.instance.buildTrimCommandWithAudio(
                        media?.path ?: "",
                        firstThird,
                        secondThird,
                        media?.hasVideo() ?: false,
                        outPath
                    )
                else
                    FfmpegCommands.instance.buildTrimCommand(
                        media?.path ?: "",
                        secondThird,
                        media!!.duration.toDouble(),
                        outPath
                    )

            )
        }
        // Expected output length for the runner, in the media's duration units; for example, a
        // duration of 9000 with the default thirds 3000 and 6000 gives 9000 - 6000 + 3000 = 6000.
        val session = wholeVideo.let {
            if (it)
                mediaDuration - trimStart
            else
                media!!.duration.toDouble() - secondThird + firstThird
        }
        trimTask = FfmpegRunner(
            commands.toTypedArray(),
            session.toLong(),
            {
                // The result pairs the runner's success flag with the output path.
                resultData.value = Pair(it, outPath)
            },
            {
                // The latest progress is kept in a field as well as posted.
                progress = it
                progressData.value = progress
            }
        )
        trimTask?.start()
    }

    /**
     * Resets the bounds to start 0, the full length and the default thirds, so a duration of 9000
     * gives 3000 and 6000, and null media gives all zeros.
     */
    fun setMedia(c: MediaData?) {
        media = c
        mediaDuration = media?.duration?.toDouble() ?: 0.0
        trimStart = 0.toDouble()
        firstThird = (c?.duration?.toDouble() ?: 0.0) / 3
        secondThird = firstThird * 2

    }

    /**
     * Overrides the thirds used in range mode; wholeVideo is not changed.
     */
    fun setRange(start: Double, duration: Double) {
        firstThird = start
        secondThird = duration
    }
    /**
     * Sets the bounds for whole mode, which export and isDurationValid then use as given.
     */
    fun setTrimBounds(start: Double, duration: Double) {
        trimStart = start
        mediaDuration = duration
    }
    fun getMedia(): MediaData? {
        return media
    }
    /**
     * Uses the same length formula as export and requires at least 3000. Outside whole mode
     * media must be set, or !! throws.
     */
    fun isDurationValid(): Boolean {
        return if (wholeVideo) {
            (mediaDuration - trimStart).toLong() >= 3 * 1000
        } else
            (media!!.duration.toDouble() - secondThird + firstThird).toLong() >= 3 * 1000
    }
    /**
     * Each call creates a new executor and passes it to the task with the path and duration;
     * without media the path is null and the duration 0.
     */
    fun extractThumbnail(callBack: (Bitmap) -> Unit) {
        val videoPath = media?.path
        val videoDuration = media?.duration ?: 0
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(
            FrameSequenceTask(
                videoPath,
                videoDuration,
                0,
                9,
                BitmapCallback(callBack),
                executor
            )
        )
    }
    /**
     * Adapts the task's two-argument callback by dropping the frame index.
     */
    class BitmapCallback(private val callBack: (Bitmap) -> Unit) :
        (Bitmap,Int) -> Unit {

        override fun invoke(bitmap: Bitmap, index: Int) {
            callBack(bitmap)
        }
    }
}
