/*
 * Robolectric test of the collage photo picker against a fake media store holding ten photos. It
 * taps every grid row, then checks that the picker keeps nine picks, shows the limit toast and
 * labels the count. It then removes picks from the picked list and checks the grid's per-photo
 * count falls with them.
 */
package com.fenvovel.collage.view.pick_photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.collage.view.collage.CollageTest;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PickPhotoForCollageTest {
    @Test
    public void aTenthPhotoIsRefused() throws Exception {
        Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        CollageTest.mediaStore(10);
        PickPhotoForCollageActivity picker = Robolectric.buildActivity(PickPhotoForCollageActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.folderRv);
        // The grid fills asynchronously, so the taps below must wait until all ten rows are bound
        // or they would hit missing items.
        TestMedia.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 10);
        for (int i = 0; i < 10; i++) {
            CollageTest.clickRow(grid, i);
        }
        // Ten taps give only nine picks: rows 0 to 8 are kept and the tap on row 9 is refused.
        assertEquals(9, picker.pickPhotoViewModel.getSelectedImages().size());
        assertEquals(picker.getString(R.string.maximum_is_9_images), ShadowToast.getTextOfLatestToast());
        assertEquals("9", ((android.widget.TextView) picker.findViewById(R.id.labelNumberImageSelected)).getText().toString());


        // Picked twice, a photo counts 2; taking one copy out of the picked list leaves 1.
        RecyclerView picked = picker.findViewById(R.id.imageSelectedListView);
        // Removing the first pick drops the list to eight, which frees a slot so the next tap on
        // row 1 is accepted and photo 1 is picked twice.
        TestMedia.row(picked, 0).findViewById(R.id.icClose).performClick();
        CollageTest.clickRow(grid, 1);
        assertEquals(2, picker.folderPhotosAdapter.items.get(1).count);
        // With nine picks again, index 8 is the last one, the second copy of photo 1 just added.
        TestMedia.row(picked, 8).findViewById(R.id.icClose).performClick();
        // Draining the main looper lets the queued removal update the adapter counts before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, picker.pickPhotoViewModel.getSelectedImages().size());
        assertEquals(1, picker.folderPhotosAdapter.items.get(1).count);
    }
}
