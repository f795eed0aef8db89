/*
 * Robolectric tests of the video filter screen, driven through the real picker and the screen's
 * own controls. setUp puts a six-second 320x240 clip with audio into a fake media store and
 * reports plenty of free space under DCIM. pickClip taps the clip in the picker and starts the
 * filter activity with the exact intent that tap produced. export then presses done until
 * PreviewActivity starts and measures the output. Private activity fields and the encoder's filter
 * group are read by reflection to check what a save handed to the composer, so each test needs
 * pickClip to run first.
 */
package com.fenvovel.video_filter.ui.filter_video;

import static com.fenvovel.videoeditor.TestMedia.addToMediaStore;
import static com.fenvovel.videoeditor.TestMedia.addVideoMetadata;
import static com.fenvovel.videoeditor.TestMedia.clip;
import static com.fenvovel.videoeditor.TestMedia.outputFolder;
import static com.fenvovel.videoeditor.TestMedia.row;
import static com.fenvovel.videoeditor.TestMedia.seconds;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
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
import com.fenvovel.videoeditor.TestMedia.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.editor.ViewIds;
import app.filter.shader.preset.WavyFilter;
import app.filter.type.LutType;
import app.filter.type.VideoFilterType;
import app.video.filter.VideoData;

@RunWith(RobolectricTestRunner.class)
public class FilterVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File video;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        video = clip(tmp.getRoot(), "clip.mp4", 320, 240, 6, true);
        // Registers the clip under the "Camera" folder with a 6000 ms duration, matching the
        // six-second clip written above.
        addToMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getPath(), "Camera", 6000, 1);
        // The filter screen's width and height come from this metadata; the rotation test adds a
        // rotation key on top of it.
        addVideoMetadata(video.getPath(), 320, 240);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        // At the shadow's 4096-byte block size, 200000 available blocks is about 819 MB, enough
        // for a save to go ahead.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 200000, 200000, 200000);
    }

    /** Picks the clip from the gallery list and opens the filter screen with what the tap sent. */
    private FilterVideoActivity pickClip() throws Exception {
        PickVideoForFilterActivity picker = Robolectric.buildActivity(PickVideoForFilterActivity.class).setup().get();
        // Row 0 is the only clip in the fake store.
        row(picker.findViewById(ViewIds.videoListView), 0).performClick();
        // getNextStartedActivity consumes the intent, so it can be read only once here.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(FilterVideoActivity.class.getName(), next.getComponent().getClassName());
        VideoData picked = (VideoData) next.getBundleExtra("key_bundle").getSerializable("VIDEO_PICKED_EXTRA_KEY");
        assertEquals(video.getPath(), picked.filePath);
        // Starting the screen with the picker's own intent means it receives exactly the extras
        // the real tap sent.
        return Robolectric.buildActivity(FilterVideoActivity.class, next).setup().get();
    }

    /** Saves, waits for the preview, and returns the length in seconds of the video it shows. */
    private double export(FilterVideoActivity activity) throws Exception {
        activity.findViewById(ViewIds.imgDone).performClick();
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
            // below can still read its path.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && PreviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        String path = shadowOf(activity).getNextStartedActivity().getBundleExtra("key_bundle").getString("key_path");
        File out = new File(path);
        assertEquals(outputFolder(), out.getParentFile());
        // Output files must be named "video" followed by digits, in the shared output folder.
        assertTrue(out.getName(), out.getName().matches("video\\d+\\.mp4"));
        return seconds(path);
    }

    /**
     * Reads a private field by its exact declared name; a renamed field makes this throw
     * NoSuchFieldException.
     */
    private static Object field(FilterVideoActivity activity, String name) throws Exception {
        Field f = FilterVideoActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(activity);
    }

    /** The filters the save handed to the composer. */
    private static List<GlFilter> composerFilters(FilterVideoActivity activity) throws Exception {
        // Assumes videoEncoder holds a GPUMp4Composer whose filter is a GlFilterGroup, so any
        // other type fails the cast.
        return ((GlFilterGroup) ((GPUMp4Composer) field(activity, "videoEncoder")).getFilter()).getFilters();
    }

    @Test
    public void chosenEffectLutAndBrightnessGoToTheComposerAndSpeed2xHalvesTheVideo() throws Exception {
        FilterVideoActivity activity = pickClip();
        RecyclerView list = activity.findViewById(ViewIds.filterLv);
        // One RecyclerView serves every tab: the effect, filter and adjust tabs each refill this
        // same list before a row is tapped.
        row(list, 2).performClick(); // effect: WAVY
        activity.findViewById(ViewIds.filter).performClick();
        row(list, 1).performClick(); // LUT a01
        activity.findViewById(ViewIds.adjust).performClick();
        row(list, 0).performClick(); // brightness
        SeekBarWithText adjuster = activity.findViewById(ViewIds.seekBarAdjuster);
        assertEquals(View.VISIBLE, adjuster.getVisibility());
        int[] at = new int[2];
        adjuster.getLocationInWindow(at);
        // The x sits at 70.5 % of the thumb's travel, which is the width minus a thumb radius and
        // the track padding on each side. The 0.4 expected below equals 0.7 × 2 − 1.
        float x = at[0] + 2 * (adjuster.thumbRadius + adjuster.trackPadding) + 0.705f * (adjuster.getWidth() - 2 * adjuster.thumbRadius - 2 * adjuster.trackPadding);
        // The touch goes to the root view at window coordinates, one pixel below the bar's top
        // edge so it lands on the bar.
        adjuster.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, at[1] + 1, 0)); // 70 %
        activity.findViewById(ViewIds.speed).performClick();
        SeekBarStep speed = activity.findViewById(ViewIds.seekBarSpeed);
        // The step bar's width is used to compute touch positions, so the test waits until layout
        // has given it one.
        waitFor(() -> speed.getWidth() > 0);
        assertTrue(activity.findViewById(ViewIds.tabLayout).getBottom() <= speed.getTop());
        int margin = ((ViewGroup.MarginLayoutParams) speed.getLayoutParams()).getMarginStart();
        // A touch 40 px past the bar's end is clamped to the top step, which is 4x.
        speed.updateStepFromTouch(new SeekBarStep.TouchPoint(margin + speed.getWidth() + 40)); // past the end
        assertEquals(4f, field(activity, "speed"));
        // width / 6 is integer division; five sixths along the bar is the 2x step.
        speed.updateStepFromTouch(new SeekBarStep.TouchPoint(margin + 5 * (speed.getWidth() / 6))); // 2x

        // At 2x the six-second clip comes out at about 3 seconds, within 0.3.
        assertEquals(3.0, export(activity), 0.3);

        List<GlFilter> filters = composerFilters(activity);
        // The composer receives three filters in this order: effect, then LUT, then brightness.
        assertEquals(3, filters.size());
        assertTrue(filters.get(0) instanceof WavyFilter);
        // The LUT filter must already hold its lookup bitmap when the save starts.
        assertNotNull(((GlLookUpTableFilter) filters.get(1)).getBitmap());
        assertEquals(LutType.a01, field(activity, "lookupType"));
        assertEquals(0.4f, ((GlBrightnessFilter) filters.get(2)).getBrightness(), 1e-4);
    }

    @Test
    public void noneClearsTheEffectAndLutAndSpeed1xKeepsTheLength() throws Exception {
        // A 270-degree rotation makes the screen swap the stored 320x240 into an upright 240x320.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "270");
        FilterVideoActivity activity = pickClip();
        assertEquals(240, field(activity, "videoWidth")); // turned upright
        assertEquals(320, field(activity, "videoHeight"));
        RecyclerView list = activity.findViewById(ViewIds.filterLv);
        row(list, 2).performClick(); // effect: WAVY
        // icNone clears whatever is chosen on the current tab: first the effect, then, after
        // switching tabs, the LUT.
        activity.findViewById(ViewIds.icNone).performClick();
        activity.findViewById(ViewIds.filter).performClick();
        row(list, 1).performClick(); // LUT a01
        activity.findViewById(ViewIds.icNone).performClick();

        // Speed is left alone, so the output keeps the clip's six seconds.
        assertEquals(6.0, export(activity), 0.3);

        List<GlFilter> filters = composerFilters(activity);
        // Only an exact GlFilter, not a subclass, passes, so a cleared effect must leave a plain
        // filter in first place.
        assertEquals(GlFilter.class, filters.get(0).getClass());
        assertEquals(LutType.none, field(activity, "lookupType"));
    }

    @Test
    public void eachMirrorEffectMirrorsItsOwnWay() throws Exception {
        FilterVideoActivity activity = pickClip();
        RecyclerView list = activity.findViewById(ViewIds.filterLv);
        // GlFilter's private fragmentShader field holds each effect's shader source for
        // comparison.
        Field shader = GlFilter.class.getDeclaredField("fragmentShader");
        shader.setAccessible(true);
        Set<Object> shaders = new HashSet<>();
        for (VideoFilterType type : new VideoFilterType[]{VideoFilterType.MIRROR, VideoFilterType.MIRROR_01,
                VideoFilterType.MIRROR_02, VideoFilterType.MIRROR_03, VideoFilterType.MIRROR_04}) {
            // The enum ordinal is used as the row index, so the list's order must follow
            // VideoFilterType's declaration order.
            row(list, type.ordinal()).performClick();
            shaders.add(shader.get(field(activity, "effectFilter")));
        }
        // The set drops equal shader sources, so five entries means no two of the five mirror
        // types share one.
        assertEquals(5, shaders.size());
    }

    @Test
    public void saveIsRefusedWithUnder100MbFree() throws Exception {
        FilterVideoActivity activity = pickClip();
        // Registered after pickClip, so only the save sees it: 20000 blocks of 4096 bytes is about
        // 82 MB, under the 100 MB limit.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 200000, 20000, 20000);
        activity.findViewById(ViewIds.imgDone).performClick();
        // Running the main looper lets the refusal toast and view updates happen before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.fenvovel.videoeditor.R.string.device_memory_full), ShadowToast.getTextOfLatestToast());
        // The loading overlay must stay hidden when the save is refused.
        assertEquals(View.GONE, activity.findViewById(ViewIds.loadingViewContainer).getVisibility());
    }
}
