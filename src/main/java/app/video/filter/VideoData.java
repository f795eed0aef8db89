/*
 * Value record of a video's file path, thumbnail string and duration, serializable and compared by
 * all three fields through equals and hashCode. hasAudio reads media metadata from the file path
 * on every call instead of storing the answer.
 */
package app.video.filter;

import android.media.MediaMetadataRetriever;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoData implements Serializable {
    public final String filePath;
    public final String thumb;
    public final long duration;

    /**
     * Opens a fresh MediaMetadataRetriever on each call. Only the exact value "yes" counts as
     * audio, and a missing key gives false. An exception from setDataSource reaches the caller,
     * while any exception from release in the finally block is swallowed so it cannot replace the
     * result.
     */
    public final boolean hasAudio() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.filePath);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            if (value != null) {
                if (Intrinsics.areEqual(value, "yes")) {
                    return true;
                }
            }

            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("VideoData(filePath=").append(this.filePath).append(", thumb=");
        builder = builder.append(this.thumb).append(", duration=");
        return builder.append(this.duration).append(")").toString();
    }

    @Override
    public int hashCode() {
        String filePath = this.filePath;
        int result = (filePath != null ? filePath.hashCode() : 0) * 31;
        String thumb = this.thumb;
        result = (result + (thumb != null ? thumb.hashCode() : 0)) * 31;
        long duration = this.duration;
        // The long is folded into an int by XOR of its high and low halves. For a duration of 5000
        // the high half is zero, so it adds 5000.
        return result + (int) (duration ^ duration >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoData) {
                VideoData other = (VideoData) o;
                if (Intrinsics.areEqual(this.filePath, other.filePath) && Intrinsics.areEqual(this.thumb, other.thumb) && this.duration == other.duration) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null filePath or thumb raises a NullPointerException naming the field; duration gets no
     * range check.
     */
    public VideoData(String filePath, String thumb, long duration) {
        if (filePath == null) {
            Intrinsics.throwJavaNpe("filePath");
            throw null;
        } else if (thumb == null) {
            Intrinsics.throwJavaNpe("thumb");
            throw null;
        } else {
            this.filePath = filePath;
            this.thumb = thumb;
            this.duration = duration;
        }
    }
}
