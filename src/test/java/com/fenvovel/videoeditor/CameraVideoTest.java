/*
 * Robolectric test of recording a video from the home screen. It grants camera and storage
 * permissions and registers a stand-alone activity that answers ACTION_VIDEO_CAPTURE, then puts a
 * ten-second clip into the fake media store. After the tap on the video button, it returns the
 * clip's content URI as the camera result. It then checks that the editor intent carries one
 * MediaData filled in from the store row.
 */
package com.fenvovel.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import app.editor.ViewIds;
import app.media.picker.MediaData;

/** Recording a video from home: the camera's clip opens in the video editor. */
@RunWith(RobolectricTestRunner.class)
public class CameraVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aRecordedClipOpensInTheEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without an activity declaring ACTION_VIDEO_CAPTURE with the DEFAULT category, the
        // capture intent would resolve to nothing in the shadow package manager.
        ComponentName recorder = new ComponentName("camera.app", "camera.app.Record");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(recorder);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(recorder, filter);
        Robolectric.setupContentProvider(TestMedia.MediaStoreProvider.class, "media");
        String path = TestMedia.clip(tmp.getRoot(), "recorded.mp4", 320, 240, 10, false).getAbsolutePath();
        // The returned URI points at this store row, whose path, 10000 ms duration and "Camera"
        // folder are what the editor must receive.
        Uri recorded = TestMedia.addToMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path, "Camera", 10000, 1);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idles one second of main-looper time so delayed startup work on the home screen finishes
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(ViewIds.ivVideo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        // The home screen must ask for the capture with request code 1991, and the result is
        // delivered back against that intent.
        assertEquals(1991, camera.requestCode);

        // The result carries only the URI, so the path, duration and folder checked below must
        // come from a media store lookup.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(recorded));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<MediaData> media = editor.getBundleExtra("key_bundle").getParcelableArrayList("key_media");
        assertEquals(1, media.size());
        assertEquals(path, media.get(0).path);
        assertEquals(10000, media.get(0).duration);
        assertEquals("Camera", media.get(0).folderName);
    }
}
