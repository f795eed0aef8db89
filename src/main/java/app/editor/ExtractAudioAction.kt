/*
 * Trims the selected part of the current music and returns it to the caller. Ranges under 3000 ms
 * are rejected with a toast. A full-length selection returns the original track without
 * processing. Any other range is cut by stream copy into the cache directory, and
 * MusicResultHandler receives the result.
 */
package app.editor

import android.os.Bundle
import app.editor.rate.FfmpegRunner
import com.fenvovel.videoeditor.MusicActivity
import com.fenvovel.videoeditor.R
import android.widget.Toast
import app.ui.ActivityNav
import java.io.File

class ExtractAudioAction(activity: MusicActivity) : () -> Unit by GuidanceFunction0(activity)

fun GuidanceFunction0(activity: MusicActivity): () -> Unit = extract@{
    val start = activity.startTime
    val end = activity.endTime
    /**
     * Times are in milliseconds, so 3000 is three seconds.
     */
    if (end - start < 3000) {
        Toast.makeText(activity, activity.getString(R.string.minimum), Toast.LENGTH_SHORT).show()
        return@extract
    }
    val music = activity.playbackHelper
    /**
     * This branch is taken only when the selection covers the whole track, so no file is produced.
     */
    if (start == 0L && music != null && end == music.duration) {
        val args = Bundle()
        args.putParcelable("key_music", activity.playbackHelper)
        ActivityNav.finishWithResult(activity, args)
        return@extract
    }
    val outputPath = File(activity.cacheDir?.absolutePath
        + "/" + "audio_extract_" + System.currentTimeMillis() + ".mp4").absolutePath
    val inputPath = activity.playbackHelper?.path ?: ""
    /**
     * Times become seconds: 2500 to 10000 gives "-ss 2.5 -t 7.5". "-vn" drops video and "copy"
     * keeps the audio without re-encoding.
     */
    val commands = arrayListOf("-y", "-i", inputPath,
        "-ss", "${start / 1000f}", "-t", "${(end - start) / 1000f}", "-vn", "-c:a", "copy", outputPath)
    val duration = activity.endTime - activity.startTime
    /**
     * The runner is stored on the activity before start, so it stays reachable while it runs.
     */
    activity.sessionHolder = FfmpegRunner(commands.toTypedArray(), duration,
        MusicResultHandler(activity, outputPath) as (Boolean) -> Unit, NoOpIntHandler.instance as (Int) -> Unit)
    activity.sessionHolder?.start()
}
