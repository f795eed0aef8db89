package com.fenvovel.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.editor.ViewIds;
import app.editor.adapter.SongListAdapter;
import app.model.Song;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's media store: an audio table the app queries with its own selection. */
    public static class AudioProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY, artist TEXT, title TEXT, _data TEXT, _display_name TEXT, duration INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString().trim();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private MusicActivity activity;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(AudioProvider.class, "media");
        for (int i = 1; i <= 2; i++) {
            File mp3 = new File(tmp.getRoot(), "song" + i + ".mp3");
            run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=" + (220 * i) + ":duration=10", mp3.getPath());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, mp3.getPath());
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, mp3.getName());
            values.put(MediaStore.Audio.Media.DURATION, 10000);
            values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        }
        activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        waitFor(() -> activity.getAdapter().getItemCount() == 2);
    }

    /** Selects the first song and lets its range bar report start..end in ms; returns the row. */
    private View pickRange(float start, float end) throws InterruptedException {
        RecyclerView list = activity.findViewById(ViewIds.recycle_music);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(ViewIds.constrains_top).performClick();
        ((com.fenvovel.videoeditor.common.TrimVideoTimeline) row.findViewById(ViewIds.ranger_bar)).valueChangeListener.onRangeChanged(start, end);
        return row;
    }

    @Test
    public void listsSongsAndAppliesTheCutRange() throws Exception {
        SongListAdapter adapter = activity.getAdapter();
        assertEquals("song1.mp3", adapter.songs.get(0).name);
        assertEquals("song2.mp3", adapter.songs.get(1).name);

        pickRange(2000f, 7000f).findViewById(ViewIds.tvApply).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Song song = shadowOf(activity).getResultIntent().getBundleExtra("key_bundle").getParcelable("key_music");
        assertEquals(5000, song.duration);
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", song.path));
        assertEquals(5.0, seconds, 0.3);
    }

    @Test
    public void fullLengthSongIsReturnedUncut() throws Exception {
        pickRange(0f, 10000f).findViewById(ViewIds.tvApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        Song song = shadowOf(activity).getResultIntent().getBundleExtra("key_bundle").getParcelable("key_music");
        assertEquals(new File(tmp.getRoot(), "song1.mp3").getPath(), song.path);
        assertEquals(10000, song.duration);
    }

    @Test
    public void rangeUnderThreeSecondsIsRefused() throws Exception {
        pickRange(2000f, 4000f).findViewById(ViewIds.tvApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.minimum), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
