/*
 * Checks the app's entry screens under Robolectric: the splash delay and launch counter, the home
 * list built from files in the output folder, row actions, the rate and exit dialogs on Back, the
 * buttons that open other screens, camera results, the low-storage warning and the share buttons.
 * setUp grants storage permissions and reports plenty of free space. It also sets key_is_rate,
 * which the rate tests clear to bring up the rate dialog. Time moves with idle(), which advances
 * the paused main looper by whole seconds. started() reads the next launched intent and returns
 * its bundle.
 */
package com.fenvovel.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity;
import com.fenvovel.video_filter.ui.pick_video.PickVideoForFilterActivity;
import com.fenvovel.videoeditor.view.my_studio.MyStudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.editor.ViewIds;
import app.editor.rate.AppPreferences;
import app.model.VideoFileInfo;
import app.ui.ActivityNav;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private File folder;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        folder = TestMedia.outputFolder();
        folder.mkdirs();
        AppPreferences.getInstance().setBoolean("key_is_rate", true);
        // Registers 100000 blocks for the folder, all free and available. fullStorageOnlyWarns
        // lowers the free counts to 100.
        ShadowStatFs.registerStats(folder, 100000, 100000, 100000);
        // Lets delayed startup work pass before a test begins.
        idle(2);
    }

    /** A small PNG in DCIM/VideoMaker, last modified at the given time. */
    static File image(File folder, String name, long modified) throws Exception {
        // Color 0 fills the 8x8 image. The modified time set next decides the image's place in the
        // newest-first home list.
        File file = TestMedia.photo(folder, name, 8, 8, 0);
        file.setLastModified(modified);
        return file;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1);
        return home;
    }

    private static Bundle started(Activity from, Class<?> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(target.getName(), next.getComponent().getClassName());
        // Fails if nothing was started or the wrong screen was. Returns the bundle stored under
        // ActivityNav.KEY_BUNDLE.
        return next.getBundleExtra(ActivityNav.KEY_BUNDLE);
    }

    @Test
    public void splashOpensHomeAfterThreeSeconds() {
        // With the launch counter at 3, the splash must raise it to 4.
        AppPreferences.getInstance().setInt("key_rate_again", 1);
        AppPreferences.getInstance().setInt("key_number_start_app", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts after 1 s. After 4 s in all, the home screen has been started and the
        // splash is finishing.
        idle(1);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(3);
        started(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(4, AppPreferences.getInstance().getInt("key_number_start_app", 0));
    }

    @Test
    public void homeListsTheFiveNewestFilesAndOpensARow() throws Exception {
        // Seven images timed 1,000,000 to 7,000,000 ms, so image_6 is the newest.
        for (int i = 0; i < 7; i++) image(folder, "image_" + i + ".png", 1_000_000L * (i + 1));
        HomeActivity home = home();
        // Items run newest first, from image_6 at index 0 down to image_2 at index 4, and the
        // adapter reports six items.
        assertEquals(6, home.mediaAdapter.items.size());
        assertEquals("image_6.png", ((VideoFileInfo) home.mediaAdapter.items.get(0)).fileName);
        assertEquals("image_2.png", ((VideoFileInfo) home.mediaAdapter.items.get(4)).fileName);
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.moreButton).getVisibility());

        RecyclerView list = home.findViewById(ViewIds.myStudioItemListView);
        // Row 0 comes from the laid-out list. Its click opens the preview with the absolute path
        // and an empty key_save.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Bundle bundle = started(home, PreviewActivity.class);
        assertEquals(new File(folder, "image_6.png").getAbsolutePath(), bundle.getString("key_path"));
        assertEquals("", bundle.getString("key_save"));
    }

    @Test
    public void homeDeletesUnreadableVideos() throws Exception {
        // A zero-byte .mp4 cannot be read. Loading the home list must delete it and, with nothing
        // left, show the empty label.
        File broken = new File(folder, "video_broken.mp4");
        new FileOutputStream(broken).close();
        HomeActivity home = home();
        assertFalse(broken.exists());
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.emptyDirectoryLabel).getVisibility());
    }

    @Test
    public void rowMenuDeleteRemovesTheFile() throws Exception {
        File kept = image(folder, "a.png", 1_000_000L);
        File deleted = image(folder, "b.png", 2_000_000L);
        HomeActivity home = home();
        RecyclerView list = home.findViewById(ViewIds.myStudioItemListView);
        // Row 0 holds b.png, the newer file, and its menu's Delete removes that file only.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.icOpenMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        assertFalse(deleted.exists());
        assertTrue(kept.exists());
        assertEquals(2, home.mediaAdapter.items.size());

        // TestMedia.row binds a fresh holder for position 0, which is now a.png after the list
        // changed.
        TestMedia.row(list, 0).findViewById(ViewIds.icOpenMenu).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        assertFalse(kept.exists());
        assertEquals(0, home.mediaAdapter.items.size());
    }

    @Test
    public void backAsksToRateUntilRatedThenToExit() {
        AppPreferences.getInstance().setBoolean("key_is_rate", false);
        // Unrated and started 31 minutes ago, Back shows the rate dialog. Once the app is rated
        // and the dialog dismissed, Back shows the exit confirmation, whose Yes finishes the
        // activity.
        AppPreferences.getInstance().setLong("key_start_time", System.currentTimeMillis() - 31 * 60_000L);
        HomeActivity home = home();
        home.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AppPreferences.getInstance().setBoolean("key_is_rate", true);
        ShadowDialog.getLatestDialog().dismiss();
        home.onBackPressed();
        View yes = home.findViewById(ViewIds.yesButton);
        assertNotNull(yes);
        yes.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void fourStarsAsksAgainLaterAndLeaves() {
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setBoolean("key_is_rate", false);
        prefs.setInt("key_rate_again", 0);
        // A start time of 0 puts the last prompt far in the past.
        prefs.setLong("key_start_time", 0L);
        HomeActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing four stars and submitting closes the dialog and raises key_rate_again to 1. The
        // app stays unrated, the wait restarts from the current time, and the home screen
        // finishes.
        dialog.findViewById(ViewIds.ivRate4).performClick();
        dialog.findViewById(ViewIds.ivRate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, prefs.getInt("key_rate_again", 0));
        assertFalse(prefs.getBoolean("key_is_rate", false));
        assertTrue(System.currentTimeMillis() - prefs.preferences.getLong("key_start_time", 0L) < 60_000L);
        assertTrue(home.isFinishing());
    }

    @Test
    public void returnFromPreviewAsksToRate() {
        AppPreferences.getInstance().setBoolean("key_is_rate", false);
        AppPreferences.getInstance().setLong("key_start_time", 0L);
        Bundle bundle = new Bundle();
        // Arriving with key_from_preview in the bundle shows the rate dialog during setup, with no
        // Back press.
        bundle.putString("key_from_preview", "key_from_preview");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(ActivityNav.KEY_BUNDLE, bundle);
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateDialogWaitsHalfAnHourAfterLater() {
        AppPreferences.getInstance().setBoolean("key_is_rate", false);
        AppPreferences.getInstance().setInt("key_number_start_app", 0);
        // At 29 minutes the 31-minute case's wait has not yet passed, so Back skips rating and
        // goes to the exit confirmation.
        AppPreferences.getInstance().setLong("key_start_time", System.currentTimeMillis() - 29 * 60_000L);
        HomeActivity home = home();
        home.onBackPressed();
        assertNotNull(home.findViewById(ViewIds.yesButton));
    }

    @Test
    public void eachDoorOpensItsScreen() {
        HomeActivity home = home();
        // doors and screens are parallel arrays. Each tap follows 2 s of looper time, and the
        // photos door at index 1 also passes requestCode 1000.
        int[] doors = {ViewIds.moreButton, ViewIds.imgPhotos, ViewIds.imgVideos, ViewIds.imgCollage, ViewIds.imgEffectVideo};
        Class<?>[] screens = {MyStudioActivity.class, PickPhotoActivity.class, VideoActivity.class,
                PickPhotoForCollageActivity.class, PickVideoForFilterActivity.class};
        for (int i = 0; i < doors.length; i++) {
            idle(2);
            home.findViewById(doors[i]).performClick();
            Bundle bundle = started(home, screens[i]);
            if (i == 1) assertEquals(1000, bundle.getInt("requestCode"));
        }
    }

    @Test
    public void cameraResultsOpenTheEditors() {
        HomeActivity home = home();
        home.capturedImagePath = "/photo.jpg";
        // Request code 1001 with a captured path opens the image editor on that path. 1991 opens
        // the video editor with a one-item media list.
        home.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals("/photo.jpg", started(home, EditImageActivity.class).getString("key_path"));
        home.onActivityResult(1991, Activity.RESULT_OK, null);
        assertEquals(1, started(home, EditVideoActivity.class).getParcelableArrayList("key_media").size());
    }

    @Test
    public void fullStorageOnlyWarns() {
        // With only 100 free blocks out of 100000, the photos button shows the memory-full toast
        // and starts no screen.
        ShadowStatFs.registerStats(folder, 100000, 100, 100);
        HomeActivity home = home();
        idle(2);
        home.findViewById(ViewIds.imgPhotos).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.device_memory_full), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonsSendTheStoreLinkAndOpenTheStorePage() {
        HomeActivity home = home();
        // The share button sends plain text that ends with this app's store id. The second button
        // opens a store page, through a market: URI, for a different package.
        home.findViewById(ViewIds.icShare).performClick();
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.fenvovel.videoeditor"));

        home.findViewById(ViewIds.icShareAppMusic).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fenvovel.photocollage", store.getDataString());
    }
}
