/*
 * Builds an ffmpeg-style argument list that joins the editor's media list into one timestamped MP4
 * under DCIM/VideoMaker, overlays each sticker view as a timed image, and opens ProgressActivity
 * with it. First each media item becomes a VideoConcatObject and each sticker bitmap is written to
 * the private "extract" directory as a BorderInfo. Then the inputs, the filter graph and the
 * encoder options are assembled. Input order fixes the stream indices used in the graph: media
 * items are 0..n-1, stickers n..n+m-1, and the silent anullsrc source is n+m. The bundle also
 * carries the song paths, the total duration, and key_shortest, which is true when the summed song
 * durations reach the total duration.
 */
package app.editor

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.exifinterface.media.ExifInterface
import com.fenvovel.videoeditor.common.StickerView
import app.model.BorderInfo
import app.model.VideoConcatObject
import com.fenvovel.videoeditor.EditVideoActivity
import com.fenvovel.videoeditor.ProgressActivity
import com.fenvovel.videoeditor.base.VideoApplication
import app.ui.ActivityNav
import app.gallery.VideoTrimmer
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * These read-only aliases let the builder read a VideoTrimmer's output size and music list as
 * width, height and songs.
 */
private val VideoTrimmer.width get() = outputWidth
private val VideoTrimmer.height get() = outputHeight
private val VideoTrimmer.songs get() = getMusics()

/**
 * The invoke call is delegated to the lambda from GuidanceFunction1, so each call with a size runs
 * one full export for the activity captured here.
 */
class ExportVideoAction(activity: EditVideoActivity) : (Int) -> Unit by GuidanceFunction1(activity)

/**
 * intValue is the target size. minScale is the smaller of intValue/width and intValue/height, so
 * the longer side becomes intValue: 1920x1080 with 720 gives min(0.375, 0.667) = 0.375, which is
 * 720x405.
 */
