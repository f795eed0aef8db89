/*
 * Each test calls trim to register storage statistics for the output folder, make a silent 10 s
 * clip and open the trim screen on it. trim then clicks a tab, feeds a range straight to that
 * tab's bar listener and presses done. result then waits for the screen to finish with RESULT_OK
 * and returns its result bundle. A test may lower freeBlocks before calling trim to simulate a
 * full device.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.clip;
import static com.fenvovel.videoeditor.TestMedia.outputFolder;
import static com.fenvovel.videoeditor.TestMedia.seconds;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.editor.ViewIds;
import app.media.picker.MediaData;

/** The trim screen: keeping 2..6 s of a 10 s clip, cutting 2..6 s out of it, and the 3 s minimum. */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance per test, so each test starts at 200000 unless it lowers the
     * value before calling trim.
     */
    private int freeBlocks = 200000;

    /** Opens the trim screen on a 10 s clip, sets the range on the bar of the given tab and presses done. */
    private TrimVideoActivity trim(int tab, int bar, float from, float to) throws Exception {
        // 200000 blocks in total, with freeBlocks both free and available. The full-storage test
        // drops this to 20000, a tenth.
        ShadowStatFs.registerStats(outputFolder(), 200000, freeBlocks, freeBlocks);
        String path = clip(tmp.getRoot(), "clip.mp4", 320, 240, 10, false).getAbsolutePath();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_path", new MediaData(1, path, "clips", 0, 0, path, 10000, false, false, false, "", 0));
        Intent intent = new Intent().putExtra("key_bundle", bundle);
        TrimVideoActivity activity = Robolectric.buildActivity(TrimVideoActivity.class, intent).setup().get();
        activity.findViewById(tab).performClick();
        ((TrimVideoTimeline) activity.findViewById(bar)).valueChangeListener.onRangeChanged(from, to);
        activity.findViewById(ViewIds.imgDone).performClick();
        return activity;
    }

    /** Waits for ffmpeg and the screen's result. */
    private static Bundle result(Activity activity) throws Exception {
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getBundleExtra("key_bundle");
    }

    @Test
    public void trimKeepsTheChosenRange() throws Exception {
        Bundle out = result(trim(ViewIds.tvTrim, ViewIds.ranger_bar, 2000, 6000));
        // Trimming keeps 6000 - 2000 = 4000 ms, and ffprobe must measure the output within 0.3 s
        // of 4 s.
        assertEquals(4000, out.getDouble("key_duration"), 0);
        assertTrue(out.getString("key_output").contains("video_trim_"));
        assertEquals(4, seconds(out.getString("key_output")), 0.3);
    }

    @Test
    public void cutRemovesTheChosenRange() throws Exception {
        Bundle out = result(trim(ViewIds.tvCut, ViewIds.split_seekBar, 2000, 6000));
        // Cutting removes 4000 ms of the 10000, leaving 6000 ms.
        assertEquals(6000, out.getDouble("key_duration"), 0);
        assertEquals(6, seconds(out.getString("key_output")), 0.3);
    }

    @Test
    public void aTrimUnderThreeSecondsIsRefused() throws Exception {
        // 4500 - 2000 = 2500 ms, which is under the 3 s minimum.
        TrimVideoActivity activity = trim(ViewIds.tvTrim, ViewIds.ranger_bar, 2000, 4500);
        // Two seconds of looper time give any delayed finish a chance to happen before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.minimum), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullStorageOnlyWarnsAndLeavesTheScreenUsable() throws Exception {
        freeBlocks = 20000;
        TrimVideoActivity activity = trim(ViewIds.tvTrim, ViewIds.ranger_bar, 2000, 6000);
        assertEquals(activity.getString(R.string.device_memory_full), ShadowToast.getTextOfLatestToast());
        // With low storage, only a toast appears, and the progress overlay stays hidden.
        assertEquals(View.GONE, activity.findViewById(ViewIds.constraint_progress).getVisibility());
    }
}
