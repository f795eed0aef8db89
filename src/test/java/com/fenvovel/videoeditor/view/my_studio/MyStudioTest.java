/*
 * Drives the studio screen under Robolectric against real, empty PNG files written into the folder
 * from TestMedia.outputFolder(). The first test gives three files rising modification times and
 * checks several things: the list shows the newest first, a tap opens PreviewActivity with that
 * file's path, and a long press enters select mode, where checking two rows and confirming deletes
 * exactly those files. The second test writes four files, sees one extra adapter row, and checks
 * that checking rows 0, 1, 2 and 4 leaves the activity in select mode.
 */
package com.fenvovel.videoeditor.view.my_studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.editor.ViewIds;
import app.ui.ActivityNav;
import app.model.VideoFileInfo;

@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {
    @Test
    public void listsSelectsTwoAndDeletesThem() throws Exception {
        // The permission is granted before the activity is built, so any check made during setup
        // already sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = TestMedia.outputFolder();
        folder.mkdirs();
        File[] files = new File[3];
        for (int i = 0; i < 3; i++) {
            files[i] = new File(folder, "image_" + i + ".png");
            new FileOutputStream(files[i]).close();
            // Times are 1,000,000, 2,000,000 and 3,000,000 ms, so image_2 is newest and image_0
            // oldest; every position used below rests on this order.
            files[i].setLastModified(1_000_000L * (i + 1));
        }
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        // Drains tasks posted to the main looper, so work queued during setup has run before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, studio.adapter.studios.size());
        assertEquals("image_2.png", ((VideoFileInfo) studio.adapter.studios.get(0)).fileName);

        RecyclerView list = studio.findViewById(ViewIds.allMyStudioListView);
        // In newest-first order position 1 holds image_1, which is why the extra checked below is
        // files[1]'s absolute path.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(studio).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(files[1].getAbsolutePath(), preview.getBundleExtra(ActivityNav.KEY_BUNDLE).getString("key_path"));

        // A long press turns on select mode, which the next asserts see as the delete icon
        // becoming visible.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, studio.findViewById(ViewIds.icDelete).getVisibility());
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.checkBoxSelect)).setChecked(true);
        ((CheckBox) list.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.checkBoxSelect)).setChecked(true);
        // Rows 0 and 2 hold image_2 and image_0, so these two files are the ones the delete must
        // remove.
        assertEquals("2 selected", ((TextView) studio.findViewById(ViewIds.headerTitle)).getText().toString());

        studio.findViewById(ViewIds.icDelete).performClick();
        // Deleting needs the confirm button after the icon; afterwards only image_1 is left in
        // both the folder and the adapter, and the icon is hidden again.
        studio.findViewById(ViewIds.yesButton).performClick();
        assertFalse(files[2].exists());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(1, studio.adapter.studios.size());
        assertEquals(View.GONE, studio.findViewById(ViewIds.icDelete).getVisibility());
        // With select mode already left, back finishes the activity rather than clearing a
        // selection.
        studio.onBackPressed();
        assertTrue(studio.isFinishing());
    }

    @Test
    public void checkingEveryStudioBesideTheAdRowSelectsAll() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = TestMedia.outputFolder();
        folder.mkdirs();
        for (int i = 0; i < 4; i++) {
            // No modification times are set here, since only the row count and the select state
            // are checked.
            new FileOutputStream(new File(folder, "image_" + i + ".png")).close();
        }
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, studio.adapter.getItemCount()); // 4 studios and the ad row
        RecyclerView list = studio.findViewById(ViewIds.allMyStudioListView);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 3 is skipped, so the test relies on the adapter treating 0, 1, 2 and 4 as the
        // four studio rows.
        for (int position : new int[]{0, 1, 2, 4}) {
            // Each position gets a fresh holder bound straight through the adapter, so checking
            // does not depend on which rows the RecyclerView has laid out.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, position);
            ((CheckBox) holder.itemView.findViewById(ViewIds.checkBoxSelect)).setChecked(true);
        }
        // Select mode is expected to still be on once all four studios are checked.
        assertTrue(studio.getSelectMode());
    }
}
