/*
 * Runs a real export end to end. setUp builds the editor with a generated 4 s portrait clip and a
 * red photo, then adds a yellow sticker shown from 1 to 2 s. Each test invokes the 720 export and
 * builds the progress screen from the intent the editor started. Native graphics mode makes
 * bitmaps render for real, and results are checked on the written files through TestMedia's probe
 * and seconds helpers and on the output folder's contents. The tests cover a plain export, a
 * second pass that mixes in a song, and cancelling partway through.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.addVideoMetadata;
import static com.fenvovel.videoeditor.TestMedia.clip;
import static com.fenvovel.videoeditor.TestMedia.outputFolder;
import static com.fenvovel.videoeditor.TestMedia.probe;
import static com.fenvovel.videoeditor.TestMedia.run;
import static com.fenvovel.videoeditor.TestMedia.seconds;
import static com.fenvovel.videoeditor.TestMedia.song;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;

import app.editor.ExportVideoAction;
import app.editor.ViewIds;
import app.media.picker.MediaData;
import app.model.Song;
import com.fenvovel.videoeditor.common.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private EditVideoActivity editor;
    /**
     * Folder the exports are written to. Tests count its files, so a file left over from a pass
     * would change their results.
     */
    private final File outDir = outputFolder();

    /** A 4 s portrait clip, a photo shown 3 s, a sticker from 1 to 2 s, flipped. */
    @Before
    public void setUp() throws Exception {
        // 240x320 makes the clip portrait. Its size and duration are registered too, because the
        // shadow retriever knows only what is added.
        File clip = clip(tmp.getRoot(), "clip.mp4", 240, 320, 4, false);
        File photo = new File(tmp.getRoot(), "photo.jpg");
        // A single red 300x400 frame from ffmpeg's lavfi color source.
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=red:size=300x400", "-frames:v", "1", photo.getPath());
        addVideoMetadata(clip.getPath(), 240, 320);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ArrayList<MediaData> media = new ArrayList<>();
        // The clip item carries its 4000 ms length. The photo's is 0 and comes from the editor.
        media.add(new MediaData(1, clip.getPath(), "t", 0, 0, clip.getPath(), 4000, false, false, false, "", 0));
        media.add(new MediaData(2, photo.getPath(), "t", 0, 1, photo.getPath(), 0, false, false, false, "", 0));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_media", media);
        editor = Robolectric.buildActivity(EditVideoActivity.class, new Intent().putExtra("key_bundle", bundle)).setup().get();
        // Runs the posted startup work before the editor is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // The export length checked below, 7 s, is the 4 s clip plus 3 s, which matches the
        // argument passed here.
        editor.seekTo(3);
        editor.onAddText();
        Bitmap star = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        star.eraseColor(Color.YELLOW);
        // Added straight to the video container with a 1000–2000 ms range, the same container the
        // sticker tool fills.
        StickerView sticker = new StickerView(editor);
        sticker.setBitmap(star, 120, 160);
        sticker.setTimeRange(1000, 2000);
        ((ConstraintLayout) editor.findViewById(ViewIds.video_container)).addView(sticker);
    }

    /** Exports at 720 and runs the progress screen until it hands over; returns it. */
    private ProgressActivity export(boolean waitForEnd) throws Exception {
        // Starting the export only records a ProgressActivity intent, and the test builds that
        // activity itself from the recorded intent.
        new ExportVideoAction(editor).invoke(720);
        Intent progress = shadowOf(editor).getNextStartedActivity();
        assertEquals(ProgressActivity.class.getName(), progress.getComponent().getClassName());
        ProgressActivity activity = Robolectric.buildActivity(ProgressActivity.class, progress).setup().get();
        // With waitForEnd set, this blocks until the progress screen finishes, after it has
        // started the preview.
        if (waitForEnd) waitFor(activity::isFinishing);
        return activity;
    }

    private String previewPath(ProgressActivity activity) {
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the exported file's path as key_path inside key_bundle.
        return preview.getBundleExtra("key_bundle").getString("key_path");
    }

    @Test
    public void exportsTheProjectAt720AndOpensPreview() throws Exception {
        String path = previewPath(export(true));

        // A plain export is named video_ plus six numeric groups and sits directly in the output
        // folder.
        assertTrue(new File(path).getName().matches("video_\\d{4}(_\\d\\d){5}\\.mp4"));
        assertEquals(outDir, new File(path).getParentFile());
        // The first token of the height probe must be 720.
        assertEquals("720", probe(path, "stream=height").split("\\s+")[0]);
        // 4 s of clip plus 3 s of photo, within 0.3 s.
        assertEquals(7.0, seconds(path), 0.3);
    }

    @Test
    public void withMusicTheSecondPassAddsTheSongAndDropsTheFirstFile() throws Exception {
        File mp3 = song(tmp.getRoot(), "song.mp3", 440, 10);
        // Adding a 10 s, 440 Hz song to the project brings in the second, music-mixing pass.
        EditVideoActivity.getViewModelOf(editor).addMusic(new Song("1", mp3.getPath(), 10000, "song", false, false, null, 0, 10000));

        String path = previewPath(export(true));

        // The second pass's name carries milliseconds, so it never takes the first pass's name.
        assertTrue(new File(path).getName().matches("video_\\d{4}(_\\d\\d){5}_\\d{3}\\.mp4"));
        // The second stream listed must be audio.
        assertEquals("audio", probe(path, "stream=codec_type").split("\\s+")[1]);
        File[] files = outDir.listFiles();
        // Waits up to 5 s for the first pass's file to be deleted, leaving only the final file.
        for (int i = 0; i < 50 && files.length > 1; i++, files = outDir.listFiles()) Thread.sleep(100);
        assertEquals(1, files.length);
        assertEquals(path, files[0].getPath());
    }

    @Test
    public void backDuringExportLeavesNoFile() throws Exception {
        // Passes 120 where setUp passed 3, so that the export is still running when Back is
        // pressed below.
        editor.seekTo(120);
        ProgressActivity activity = export(false);
        // One file in the folder shows that the export has begun writing.
        waitFor(() -> outDir.list() != null && outDir.list().length == 1);

        // Back asks first, and Yes cancels the export.
        activity.onBackPressed();
        activity.findViewById(ViewIds.yesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Polls up to 5 s for the partial file to be removed, then checks that no preview was
        // started.
        for (int i = 0; i < 50 && outDir.list().length > 0; i++) Thread.sleep(100);
        assertEquals(0, outDir.list().length);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
