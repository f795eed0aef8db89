package app.gallery

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editor.rate.AdRateHelper
import app.editor.rate.FfmpegCommands
import app.editor.rate.FfmpegRunner
import app.editor.rate.FrameSequenceTask
import app.editor.rate.ImageLoadListener
import app.editor.rate.StoragePaths
import app.editor.rate.VideoThumbnailTask
import app.media.picker.MediaData
import app.model.Song
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fenvovel.videoeditor.base.VideoApplication
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Private extension that routes the timeline math in this class through getPlaybackDuration.
 * loadFrame and Song durations read their raw duration fields instead.
 */
private fun MediaData.getDuration() = getPlaybackDuration()

// Media type 0 is a video, type 1 is an image.
class VideoTrimmer: ViewModel() {
    // Playback position on the combined timeline of all items. The timer in play adds 50 on every
    // 50 ms tick, so it counts milliseconds. stop, seekToMedia and findMediaAt reset it, and only
    // this class can write it.
    var currentTime = 0L
        private set
    // Time the current image has been on screen. It grows only while imageShowing is true, and
    // isImageTimeUp compares it against imageDuration.
    private var imageShowTime = 0L
    private var timer: Timer? = null
    // Length each image item (type 1) takes on the timeline. setDuration changes it and refreshes
    // totalDuration.
    private var imageDuration = 2000
    private var trimTask: FfmpegRunner? = null
    private var imageShowing = false

    // Index into mediaList of the item being played. getCurrentMedia indexes with it directly, so
    // a value past the end throws; isLastVideo reports that case.
    var videoIndex = 0
    fun getCurrentIndex() = videoIndex
    fun setCurrentIndex(index: Int) { videoIndex = index }
    var audioIndex = 0
    fun getMusicIndex() = audioIndex
    fun setMusicIndex(index: Int) { audioIndex = index }
    fun isShowingImage() = imageShowing
    // Changing the flag also restarts the image's elapsed time.
    fun setShowingImage(value: Boolean) {
            imageShowing = value
            imageShowTime = 0L
        }
    var selectedIndex = 0
    var useRatio = true
        set(value) {
            field = value
            startRatio = 0f
            endRatio = getCurrentMedia().getDuration().toFloat()
            startTime = getCurrentMedia().getDuration() / 3f
            endTime = startTime * 2f
        }
    // Range used when useRatio is true, in the same units as getDuration.
    var startRatio = 0f
    var endRatio = 0f
    // Range used when useRatio is false. startExport treats equal values as nothing to trim.
    var startTime = 0f
    var endTime = 0f
    var outputWidth = 0
    var outputHeight = 0
    // Sum of item lengths, where each image counts imageDuration and each video counts
    // getDuration. It is recomputed by addMedia, setMediaList, setCurrentMedia, setDuration and
    // calculateTotalDuration.
    private var totalDuration = 0.0
    fun getTotalDuration() = totalDuration
    var cropEnabled = false
    fun isEnded() = cropEnabled
    fun setEnded(value: Boolean) { cropEnabled = value }
    var autoPlay = false
    fun isTrimMode() = autoPlay
    fun setTrimMode(value: Boolean) { autoPlay = value }
    val mediaList = ArrayList<MediaData>()
    val audioList = ArrayList<Song>()
    fun getMusics() = audioList
    // Export result: a success flag, the output path (the source path when no trim is needed) and
    // the duration.
    val trimResultData = MutableLiveData<Triple<Boolean, String, Long>>()
    val progressData = MutableLiveData<Int>()
    // positionData receives currentTime on every play tick; seekData receives 0 on every resume
    // tick.
    val positionData = MutableLiveData<Long>()
    val seekData = MutableLiveData<Long>()

    // Rewinds both indexes and both clocks, then cancels the timer. imageShowing is left as it
    // was.
    fun stop() {
        videoIndex = 0
        audioIndex = 0
        currentTime = 0L
        imageShowTime = 0L
        pause()
    }

