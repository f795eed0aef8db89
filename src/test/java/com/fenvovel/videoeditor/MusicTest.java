/*
 * Robolectric tests of the music screen. setUp registers the fake media store provider, makes two
 * 10 s sine-tone songs with ffmpeg, and records each one in the audio table and in
 * ShadowMediaPlayer. It then starts the activity and waits until its adapter lists both songs.
 * select and pickRange act on the first row: a click on its top area selects it, and pickRange
 * drags the range bar's thumbs with synthesized touches. Each test then presses apply and reads
 * the Song that the activity returns in its result bundle, or it checks the toast when the range
 * is refused.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.addToMediaStore;
import static com.fenvovel.videoeditor.TestMedia.row;
import static com.fenvovel.videoeditor.TestMedia.seconds;
import static com.fenvovel.videoeditor.TestMedia.song;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Method;

import app.editor.ViewIds;
import app.editor.adapter.SongListAdapter;
import app.model.Song;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MusicActivity activity;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        for (int i = 1; i <= 2; i++) {
            // The tones are 220 Hz and 440 Hz, so the two files differ, and both last 10 s to
            // match the DURATION column of 10000 ms.
            File mp3 = song(tmp.getRoot(), "song" + i + ".mp3", 220 * i, 10);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, mp3.getPath());
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, mp3.getName());
            values.put(MediaStore.Audio.Media.DURATION, 10000);
            values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            // Gives the shadow player a 10000 ms duration and no preparation delay for the exact
            // path the activity will hand it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
            addToMediaStore(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // The song list is filled from the media store after setup returns, so the test polls the
        // main looper until both rows exist.
        waitFor(() -> activity.getAdapter().getItemCount() == 2);
    }

    /** Selects the first song; returns its row. */
    private View select() throws Exception {
        // row scrolls the list and waits until the first row is laid out before its views are
        // looked up.
        View row = row(activity.findViewById(ViewIds.recycle_music), 0);
        row.findViewById(ViewIds.constrains_top).performClick();
        return row;
    }

    /** Selects the first song and drags its range bar's thumbs to start..end in ms; returns the row. */
    private View pickRange(float start, float end) throws Exception {
        View row = select();
        TrimVideoTimeline bar = row.findViewById(ViewIds.ranger_bar);
        // Thumb positions are computed from the width, which stays zero until the bar has been
        // laid out.
        waitFor(() -> bar.getWidth() > 0);
        // The thumb radius is only reachable through this non-public getter. The thumbs are inset
        // by that radius at each edge, so the usable track is the width minus two radii.
        Method radius = TrimVideoTimeline.class.getDeclaredMethod("getMRadiusThumb");
        radius.setAccessible(true);
        // Worked example: width 400 and r 20 give a track of 360. With maxValue 10000, an end of
        // 7000 maps to x = 20 + 360 * 0.7 = 272.
        float r = (Float) radius.invoke(bar), track = bar.getWidth() - 2 * r;
        // The drags assume the thumbs start at the two ends of the track. The end thumb is grabbed
        // at the right edge (r + track), and then the start thumb is grabbed at the left edge (r).
        drag(bar, r + track, r + track * end / bar.maxValue);
        drag(bar, r, r + track * start / bar.maxValue);
        return row;
    }

    /**
     * Sends a down, a move and an up event at the view's vertical middle, 10 ms apart, so the bar
     * sees one complete drag from from to to.
     */
    private static void drag(View view, float from, float to) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void listsSongsAndAppliesTheCutRange() throws Exception {
        SongListAdapter adapter = activity.getAdapter();
        // The rows follow the insertion order of the media store, song1 before song2.
        assertEquals("song1.mp3", adapter.songs.get(0).name);
        assertEquals("song2.mp3", adapter.songs.get(1).name);

        // A 2000..7000 ms range should yield a 5000 ms song.
        pickRange(2000f, 7000f).findViewById(ViewIds.tvApply).performClick();
        // The cut does not finish within the click, so the test polls until the activity finishes.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Song song = shadowOf(activity).getResultIntent().getBundleExtra("key_bundle").getParcelable("key_music");
        // The returned duration may differ from 5000 by up to 20 ms, and ffprobe's measured length
        // of the written file must be within 0.3 s of 5 s.
        assertEquals(5000, song.duration, 20);
        assertEquals(5.0, seconds(song.path), 0.3);
    }

    @Test
    public void fullLengthSongIsReturnedUncut() throws Exception {
        // With the full 0..10000 range no cut is made, so one idle of the main looper is enough
        // for the result.
        pickRange(0f, 10000f).findViewById(ViewIds.tvApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Song song = shadowOf(activity).getResultIntent().getBundleExtra("key_bundle").getParcelable("key_music");
        // The result points at the untouched source file rather than a new one.
        assertEquals(new File(tmp.getRoot(), "song1.mp3").getPath(), song.path);
        assertEquals(10000, song.duration);
    }

    @Test
    public void rangeUnderThreeSecondsIsRefused() throws Exception {
        // The bar keeps 3 s between its thumbs; a shorter range can only come from its listener.
        View row = select();
        ((TrimVideoTimeline) row.findViewById(ViewIds.ranger_bar)).valueChangeListener.onRangeChanged(2000f, 4000f);
        // 2000..4000 spans 2 s, which is under the 3 s minimum, so apply must only toast.
        row.findViewById(ViewIds.tvApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toast must carry the minimum-length message, and the screen must stay open.
        assertEquals(activity.getString(R.string.minimum), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
