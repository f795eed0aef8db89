package com.fenvovel.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.editor.ViewIds;
import app.ui.ActivityNav;

@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's media store: an images table the picker reads. */
    public static class ImageProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images(_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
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

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A real PNG of the given size, filled with one colour. */
    static File photo(File dir, String name, int w, int h, int color) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private File first, second;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(ImageProvider.class, "media");
        first = photo(tmp.getRoot(), "a.png", 40, 30, 0xFFFF0000);
        second = photo(tmp.getRoot(), "b.png", 20, 20, 0xFF00FF00);
        insert(first, "Camera", 2);
        insert(second, "Download", 1);
    }

    private static void insert(File file, String bucket, long taken) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsFoldersAndPhotosAndOpensTheEditor() throws Exception {
        PickPhotoActivity activity = Robolectric.buildActivity(PickPhotoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(ViewIds.recycleview_select_image);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        activity.findViewById(ViewIds.tvRecent).performClick();
        RecyclerView folders = activity.findViewById(ViewIds.recycle_recent);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.constraint_recent).getVisibility());
        assertEquals(3, folders.getAdapter().getItemCount());
        row(folders, 2).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        View photo = row(grid, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second.getPath(), next.getBundleExtra(ActivityNav.KEY_BUNDLE).getString("key_path"));
    }

    @Test
    public void anImageStickerPickReturnsThePath() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickPhotoActivity.class).putExtra("requestCode", 2);
        PickPhotoActivity activity = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(ViewIds.recycleview_select_image);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        View photo = row(grid, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(first.getPath(), shadowOf(activity).getResultIntent().getStringExtra("key_result_add_image_sticker"));
    }
}
