/*
 * Checks the multi-clip video preview. The test makes a silent 4 s clip with ffmpeg, registers its
 * size with the shadow metadata retriever and passes it twice as MediaData under key_media. It
 * then expects the seek bar and the duration label to show the summed 8000 ms and the last child
 * of the preview group to be a VideoPlayerView. Finally it expects a completion callback to move
 * playback to the second clip.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.addVideoMetadata;
import static com.fenvovel.videoeditor.TestMedia.clip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import app.editor.ViewIds;
import app.media.picker.MediaData;
import video.player.render.VideoPlayerView;

@RunWith(RobolectricTestRunner.class)
public class PreviewVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playsTheMediaListFromTheFirstClip() throws Exception {
        File clip = clip(tmp.getRoot(), "clip.mp4", 320, 240, 4, false);
        // The shadow retriever only answers for paths registered beforehand, so the clip's width,
        // height and zero rotation are given here.
        addVideoMetadata(clip.getPath(), 320, 240);
        ArrayList<MediaData> media = new ArrayList<>();
        // The 4000 ms duration of each entry is what the screen adds up: 4000 + 4000 = 8000.
        media.add(new MediaData(1, clip.getPath(), "t", 0, 0, clip.getPath(), 4000, false, false, false, "", 0));
        media.add(new MediaData(2, clip.getPath(), "t", 0, 0, clip.getPath(), 4000, false, false, false, "", 0));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_media", media);

        PreviewVideoActivity activity = Robolectric.buildActivity(PreviewVideoActivity.class, new Intent().putExtra("key_bundle", bundle)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(8000, ((SeekBar) activity.findViewById(ViewIds.seekBar_time)).getMax());
        // 8000 ms is shown as minutes and seconds, 00:08.
        assertEquals("00:08", ((TextView) activity.findViewById(ViewIds.tvDuration)).getText().toString());
        ViewGroup preview = activity.findViewById(ViewIds.gl_preview);
        assertTrue(preview.getChildAt(preview.getChildCount() - 1) instanceof VideoPlayerView);
        // Reporting completion of the current clip with a null player moves the view model's index
        // from 0 to 1.
        activity.onCompletion(null);
        assertEquals(1, activity.getViewModel().getCurrentIndex());
    }
}
