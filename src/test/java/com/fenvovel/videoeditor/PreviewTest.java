/*
 * Robolectric tests of the preview screen. png writes an image into the app's output folder, and
 * preview launches the screen with key_path and, optionally, key_save, then idles. The tests cover
 * showing a picture and deleting it after confirmation, sharing through the FileProvider, playing
 * a video and pausing it on onPause, and going back home without a save key.
 */
package com.fenvovel.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.editor.ViewIds;
import app.ui.ActivityNav;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private File png() throws Exception {
        File folder = TestMedia.outputFolder();
        folder.mkdirs();
        return HomeTest.image(folder, "image_1.png", 1_000_000L);
    }

    private PreviewActivity preview(File file, String save) {
        Bundle bundle = new Bundle();
        bundle.putString("key_path", file.getAbsolutePath());
        // A null save leaves key_save out of the bundle entirely. The tests that pass null see the
        // path toast and the home intent marked from preview.
        if (save != null) bundle.putString("key_save", save);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra(ActivityNav.KEY_BUNDLE, bundle);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        HomeTest.idle(2);
        return preview;
    }

    @Test
    public void showsAPictureAndDeletesIt() throws Exception {
        File file = png();
        PreviewActivity preview = preview(file, "");
        assertEquals(View.VISIBLE, preview.findViewById(ViewIds.imgPreview).getVisibility());
        assertEquals(View.GONE, preview.findViewById(ViewIds.player_video_preview).getVisibility());
        assertTrue(preview.findViewById(ViewIds.imgPreview).getHeight() > 0);
        // For a picture, pausing never reveals the pause icon.
        preview.onPause();
        assertFalse(preview.findViewById(ViewIds.ivPause).isShown());

        preview.findViewById(ViewIds.preview_delete).performClick();
        // Deleting needs the confirmation button. After it, the file is gone, Home is started and
        // the preview finishes.
        preview.findViewById(ViewIds.yesButton).performClick();
        assertFalse(file.exists());
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void sharesThePictureThroughTheFileProvider() throws Exception {
        File file = png();
        // On a device DCIM lies in the external storage root; Robolectric keeps them apart, and
        // FileProvider keeps its roots from an earlier test in a static cache.
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().getParentFile().toPath());
        // sCache is a private static field, so it is cleared through reflection before the
        // provider resolves the roots again.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        PreviewActivity preview = preview(file, null);
        // Without key_save, the screen toasts the file's absolute path.
        assertEquals(file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // The share button builds a send intent aimed at the Facebook app's package.
        preview.findViewById(ViewIds.imgShareFacebook).performClick();
        Intent send = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must equal the one FileProvider builds for this authority. Opening it
        // then proves the provider resolves it back to the file.
        assertEquals(FileProvider.getUriForFile(preview, "com.fenvovel.videoeditor.fileprovider", file), uri);
        assertNotNull(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri));
    }

    @Test
    public void previewOfAVideoPlaysItAndPausesWhenLeft() throws Exception {
        // The file is empty, so the screen's choice of the video view can only come from the path.
        File video = new File(png().getParentFile(), "video_1.mp4");
        new FileOutputStream(video).close();
        PreviewActivity preview = preview(video, "");
        assertTrue(preview.player.getPlayWhenReady());
        assertEquals(View.GONE, preview.findViewById(ViewIds.ivPause).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(ViewIds.player_video_preview).getVisibility());
        // Its share helper switches to the video MIME type.
        assertEquals("video/*", preview.getShareHelper().mimeType);
        preview.onPause();
        assertFalse(preview.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, preview.findViewById(ViewIds.ivPause).getVisibility());
        // The player is released by hand because the test never destroys the activity.
        preview.player.release();
    }

    @Test
    public void backWithoutSaveGoesHomeMarkedFromPreview() throws Exception {
        PreviewActivity preview = preview(png(), null);
        preview.onBackPressed();
        Intent home = shadowOf(preview).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries key_from_preview with the same string as its value.
        assertEquals("key_from_preview", home.getBundleExtra(ActivityNav.KEY_BUNDLE).getString("key_from_preview"));
    }
}