    // Any earlier timer is cancelled first, so only one timer ticks at a time. The task runs on
    // the Timer's own thread every 50 ms, starting at once, so it must use postValue rather than
    // setValue.
    fun play() {
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(object: TimerTask() {
                override fun run() {
                    // After 40 ticks currentTime is 2000, the default imageDuration.
                    currentTime += 50L
                    if (imageShowing) {
                        imageShowTime += 50L
                    }
                    positionData.postValue(currentTime)
                }
            }, 0, 50L)
        }
    }

    // Replaces the playback timer with one that posts 0 to seekData every 50 ms. It never advances
    // currentTime.
    fun resume() {
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(object: TimerTask() {
                override fun run() {
                    seekData.postValue(0L)
                }
            }, 0, 50L)
        }
    }

    // Sets currentTime to the start of item index by summing the items before it: videos by
    // getDuration, images by imageDuration. For [video 5000, image, video 3000], index 2 gives
    // 5000 + 2000 = 7000. An index past the end sums all items.
    fun seekToMedia(index: Int) {
        currentTime = 0L
        for (i in mediaList.indices) {
            if (i >= index) {
                return
            }
            currentTime += if (mediaList[i].type == 0) {
                mediaList[i].getDuration()
            } else {
                imageDuration.toLong()
            }
        }
    }

    fun getActiveStartRatio(): Float {
        return if (useRatio) {
            startRatio
        } else {
            0f
        }
    }

    // Writes whichever range pair the current mode uses.
    fun setTrimRange(start: Float, end: Float) {
        if (useRatio) {
            startRatio = start
            endRatio = end
        } else {
            startTime = start
            endTime = end
        }
    }

    fun isImageTimeUp(): Boolean {
        return imageShowTime >= imageDuration
    }

    // True once videoIndex equals or exceeds the list size. An empty list is also true, because 0
    // > -1.
    fun isLastVideo(): Boolean {
        return videoIndex > mediaList.size - 1
    }

    fun isMusicFinished(): Boolean {
        return audioIndex > audioList.size - 1
    }

    fun setVideoSize(width: Int, height: Int) {
        outputWidth = width
        outputHeight = height
    }

    // A null song is ignored.
    fun addMusic(song: Song?) {
        song?.let {
            audioList.add(it)
        }
    }

    // A null argument clears every song; otherwise only the first equal entry is removed.
    fun removeMusic(song: Song?) {
        if (song != null) {
            audioList.remove(song)
        } else {
            audioList.clear()
        }
    }

    fun getMusic(index: Int): Song {
        return audioList[index]
    }

    // Returns null instead of throwing once audioIndex has passed the end.
    fun getCurrentMusic(): Song? {
        return if (audioIndex >= audioList.size) {
            null
        } else {
            audioList[audioIndex]
        }
    }

    // Replaces the first song whose path matches. A null song leaves the list untouched.
    fun replaceMusic(path: String, song: Song?) {
        val index = audioList.indexOfFirst { it.path == path }
        if (song != null) {
            audioList[index] = song
        }
    }

    // Stops ticking but keeps currentTime, so a later play continues from the same position.
    fun pause() {
        timer?.cancel()
        timer = null
    }

    // Stops the timer thread so it does not keep posting after the ViewModel is gone.
    override fun onCleared() {
        pause()
        super.onCleared()
    }

    // Returns the first video at or after index, falling back to the first video in the list. It
    // returns null only when the list holds no video.
    fun getMedia(index: Int): MediaData? {
        val trim = mediaList.firstOrNull {
            it.type == 0 && mediaList.indexOf(it) >= index
        }
        return trim ?: getFirstVideo()
    }

    fun isTimerRunning(): Boolean {
        return timer != null
    }

    fun getCurrentMedia(): MediaData {
        return mediaList[videoIndex]
    }

    fun getFirstVideo(): MediaData? {
        return mediaList.firstOrNull { it.type == 0 }
    }

    // Compares summed song durations against totalDuration. With no songs this is true only when
    // totalDuration is 0 or less.
    fun isMusicFull(): Boolean {
        return audioList.sumOf { it.duration.toDouble() } >= totalDuration
    }

    fun calculateTotalDuration() {
        totalDuration = mediaList.sumOf { if (it.type == 1) imageDuration.toDouble() else it.getDuration().toDouble() }
    }

    fun addMedia(list: ArrayList<MediaData>) {
        mediaList.addAll(list)
        totalDuration = mediaList.sumOf { if (it.type == 1) imageDuration.toDouble() else it.getDuration().toDouble() }
    }

    fun setMediaList(list: ArrayList<MediaData>) {
        mediaList.clear()
        mediaList.addAll(list)
        totalDuration = mediaList.sumOf { if (it.type == 1) imageDuration.toDouble() else it.getDuration().toDouble() }
    }

    // Requests ten frames spaced evenly across the sum of every item's getDuration; here images
    // count getDuration, not imageDuration. A total of 20000 gives a gap of 2000 and frames at 0,
    // 2000, … 18000. Frames are fetched one at a time, because each FrameCallback requests the
    // next frame only after delivering its own.
    fun loadThumbnails(callBack: (Bitmap) -> Unit) {
        val duration = mediaList.sumOf { it.getDuration().toDouble() }
        val portion = 10
        val gap = duration / portion
        loadFrameAt(0, gap, callBack)
    }

    private fun loadFrameAt(index: Int, d: Double, b: (Bitmap) -> Unit) {
        // Indexes 0 to 9 give ten frames, then the chain ends.
        if (index > 9) return
        val atTime = index * d
        val currentMedia: MediaData?
        if (atTime != 0.0) {
            // find the media whose time range contains atTime
            var elapsed = 0L
            // The search uses half-open ranges. With durations 5000 and 5000, an atTime of 5000
            // picks the second item. A time beyond the total leaves position at -1.
            var position = -1
            for (i in mediaList.indices) {
                val media = mediaList[i]
                if (atTime >= elapsed && atTime < media.getDuration() + elapsed) {
                    position = i
                    break
                }
                elapsed += media.getDuration()
            }
            currentMedia = if (position >= 0) mediaList[position] else null
        } else {
            // The first frame always comes from the first item, so the list must not be empty.
            currentMedia = mediaList[0]
        }
        // When no item holds atTime, no callback fires and the chain stops.
        if (currentMedia != null) {
            // Images are decoded through Glide at 240x240 with a centre crop, skipping the memory
            // cache. The listener hands the bitmap to FrameCallback.
            if (currentMedia.type == 1) {
                val path = currentMedia.getDisplayPath()
                val futureCallback = FrameCallback(this, d, index, b)
                Glide.with(VideoApplication.instance)
                    .asBitmap()
                    .load(File(path).absolutePath)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(240, 240).centerCrop())
                    .listener(ImageLoadListener(futureCallback))
                    .submit()
            } else {
                // For a video, the seek offset is atTime minus the lengths of all earlier items.
                // With items of 5000 and 8000, an atTime of 6000 seeks 1000 into the second clip.
                // Each frame gets its own single-thread executor, which is passed to the task.
                val currentIndex = mediaList.indexOf(currentMedia)
                val everythingBefore = mediaList.subList(0, currentIndex)
                val timeBefore = everythingBefore.sumOf { it.getDuration().toDouble() }
                val context = VideoApplication.instance
                val uri = Uri.fromFile(File(currentMedia.getDisplayPath()))
                val futureCallback = FrameCallback(this, d, index, b)
                val executor = Executors.newSingleThreadExecutor()
                val task = VideoThumbnailTask(context, uri, atTime.toLong() - timeBefore.toLong(), futureCallback, executor)
                executor.execute(task)
            }
        }
    }

    // Adapts a one-argument callback to the two-argument form that FrameSequenceTask takes,
    // ignoring the request code.
    private class BitmapCallback(private val callback: (Bitmap) -> Unit): Function2<Bitmap, Int, Unit> {
        override fun invoke(b: Bitmap, requestCode: Int) {
            callback(b)
        }
    }

    // Delivers a frame and then requests the next one.
    private class FrameCallback(private val owner: VideoTrimmer,
                                private val duration: Double,
                                private val index: Int,
                                private val callback: (Bitmap) -> Unit): (Bitmap) -> Unit {
        /**
         * The caller's callback runs before the next request, so frames arrive in timeline order.
         */
        override fun invoke(b: Bitmap) {
            callback(b)
            owner.loadFrameAt(index + 1, duration, callback)
        }
    }

    // Asks for nine frames of the current item, starting at 0. It uses the raw path and duration
    // fields rather than getDisplayPath and getDuration.
    fun loadFrame(callBack: (Bitmap) -> Unit) {
        val currentMedia = getCurrentMedia()
        val path = currentMedia.path
        val duration = currentMedia.duration
        val atTime = 0L
        val totalFrames = 9
        val callback = BitmapCallback(callBack)
        val executor = Executors.newSingleThreadExecutor()
        val task = FrameSequenceTask(path, duration, atTime, totalFrames, callback, executor)
        executor.execute(task)
    }

    // Decodes on a fresh single-thread executor, and the task shuts that executor down when it
    // finishes.
    fun loadBitmap(path: String, callBack: (Bitmap) -> Unit) {
        val executor = Executors.newSingleThreadExecutor()
        val task = ThumbnailTask(path, callBack, executor)
        executor.execute(task)
    }

    private class ThumbnailTask(
        private val path: String,
        private val callback: (Bitmap) -> Unit,
        private val service: ExecutorService
    ): Runnable {
        /**
         * The callback runs only for a non-null bitmap. The executor is shut down in both cases so
         * its thread can end.
         */
        override fun run() {
            val result = AdRateHelper.instance.loadScaledBitmap(path, 500)
            result?.let(callback)
            service.shutdown()
        }
    }

    fun removeMedia(mediaData: MediaData) {
        mediaList.remove(mediaData)
    }

    // A null path ignores the call.
    fun setCurrentMedia(path: String?, duration: Long) {
        path ?: return
        // isTrimmed is set to true before each check. So only trimPath and trimDuration are
        // written; path and duration stay as they were.
        getCurrentMedia().apply {
            isTrimmed = true
            if (isTrimmed) {
                trimPath = path
            } else {
                this.path = path
            }
            isTrimmed = true
            if (isTrimmed) {
                trimDuration = duration
            } else {
                this.duration = duration
            }
            totalDuration = mediaList.sumOf { if (it.type == 1) imageDuration.toDouble() else it.getDuration().toDouble() }
        }
    }

    // imageShowTime is not reset, so a running image is measured against the new length.
    fun setDuration(duration: Int) {
        imageDuration = duration
        totalDuration = mediaList.sumOf { if (it.type == 1) imageDuration.toDouble() else it.getDuration().toDouble() }
    }

    fun getImageDuration(): Int {
        return imageDuration
    }

    // Maps a timeline position to an item and an offset within it by walking cumulative end times.
    // For [video 5000, image 2000] and a position of 6000, the first end is 5000, below 6000. The
    // second end is 7000, beyond 6000, so the image is chosen with offset 2000 - 1000 = 1000. A
    // position past the total fires no callback and leaves currentTime at 0.
    fun findMediaAt(duration: Int, callback: (Long, MediaData) -> Unit) {
        currentTime = 0L
        for (i in mediaList.indices) {
            val before = mediaList.subList(0, i + 1).sumOf {
                if (it.type == 0) {
                    it.getDuration().toDouble()
                } else {
                    imageDuration.toDouble()
                }
            }
            // An exact hit on an item's end moves to the next item at offset 0.
            if (before == duration.toDouble()) {
                // Landing exactly on the end of the last item wraps to the start. stop
                // also cancels the timer.
                if (i == mediaList.size - 1) {
                    stop()
                    // stop has reset videoIndex to 0, so tmp is the first item.
                    val tmp = getCurrentMedia()
                    if (tmp.type == 0) {
                        callback(0, tmp)
                    } else {
                        imageShowing = true
                        callback(0, tmp)
                        imageShowTime = 0
                    }
                    currentTime = 0L
                } else {
                    videoIndex = i + 1
                    val tmp = getCurrentMedia()
                    if (tmp.type == 0) {
                        callback(0, tmp)
                    } else {
                        imageShowing = true
                        callback(0, tmp)
                        imageShowTime = 0L
                    }
                    currentTime = duration.toLong()
                }
                break
            } else if (before > duration) {
                videoIndex = i
                val tmp = getCurrentMedia()
                if (tmp.type == 0) {
                    callback((tmp.getDuration() - (before - duration)).toLong(), tmp)
                } else {
                    imageShowing = true
                    callback((imageDuration - (before - duration)).toLong(), tmp)
                    imageShowTime = (imageDuration - (before - duration.toDouble())).toLong()
                }
                currentTime = duration.toLong()
                break
            }
        }
    }

    private fun startNativeTrim(commands: ArrayList<String>, targetPath: String) {
        val duration: Long
        if (useRatio) {
            // In ratio mode the expected length is the kept span. Otherwise it is the clip length
            // minus the span from startTime to endTime. For a 10000 clip with times 3000 and 6000,
            // that is 7000.
            duration = (endRatio - startRatio).toLong()
        } else {
            duration = (getCurrentMedia().getDuration() - endTime + startTime).toLong()
        }
        // The result callback posts to trimResultData, and the progress callback stores its value
        // in selectedIndex before posting it.
        trimTask = FfmpegRunner(commands.toTypedArray(), duration, { result ->
            trimResultData.postValue(Triple(result, targetPath, duration))
        }, { index ->
            selectedIndex = index
            progressData.postValue(selectedIndex)
        })
        trimTask?.start()
    }

    fun startExport() {
        val commands = ArrayList<String>()
        val filesDir = StoragePaths.instance.getTrimThumbDir()
        // The extension is the text after the last dot of the source path, and the millisecond
        // stamp keeps the output names apart.
        val extension = getCurrentMedia().path.split(".").last()
        val stamp = System.currentTimeMillis()
        val targetPath = "$filesDir/video_trim_$stamp.$extension"
        if (useRatio) {
            // A full-clip range means nothing to cut, so the source display path is posted as a
            // success without running ffmpeg.
            if (startRatio == 0f && endRatio == getCurrentMedia().getDuration().toFloat()) {
                val duration = getCurrentMedia().getDuration()
                trimResultData.postValue(Triple(true, getCurrentMedia().getDisplayPath(), duration))
            } else {
                val trimFunc = FfmpegCommands.instance.buildTrimCommand(getCurrentMedia().getDisplayPath(), startRatio.toDouble(), endRatio.toDouble(), targetPath)
                commands.addAll(trimFunc)
                startNativeTrim(commands, targetPath)
            }
        } else {
            if (startTime == endTime) {
                val duration = getCurrentMedia().getDuration()
                trimResultData.postValue(Triple(true, getCurrentMedia().getDisplayPath(), duration))
            } else {
                val trimFunc: ArrayList<String>
                // When startTime is 0, buildTrimCommand runs from endTime to the clip end.
                // Otherwise the audio-aware builder gets both times plus hasVideo.
                if (startTime == 0f) {
                    trimFunc = FfmpegCommands.instance.buildTrimCommand(getCurrentMedia().getDisplayPath(), endTime.toDouble(), getCurrentMedia().getDuration().toDouble(), targetPath)
                } else {
                    trimFunc = FfmpegCommands.instance.buildTrimCommandWithAudio(getCurrentMedia().getDisplayPath(), startTime.toDouble(), endTime.toDouble(), getCurrentMedia().hasVideo(), targetPath)
                }
                commands.addAll(trimFunc)
                startNativeTrim(commands, targetPath)
            }
        }
    }

    fun initVideoMode(autoPlay: Boolean) {
        // The useRatio setter resets the ranges, then the lines below overwrite them. The ratio
        // pair spans the whole clip, and both times sit at the midpoint (4500 for a 9000 clip).
        // Export in time mode would then see equal times and keep the whole clip.
        useRatio = true
        this.autoPlay = autoPlay
        startRatio = 0f
        endRatio = getCurrentMedia().getDuration().toFloat()
        startTime = getCurrentMedia().getDuration() / 2f
        endTime = startTime
    }

}
