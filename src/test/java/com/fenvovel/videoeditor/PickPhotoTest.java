/*
 * Robolectric tests of the photo picker. setUp writes two single-colour PNGs and records them in
 * the images table under the folders Camera and Download, with times 2 and 1. The first test opens
 * the folder list, picks the folder row that leaves only the second photo, taps that photo and
 * expects the editor to be started with its path. The second test starts the picker with
 * requestCode 2 and expects it to finish with the tapped photo's path as its result.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.addToMediaStore;
import static com.fenvovel.videoeditor.TestMedia.photo;
import static com.fenvovel.videoeditor.TestMedia.row;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import java.time.Duration;

import app.editor.ViewIds;
import app.ui.ActivityNav;

@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File first, second;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        first = photo(tmp.getRoot(), "a.png", 40, 30, 0xFFFF0000);
        second = photo(tmp.getRoot(), "b.png", 20, 20, 0xFF00FF00);
        // a.png gets the larger time (2 versus 1), and the second test relies on it appearing as
        // the grid's first row.
        addToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, first.getPath(), "Camera", 0, 2);
        addToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, second.getPath(), "Download", 0, 1);
    }

    @Test
    public void listsFoldersAndPhotosAndOpensTheEditor() throws Exception {
        PickPhotoActivity activity = Robolectric.buildActivity(PickPhotoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(ViewIds.recycleview_select_image);
        // The grid is filled asynchronously, so the test waits until both photos are listed.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);

        activity.findViewById(ViewIds.tvRecent).performClick();
        RecyclerView folders = activity.findViewById(ViewIds.recycle_recent);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.constraint_recent).getVisibility());
        // The two folders give three rows. Row 2 is the one whose selection narrows the grid to
        // b.png alone.
        assertEquals(3, folders.getAdapter().getItemCount());
        row(folders, 2).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        View photo = row(grid, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the photo's path under key_path inside the ActivityNav bundle.
        assertEquals(second.getPath(), next.getBundleExtra(ActivityNav.KEY_BUNDLE).getString("key_path"));
    }

    @Test
    public void anImageStickerPickReturnsThePath() throws Exception {
        // A requestCode of 2 makes the picker return the chosen path as an image-sticker result
        // instead of opening the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickPhotoActivity.class).putExtra("requestCode", 2);
        PickPhotoActivity activity = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(ViewIds.recycleview_select_image);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        View photo = row(grid, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.performClick();
        assertTrue(activity.isFinishing());
        // Row 0 is a.png, the newer photo.
        assertEquals(first.getPath(), shadowOf(activity).getResultIntent().getStringExtra("key_result_add_image_sticker"));
    }
}
