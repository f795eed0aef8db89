package com.fenvovel.video_filter.ui.filter_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlFilterGroup;
import com.daasuu.gpuv.egl.filter.GlLookUpTableFilter;
import com.fenvovel.video_filter.custom_view.SeekBarStep;
import com.fenvovel.video_filter.custom_view.SeekBarWithText;
import com.fenvovel.video_filter.ui.pick_video.PickVideoForFilterActivity;
import com.fenvovel.videoeditor.PreviewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.editor.ViewIds;
import app.filter.shader.preset.WavyFilter;
import app.filter.type.LutType;
import app.video.filter.VideoData;

@RunWith(RobolectricTestRunner.class)
public class FilterVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's media store: a video table the picker reads. */
    public static class VideoProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video(_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, duration INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("video", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("video", null, values));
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
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private File video;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(VideoProvider.class, "media");
        video = new File(tmp.getRoot(), "clip.mp4");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=320x240:rate=24", "-f", "lavfi", "-i", "sine=duration=6",
                "-pix_fmt", "yuv420p", "-shortest", video.getPath());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getPath());
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "Camera");
        values.put(MediaStore.Video.Media.DURATION, 6000);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 200000, 200000, 200000);
    }

    /** Picks the clip from the gallery list and opens the filter screen with what the tap sent. */
    private FilterVideoActivity pickClip() throws Exception {
        PickVideoForFilterActivity picker = Robolectric.buildActivity(PickVideoForFilterActivity.class).setup().get();
        row(picker.findViewById(ViewIds.videoListView), 0).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(FilterVideoActivity.class.getName(), next.getComponent().getClassName());
        VideoData picked = (VideoData) next.getBundleExtra("key_bundle").getSerializable("VIDEO_PICKED_EXTRA_KEY");
        assertEquals(video.getPath(), picked.filePath);
        return Robolectric.buildActivity(FilterVideoActivity.class, next).setup().get();
    }

    /** Saves, waits for the preview, and returns the length in seconds of the video it shows. */
    private double export(FilterVideoActivity activity) throws Exception {
        activity.findViewById(ViewIds.imgDone).performClick();
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && PreviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        String path = shadowOf(activity).getNextStartedActivity().getBundleExtra("key_bundle").getString("key_path");
        File out = new File(path);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker"), out.getParentFile());
        assertTrue(out.getName(), out.getName().matches("video\\d+\\.mp4"));
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    @Test
    public void chosenEffectLutAndBrightnessGoToTheComposerAndSpeed2xHalvesTheVideo() throws Exception {
        FilterVideoActivity activity = pickClip();
        RecyclerView list = activity.findViewById(ViewIds.filterLv);
        row(list, 2).performClick(); // effect: WAVY
        activity.findViewById(ViewIds.filter).performClick();
        row(list, 1).performClick(); // LUT a01
        activity.findViewById(ViewIds.adjust).performClick();
        row(list, 0).performClick(); // brightness
        SeekBarWithText adjuster = activity.findViewById(ViewIds.seekBarAdjuster);
        assertEquals(View.VISIBLE, adjuster.getVisibility());
        float start = ((ViewGroup.MarginLayoutParams) adjuster.getLayoutParams()).getMarginStart() + 2 * (adjuster.thumbRadius + adjuster.trackPadding);
        float x = start + 0.705f * (adjuster.getWidth() - 2 * adjuster.thumbRadius - 2 * adjuster.trackPadding);
        adjuster.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0)); // 70 %
        activity.findViewById(ViewIds.speed).performClick();
        SeekBarStep speed = activity.findViewById(ViewIds.seekBarSpeed);
        waitFor(() -> speed.getWidth() > 0);
        int margin = ((ViewGroup.MarginLayoutParams) speed.getLayoutParams()).getMarginStart();
        speed.updateStepFromTouch(new SeekBarStep.TouchPoint(margin + 5 * (speed.getWidth() / 6))); // 2x

        assertEquals(3.0, export(activity), 0.3);

        Field f = FilterVideoActivity.class.getDeclaredField("videoEncoder");
        f.setAccessible(true);
        List<GlFilter> filters = ((GlFilterGroup) ((GPUMp4Composer) f.get(activity)).getFilter()).getFilters();
        assertEquals(3, filters.size());
        assertTrue(filters.get(0) instanceof WavyFilter);
        assertNotNull(((GlLookUpTableFilter) filters.get(1)).getBitmap());
        Field lut = FilterVideoActivity.class.getDeclaredField("lookupType");
        lut.setAccessible(true);
        assertEquals(LutType.a01, lut.get(activity));
        assertEquals(0.4f, ((GlBrightnessFilter) filters.get(2)).getBrightness(), 1e-4);
    }

    @Test
    public void speed1xKeepsTheLength() throws Exception {
        assertEquals(6.0, export(pickClip()), 0.3);
    }

    @Test
    public void saveIsRefusedWithUnder100MbFree() throws Exception {
        FilterVideoActivity activity = pickClip();
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 200000, 20000, 20000);
        activity.findViewById(ViewIds.imgDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.fenvovel.videoeditor.R.string.device_memory_full), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(ViewIds.loadingViewContainer).getVisibility());
    }
}
