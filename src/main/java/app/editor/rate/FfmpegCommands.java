/*
 * Builds FFmpeg argument lists for trimming video from times given in milliseconds, which are
 * divided by 1000 to give seconds. buildTrimCommand keeps a single span, while
 * buildTrimCommandWithAudio drops the span from cutStart to cutEnd and joins the parts before and
 * after it. Each list starts with -y, so an existing output file is overwritten.
 */
package app.editor.rate;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FfmpegCommands {
    public static final FfmpegCommands instance = new FfmpegCommands();

    public final ArrayList<String> buildTrimCommand(String input, double startTime, double endTime, String output) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "outPut");
        // Example: startTime 2000 and endTime 5000 give -ss 2.0 -t 3.0, keeping seconds 2 to 5;
        // audio is copied as is and video re-encoded with libx264.
        return CollectionsKt.arrayListOf(new String[]{"-y", "-i", input, "-ss", Double.toString(startTime / ((double) 1000)), "-t", Double.toString((endTime - startTime) / ((double) 1000)), "-c:a", "copy", "-c:v", "libx264", "-preset", "ultrafast", "-strict", "-2", output});
    }

    public final ArrayList<String> buildTrimCommandWithAudio(String input, double cutStart, double cutEnd, boolean hasAudio, String output) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "outPut");
        if (hasAudio) {
            // Keeps 0 to cutStart and cutEnd to the end of both streams, and resets the tail's
            // timestamps so it follows the head. Example: cutStart 3000 and cutEnd 7000 drop
            // seconds 3 to 7. Audio is re-encoded to AAC because filtered audio cannot be
            // stream-copied.
            return CollectionsKt.arrayListOf(new String[]{"-y", "-i", input, "-filter_complex", "[0:v]trim=duration=" + (cutStart / 1000.0d) + "[av];[0:a]atrim=duration=" + (cutStart / 1000.0d) + "[aa];[0:v]trim=start=" + (cutEnd / 1000.0d) + ",setpts=PTS-STARTPTS[dv];[0:a]atrim=start=" + (cutEnd / 1000.0d) + ",asetpts=PTS-STARTPTS[da];[av][dv]concat[outv];[aa][da]concat=v=0:a=1[outa]", "-map", "[outv]", "-map", "[outa]", "-c:v", "libx264", "-preset", "ultrafast", "-c:a", "aac", output});
        } else {
            // Only video is trimmed and joined here with a=0, so no [0:a] stream is referenced.
            return CollectionsKt.arrayListOf(new String[]{"-y", "-i", input, "-filter_complex", "[0:v]trim=duration=" + (cutStart / 1000.0d) + "[av];[0:v]trim=start=" + (cutEnd / 1000.0d) + ",setpts=PTS-STARTPTS[dv];[av][dv]concat=v=1:a=0[video]", "-map", "[video]", "-c:v", "libx264", "-preset", "ultrafast", output});
        }
    }
}
