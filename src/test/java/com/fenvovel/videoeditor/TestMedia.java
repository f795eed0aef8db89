package com.fenvovel.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: a fake media store, ffmpeg-made media, pictures, and waiting on the main looper. */
public final class TestMedia {
    private TestMedia() {
    }

    /**
     * The device's media store: a video, an images and an audio table with every column the tests fill;
     * a Uri's second path segment names the table, and an item Uri gives its row.
     */
    public static class MediaStoreProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            for (String table : new String[]{"video", "images", "audio"}) {
                db.execSQL("CREATE TABLE " + table + "(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_display_name TEXT,"
                        + " artist TEXT, title TEXT, duration INTEGER, is_music INTEGER, datetaken INTEGER, date_modified INTEGER)");
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String table = uri.getPathSegments().get(1);
            if (uri.getPathSegments().size() > 3) {
                return db.query(table, projection, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null);
            }
            return db.query(table, projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Adds a row to a table of the media store (which must be set up with {@link MediaStoreProvider}); returns its Uri. */
    public static Uri addToMediaStore(Uri table, ContentValues values) {
        return RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
    }

    /** Adds a video or photo row: its path, folder, duration and the time it was taken and modified. */
    public static Uri addToMediaStore(Uri table, String path, String folder, long duration, long time) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("bucket_display_name", folder);
        values.put("duration", duration);
        values.put("datetaken", time);
        values.put("date_modified", time);
        return addToMediaStore(table, values);
    }

    /** Runs a command (ffmpeg, ffprobe), asserts it succeeded and returns its trimmed output. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) output.append(line).append('\n');
        }
        assertEquals(output.toString(), 0, process.waitFor());
        return output.toString().trim();
    }

    /** What ffprobe says about the given entries (e.g. "stream=height") of a media file. */
    public static String probe(String path, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path);
    }

    /** The length of a media file in seconds. */
    public static double seconds(String path) throws Exception {
        return Double.parseDouble(probe(path, "format=duration"));
    }

    /** A test-pattern clip of the given size and length at 24 fps made with ffmpeg, with a sine tone if asked. */
    public static File clip(File dir, String name, int width, int height, int seconds, boolean withSound) throws Exception {
        File file = new File(dir, name);
        String picture = "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=24";
        if (withSound) {
            run("ffmpeg", "-y", "-f", "lavfi", "-i", picture, "-f", "lavfi", "-i", "sine=duration=" + seconds,
                    "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        } else {
            run("ffmpeg", "-y", "-f", "lavfi", "-i", picture, "-pix_fmt", "yuv420p", file.getPath());
        }
        return file;
    }

    /** Tells the shadow metadata retriever a clip's size, unrotated. */
    public static void addVideoMetadata(String path, int width, int height) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
    }

    /** A sine tone song made with ffmpeg. */
    public static File song(File dir, String name, int frequency, int seconds) throws Exception {
        File file = new File(dir, name);
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=" + frequency + ":duration=" + seconds, file.getPath());
        return file;
    }

    /** A real PNG of the given size, filled with one colour. */
    public static File photo(File dir, String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return savePng(bitmap, new File(dir, name));
    }

    public static File savePng(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** DCIM/VideoMaker, where the app saves what it makes. */
    public static File outputFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker");
    }

    /** Runs the main looper 50 ms at a time, for up to a minute, until {@code done}; asserts it is. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Scrolls a list to a row and waits for it to be laid out; returns its view. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
