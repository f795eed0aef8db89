/*
 * Builds a description of a video file from its path: name, last-modified time, a day/month/year
 * date string and, for .mp4 files, a duration string read with MediaMetadataRetriever. All values
 * are fixed in the init block; a path that does not exist gives empty strings, false and 0.
 * LastModifiedComparator sorts instances by timestamp, and selected is the only mutable state.
 */
package app.model

import android.media.MediaMetadataRetriever
import java.io.File
import java.util.Calendar
import java.util.Comparator

class VideoFileInfo(path: String) {
    @JvmField public val path: String
    @JvmField public val fileName: String
    public val duration: String
    public val date: String
    public val isMp4: Boolean
    public val lastModified: Long
    @JvmField public var selected = false

    // Orders files newest first
    class LastModifiedComparator() : Comparator<VideoFileInfo>{
        public override fun compare(m1: VideoFileInfo, m2: VideoFileInfo): Int {
            // Passing m2 before m1 reverses the natural order, so larger timestamps sort first.
            return m2.lastModified.compareTo(m1.lastModified)
        }
    }

    init {
        // A missing file is not an error: the else branch fills every property with an empty
        // value.
        if (File(path).exists()) {
            this.path = path
            val f = File(this.path)
            fileName = f.name
            lastModified = f.lastModified()
            val c = Calendar.getInstance()
            c.setTimeInMillis(f.lastModified())
            // Calendar months are 0-based, hence the +1; no field is zero-padded here.
            date = "" + c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR)
            // The extension is everything from the last '.' in the file name, compared
            // case-insensitively with ".mp4".
            val s = fileName.substring(fileName.lastIndexOf(".").coerceAtLeast(0))
            isMp4 = s.lowercase() == ".mp4"

            if(isMp4){
                val retriever = MediaMetadataRetriever()
                val duration = try {
                    retriever.setDataSource(f.absolutePath)
                    // The duration is milliseconds as text; a missing value throws from !! and a
                    // non-number throws NumberFormatException, so construction fails.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong().toInt()
                } finally {
                    // In finally so the retriever is released even when reading throws.
                    retriever.release()
                }
                // Whole seconds; any remainder under 1000 ms is dropped.
                val s1 = duration / 1000
                // An hour or more gives hh:mm:ss, e.g. 3725 s gives "01:02:05"; otherwise mm:ss, e.g.
                // 125 s gives "02:05".
                if (s1 >= 3600) {
                    this.duration =
                        padZero((s1 / 3600).toString()) + ":" + padZero(((s1 % 3600) / 60).toString()) + ":" + padZero(((s1 % 3600) % 60).toString())
                } else {
                    this.duration =
                        padZero(((s1 % 3600) / 60).toString()) + ":" + padZero(((s1 % 3600) % 60).toString())
                }
            }else{
                duration = ""
            }

        } else {
            this.path = ""
            this.fileName = ""
            this.duration = ""
            this.date = ""
            this.isMp4 = false
            this.lastModified = 0
        }

    }

    /**
     * Pads one digit to two, e.g. "5" becomes "05"; longer strings such as "100" hours are
     * returned unchanged.
     */
    fun padZero(time: String): String {
        if (time.length < 2) {
            return "0$time"
        } else {
            return time
        }
    }


}