fun GuidanceFunction1(activity: EditVideoActivity): (Int) -> Unit = { intValue ->
    val dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    val destDir = File(dcimPath, "VideoMaker")
    if (!destDir.exists()) { destDir.mkdirs() }
    val mOutputFilePath = destDir.absolutePath + "/" +
        StringBuilder("video_")
            .append(SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH).format(Date()))
            .append(".mp4").toString()


    val mInfos = arrayListOf<VideoConcatObject>()
    EditVideoActivity.getViewModelOf(activity).mediaList.forEach { videoInfo ->
        mInfos.add(
            VideoConcatObject(
                videoInfo.displayPath,
                activity.viewModel.width,
                activity.viewModel.height,
                0, 0,
                videoInfo.type,
                (activity.viewModel.getImageDuration() / 1000),
                if (videoInfo.type == 1) {
                    // Only still images (type 1) get a rotation from their EXIF data; all other
                    // items use 0.
                    val imagePath = videoInfo.displayPath
                    try {
                        // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Any other
                        // value, and the default of 1, map to 0.
                        when (ExifInterface(imagePath).getAttributeInt("Orientation", 1)) {
                            3 -> 180
                            6 -> 90
                            8 -> 270
                            else -> 0
                        }
                    } catch (e: IOException) {
                        // An unreadable image is exported unrotated rather than aborting the
                        // export.
                        e.printStackTrace()
                        0
                    }
                } else 0,
                videoInfo.hasVideo()
            )
        )
    }
    val minScale = minOf(intValue / activity.viewModel.width.toFloat(), intValue / activity.viewModel.height.toFloat())

    val mLogoInfos = arrayListOf<BorderInfo>()
    val containerI = activity.findViewById<ConstraintLayout>(ViewIds.video_container)
    for (i in 0 until containerI.childCount) {
        // Every child of video_container is cast to StickerView, so any other child type throws
        // ClassCastException here.
        val sticker = activity.findViewById<ConstraintLayout>(ViewIds.video_container).getChildAt(i) as StickerView
        val stickerMapBitmap = sticker.bitmap
        // This is the same size as videoW x videoH below, so each sticker image is scaled to the
        // full output frame.
        val iconWidth = (activity.viewModel.width * minScale).toInt()
        val iconHeight = (activity.viewModel.height * minScale).toInt()
        // A sticker with no bitmap leaves iconBitmap null, and the block below then skips that
        // sticker.
        val iconBitmap = stickerMapBitmap?.let { Bitmap.createScaledBitmap(it, iconWidth, iconHeight, false) }
        val iconName = "icon_${i}.jpg"
        // Files are named by child index, so each export overwrites the previous export's icon_N
        // files.
        val directory = ContextWrapper(VideoApplication.context).getDir("extract", Context.MODE_PRIVATE)
        val iconFile = File(directory.absolutePath, iconName)
        var iconStream: FileOutputStream? = null
        try {
            iconStream = FileOutputStream(iconFile)
            // Compression or open failures are only logged, and execution continues to the PNG
            // rewrite.
            iconBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, iconStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                iconStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The path is kept so the PNG rewrite below targets the same file.
        val iconPath = iconFile.absolutePath

        // The same file is rewritten as PNG from the unscaled bitmap, replacing the JPEG. A null
        // bitmap throws IllegalArgumentException; when the file cannot be written, the sticker
        // is skipped.
        val file = File(iconPath)
        try {
            val maps: Bitmap? = stickerMapBitmap
            if (maps == null) {
                throw IllegalArgumentException("Image should not be null")
            } else {
                if (!file.exists()) {
                    file.createNewFile()
                }
                val fileOutputStream = FileOutputStream(file)
                val bos = BufferedOutputStream(fileOutputStream, 4 * 1024)
                // The PNG is written from the unscaled bitmap. The filter graph rescales it to the
                // BorderInfo width and height.
                maps.compress(Bitmap.CompressFormat.PNG, 100, bos)
                bos.close()
                fileOutputStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A skipped sticker adds no BorderInfo, so logo indices in the graph follow mLogoInfos
            // order, not child index.
            continue
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            continue
        }
        // Position is fixed at 0,0, so every overlay starts at the frame's top-left. The start and
        // end times are later divided by 1000f for the enable expression.
        mLogoInfos.add(
            BorderInfo(0, 0, file.absolutePath, iconBitmap?.width
            ?: 0, iconBitmap?.height ?: 0, true, sticker.startTime, sticker.endTime)
        )

    }

    val videoW = (activity.viewModel.width * minScale).toInt()
    val videoH = (activity.viewModel.height * minScale).toInt()

    val isFlip = activity.flipScale == -1f
    val rotation = activity.rotation.toInt()

    val commands = arrayListOf<String>().also { it.add("-y") }
    val inputs = arrayListOf<String>()
    mInfos.forEach {
        // Type 0 items are videos read as-is. Other items are still images looped for their
        // duration in seconds.
        if (it.type == 0) inputs += listOf("-i", it.path)
        else inputs += listOf("-loop", "1", "-t", "${it.duration}", "-i", it.path)
    }

    if (mLogoInfos.isNotEmpty()) {
        mLogoInfos.forEach {
            // Each sticker is a looped one-second still input. Its visibility is controlled by the
            // overlay enable expression, not by this length.
            inputs += listOf("-loop", "1", "-t", "1", "-i", it.uri)
        }
    }
    commands.addAll(inputs)
    commands.addAll(listOf("-f", "lavfi", "-t", "0.1", "-i", "anullsrc"))

    commands += "-filter_complex"
    val scaleStr = if (rotation == 90 || rotation == 270) "${videoH}:${videoW}" else "${videoW}:${videoH}"
    val sarStr = if (rotation == 90 || rotation == 270) "${videoH}/${videoW}" else "${videoW}/${videoH}"
    var scaleFilterStr = ""
    var auStr = ""
    mInfos.forEachIndexed { index, it ->
        if (it.type == 0) {
            // A video with audio uses its own stream; otherwise it borrows the silent input. With
            // 2 media and 1 sticker, the silent input is 3, giving "[v1][3:a]".
            auStr = StringBuilder(auStr).append(
                if (it.hasAudio) "[v$index][$index:a]" else "[v$index][${mInfos.size + mLogoInfos.size}:a]"
            ).toString()
            // Scaling with increase and then cropping fills the frame exactly. For 90 and 270
            // degrees, width and height are swapped first so the output after transpose is videoW
            // x videoH. transpose=1 turns clockwise, two transpose=2 steps make 180, and
            // transpose=3 turns clockwise with a flip, so the 270 flip is handled after it.
            scaleFilterStr += "[$index]scale=$scaleStr:force_original_aspect_ratio=increase,crop=$scaleStr,setdar=$sarStr" +
                (if (isFlip && rotation != 270) ",hflip" else "") +
                when (rotation) {
                    90 -> ",transpose=1"
                    180 -> ",transpose=2,transpose=2"
                    270 -> StringBuilder(",transpose=3").append(if (isFlip) ",hflip,vflip" else ",hflip").toString()
                    else -> ""
                } + "[v$index]"
        } else {
            // Still images always take their audio from the silent input.
            auStr = StringBuilder(auStr).append("[v$index][${mInfos.size + mLogoInfos.size}:a]").toString()
            scaleFilterStr += "[$index]scale=$scaleStr:force_original_aspect_ratio=increase,crop=$scaleStr,setdar=$sarStr" +
                (if (isFlip && rotation != 270) ",hflip" else "") +
                when (rotation) {
                    90 -> ",transpose=1"
                    180 -> ",transpose=2,transpose=2"
                    270 -> StringBuilder(",transpose=3").append(if (isFlip) ",hflip,vflip" else ",hflip").toString()
                    else -> ""
                } + "[v$index]"
        }
        // Semicolons separate the filter chains; concat then needs one [vN][x:a] pair per item in
        // order.
        scaleFilterStr += ";"
    }
    scaleFilterStr += auStr + "concat=n=${mInfos.size}:v=1:a=1[video][a]${if (mLogoInfos.isNotEmpty()) ";" else ""}"
    if (mLogoInfos.isNotEmpty()) {
        // Each logo input is scaled to its BorderInfo size. A single logo overlays [video]
        // directly. Several logos chain through [videowithN], and the last one writes [video]:
        // with 3 logos this is video+logo0 to videowith0, then videowith0+logo1 to videowith1,
        // then videowith1+logo2 to video.
        scaleFilterStr = StringBuilder(scaleFilterStr).apply {
            var scaleLogos = ""
            for (i in 0 until mLogoInfos.size) {
                scaleLogos += "[${mInfos.size + i}:v]scale=${mLogoInfos[i].width}:${mLogoInfos[i].height}[logo$i];"
            }
            if (mLogoInfos.size == 1) {
                // Millisecond times become seconds, so 1500 and 4000 give between(t,1.5,4.0).
                scaleLogos += "[video][logo0]overlay=${mLogoInfos[0].left}:${mLogoInfos[0].top}:enable='between(t,${mLogoInfos[0].timeStart / 1000f},${mLogoInfos[0].timeEnd / 1000f})',format=yuv420p[video]"
            } else {
                for (i in mLogoInfos.indices) {
                    scaleLogos += if (i == 0) {
                        StringBuilder("[video][logo$i]overlay=").append(mLogoInfos[i].left).append(':').append(mLogoInfos[i].top).append(":enable='between(t,${mLogoInfos[i].timeStart / 1000f},${mLogoInfos[i].timeEnd / 1000f})'[videowith$i];").toString()
                    } else if (i > 0 && i < mLogoInfos.size - 1) {
                        StringBuilder("[videowith").append(i - 1).append("][logo").append(i).append("]overlay=").append(mLogoInfos[i].left).append(':').append(mLogoInfos[i].top).append(":enable='between(t,${mLogoInfos[i].timeStart / 1000f},${mLogoInfos[i].timeEnd / 1000f})'[videowith$i];").toString()
                    } else {
                        StringBuilder("[videowith").append(i - 1).append("][logo").append(i).append("]overlay=").append(mLogoInfos[i].left).append(':').append(mLogoInfos[i].top).append(":enable='between(t,${mLogoInfos[i].timeStart / 1000f},${mLogoInfos[i].timeEnd / 1000f})',format=yuv420p[video]").toString()
                    }
                }
            }
            // The logo chains are appended after the concat chain, which ends with ";" only when
            // logos exist.
            append(scaleLogos)
        }.toString()
    }
    commands += scaleFilterStr
    val encodeCommands = arrayOf("-map", "[video]","-map", "[a]",
        "-r", "24", "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast",
        "-c:a", "aac", mOutputFilePath)
    commands.addAll(encodeCommands)
    val args = Bundle()
    args.putStringArrayList("key_cmd", commands)
    args.putStringArrayList("key_audio", ArrayList(activity.viewModel.songs.map { it.path }))
    args.putLong("key_duration", activity.viewModel.getTotalDuration().toLong())
    args.putBoolean("key_shortest", activity.viewModel.songs.sumOf { it.duration.toInt() } >= activity.viewModel.getTotalDuration())
    ActivityNav.open(activity, ProgressActivity::class.java, args)
}
