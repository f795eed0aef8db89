/*
 * setUp fills the media store with two 10 s clips and a blue photo. page switches the pager and
 * returns the list of the picker fragment whose mode equals the page index. choose selects the
 * newest clip and then the photo before pressing done. The tests check three outcomes: the editor
 * started with both items in order, a trimmed clip passed on in place of the original, and the
 * choice returned as a result when the picker was opened from the editor.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.addToMediaStore;
import static com.fenvovel.videoeditor.TestMedia.clip;
import static com.fenvovel.videoeditor.TestMedia.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.editor.ViewIds;
import app.media.picker.MediaData;
import app.media.picker.MediaPickerFragment;

/** The video project picker: two clips and a photo from the media store, chosen in order. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String clipA, clipB, photo;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        clipA = clip(tmp.getRoot(), "a.mp4", 320, 240, 10, false).getAbsolutePath();
        clipB = clip(tmp.getRoot(), "b.mp4", 320, 240, 10, false).getAbsolutePath();
        // clipA's time of 2 beats clipB's time of 1, so clipA is the newest clip and is listed
        // first.
        addToMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clipA, "Camera", 10000, 2);
        addToMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, clipB, "Movies", 10000, 1);
        photo = photo(tmp.getRoot(), "photo.png", 400, 300, Color.BLUE).getAbsolutePath();
        // The photo gets time 3, and it is the only image, so the photo page has one row.
        addToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "Camera", 0, 3);
    }

    /**
     * Sleeps between looper runs, so work finishing on other threads can post back. Twenty rounds
     * give about 2 s of main-looper time.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView page(VideoActivity activity, int page) throws Exception {
        activity.pager.setCurrentItem(page);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Every fragment is cast to MediaPickerFragment, and a fragment of any other type
            // would throw. Mode 0 is the video page and mode 1 the photo page.
            if (((MediaPickerFragment) f).mode == page) return f.requireView().findViewById(ViewIds.rcv_media);
        }
        throw new AssertionError("no page " + page);
    }

    /** Opens the picker, chooses the first clip (newest) and then the photo, and presses done. */
    private VideoActivity choose(Intent intent) throws Exception {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        idle();
        RecyclerView videos = page(activity, 0);
        assertEquals(2, videos.getAdapter().getItemCount());
        // The view holder is taken without scrolling. This relies on page having idled long enough
        // for row 0 to be laid out.
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView photos = page(activity, 1);
        assertEquals(1, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(ViewIds.imgDone).performClick();
        idle();
        return activity;
    }

    @Test
    public void doneOpensTheEditorWithTheChoiceInOrder() throws Exception {
        VideoActivity activity = choose(new Intent());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<MediaData> media = next.getBundleExtra("key_bundle").getParcelableArrayList("key_media");
        assertEquals(2, media.size());
        assertEquals(clipA, media.get(0).path);
        assertEquals(10000, media.get(0).duration);
        // Type 1 marks the photo entry. The test only checks that its path names a non-empty file.
        assertEquals(1, media.get(1).type);
        assertTrue(new File(media.get(1).path).length() > 0);
    }

    @Test
    public void aClipTrimmedFromTheListGoesOnAsTheTrimmedFile() throws Exception {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        idle();
        RecyclerView videos = page(activity, 0);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Selects the clip first, then taps its trim icon, which must start the trim screen for a
        // result with request code 4.
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.imgTrimVideo).performClick();
        ShadowActivity.IntentForResult trim = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TrimVideoActivity.class.getName(), trim.intent.getComponent().getClassName());
        assertEquals(4, trim.requestCode);
        assertEquals(clipA, ((MediaData) trim.intent.getBundleExtra("key_bundle").getParcelable("key_path")).path);
        Bundle result = new Bundle();
        result.putString("key_output", "/trimmed.mp4");
        result.putDouble("key_duration", 4000);
        // Feeds back a fake trim result. The clip's display path and playback duration must then
        // come from key_output and key_duration.
        shadowOf(activity).receiveResult(trim.intent, Activity.RESULT_OK, new Intent().putExtra("key_bundle", result));
        activity.findViewById(ViewIds.imgDone).performClick();
        idle();
        MediaData clip = (MediaData) shadowOf(activity).getNextStartedActivity().getBundleExtra("key_bundle").getParcelableArrayList("key_media").get(0);
        assertEquals("/trimmed.mp4", clip.getDisplayPath());
        assertEquals(4000, clip.getPlaybackDuration());
    }

    @Test
    public void fromTheEditorTheChoiceGoesBack() throws Exception {
        Bundle bundle = new Bundle();
        // key_from_edit_video makes done return the choice under key_receiver as a result instead
        // of starting the editor.
        bundle.putString("key_from_edit_video", "key_from_edit_video");
        VideoActivity activity = choose(new Intent().putExtra("key_bundle", bundle));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<MediaData> media = shadowOf(activity).getResultIntent().getBundleExtra("key_bundle").getParcelableArrayList("key_receiver");
        assertEquals(clipA, media.get(0).path);
        assertEquals(1, media.get(1).type);
    }
}
