/*
 * Robolectric tests, with native graphics, of the image editor and the home screen's hand-off into
 * it. setUp reports GLES 2.0 support and writes a 40x30 PNG that is blue in its left 20 columns
 * and red elsewhere, so pixel reads reveal flips, rotations, crops and overlays. editor opens
 * EditImageActivity with a path in its bundle and waits until it is ready. save presses done,
 * checks the timestamp-named PNG handed to PreviewActivity, then decodes and deletes it. Tests
 * work the bottom panels, seek bars and adapters, then compare saved pixels or read filter fields
 * by reflection.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.outputFolder;
import static com.fenvovel.videoeditor.TestMedia.photo;
import static com.fenvovel.videoeditor.TestMedia.row;
import static com.fenvovel.videoeditor.TestMedia.savePng;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;
import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import app.editor.ViewIds;
import app.filter3.gpu.GpuFilterFactory;
import app.model.FilterObject;
import app.ui.ActivityNav;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File source;
    private final File folder = outputFolder();

    @Before
    public void setUp() throws Exception {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // 0x20000 encodes GLES 2.0, with the major version in the upper 16 bits.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        source = photo(tmp.getRoot(), "photo.png", 40, 30, 0xFFFF0000);
        Bitmap half = BitmapFactory.decodeFile(source.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        // Columns 0 to 19 turn blue, so (5,15) reads blue and (35,15) reads red unless an edit
        // moves them.
        for (int y = 0; y < 30; y++) for (int x = 0; x < 20; x++) half.setPixel(x, y, 0xFF0000FF);
        savePng(half, source);
    }

    static EditImageActivity editor(String path) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("key_path", path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class).putExtra(ActivityNav.KEY_BUNDLE, bundle);
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        waitFor(() -> activity.isReady);
        return activity;
    }

    /** Taps the header's done button and returns the saved picture. */
    private Bitmap save(EditImageActivity activity) throws Exception {
        File[] before = folder.listFiles();
        // listFiles returns null when the folder does not exist yet, which counts as zero files.
        int count = before == null ? 0 : before.length;
        activity.findViewById(ViewIds.imgDone).performClick();
        // The wait needs both a new file in the folder and a started activity before the intent is
        // read.
        waitFor(() -> folder.listFiles() != null && folder.listFiles().length > count
                && shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getBundleExtra(ActivityNav.KEY_BUNDLE).getString("key_path");
        assertTrue(new File(path).getName().matches("image_\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.png"));
        assertEquals(folder.getPath(), new File(path).getParent());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The decoded bitmap stays in memory after its file is deleted.
        new File(path).delete();
        return saved;
    }

    /**
     * Looks the id up inside the bottom panel only, so a matching id elsewhere in the activity is
     * not clicked.
     */
    private static void tap(EditImageActivity activity, int id) {
        ((BaseBottomView) activity.findViewById(ViewIds.bottom_view_edit)).findViewById(id).performClick();
    }

    @Test
    public void saveWritesThePhotoAndOpensPreview() throws Exception {
        Bitmap saved = save(editor(source.getPath()));
        // An unedited save keeps the 40x30 size with blue on the left and red on the right.
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        assertEquals(0xFF0000FF, saved.getPixel(5, 15));
        assertEquals(0xFFFF0000, saved.getPixel(35, 15));
    }

    @Test
    public void flipRotateAndCropChangeTheSavedPhoto() throws Exception {
        EditImageActivity activity = editor(source.getPath());
        tap(activity, ViewIds.imgFlip);
        Bitmap flipped = save(activity);
        // A flip mirrors left to right, so the two colours swap sides.
        assertEquals(0xFFFF0000, flipped.getPixel(5, 15));
        assertEquals(0xFF0000FF, flipped.getPixel(35, 15));

        // Edits build up on the same activity, so the rotation applies to the flipped photo and
        // turns 40x30 into 30x40.
        tap(activity, ViewIds.imgRotate);
        Bitmap rotated = save(activity);
        assertEquals(30, rotated.getWidth());
        assertEquals(40, rotated.getHeight());

        activity.onFlipChanged();
        RecyclerView ratios = activity.findViewById(ViewIds.rcvCropImage);
        // Sets a fresh RatioAdapter that forwards picks to onEffectItemPicked, then measures and
        // lays the list out so position 1 has a view holder to click.
        ratios.setAdapter(new app.editor.adapter.RatioAdapter(item -> { activity.onEffectItemPicked(item); return kotlin.Unit.INSTANCE; }));
        ratios.measure(0, 0);
        ratios.layout(0, 0, 1000, 200);
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(activity, ViewIds.imgSaveCrop);
        Bitmap square = save(activity);
        // The ratio at position 1 crops the 30x40 rotated photo to 30x30, bounded by its shorter
        // side.
        assertEquals(30, square.getWidth());
        assertEquals(30, square.getHeight());
    }

    @Test
    public void adjustValueReachesTheGpuFilter() throws Exception {
        EditImageActivity activity = editor(source.getPath());
        BaseBottomView bottom = activity.findViewById(ViewIds.bottom_view_edit);
        // The bottom panel starts with a single child.
        assertEquals(1, bottom.getChildCount());
        row(activity.findViewById(ViewIds.recycle_bottom_view), 1).performClick();
        TextView name = row(bottom.findViewById(ViewIds.rcvAdjust), 0).findViewById(ViewIds.tvNameFilter);
        // The filter name label must be at least one line of text tall.
        assertTrue(name.getHeight() >= name.getLineHeight());
        BaseBottomView.showAdjustPanel(bottom);
        assertTrue(bottom.brightnessFilter instanceof GPUImageBrightnessFilter);
        SeekBar seekBar = bottom.findViewById(ViewIds.seekBarAdjust);
        seekBar.setProgress(100);
        // setProgress alone is not enough: the test also runs the stop-tracking callback, as the
        // end of a real drag would.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertTrue(bottom.filterGroup.getFilters().contains(bottom.brightnessFilter));
        Field brightness = GPUImageBrightnessFilter.class.getDeclaredField("brightness");
        brightness.setAccessible(true);
        // Progress 100 gives a brightness of 1.0.
        assertEquals(1f, brightness.getFloat(bottom.brightnessFilter), 0.001f);
        BaseBottomView.showAdjustPanel(bottom);
        // Opening the adjust panel a second time must not add the brightness filter to the group
        // again.
        assertEquals(1, java.util.Collections.frequency(bottom.filterGroup.getFilters(), bottom.brightnessFilter));

        BaseBottomView.showFilterPanel(bottom);
        FilterObject warm = bottom.filterAdapter.filters.get(2);
        bottom.filterAdapter.onSelectFilter.invoke(warm);
        // Picking the filter at index 2 puts that filter's own LUT filter into the adjust holder,
        // the same instance.
        assertSame(warm.lutsFilter, bottom.adjustFilter.filter);
    }

    @Test
    public void filterHolderMapsPercentOntoTheFilter() throws Exception {
        GpuFilterFactory.GpuFilterHolder holder = new GpuFilterFactory.GpuFilterHolder(
                GpuFilterFactory.create(RuntimeEnvironment.getApplication(), GpuFilterFactory.FilterType.CONTRAST));
        assertTrue(holder.canAdjust());
        // A percent of 25 sets the contrast filter's field to 0.5.
        holder.adjust(25);
        Field contrast = holder.filter.getClass().getDeclaredField("contrast");
        contrast.setAccessible(true);
        assertEquals(0.5f, contrast.getFloat(holder.filter), 0.001f);
        // A glitch filter has no adjustable value.
        assertTrue(!new GpuFilterFactory.GpuFilterHolder(
                GpuFilterFactory.create(RuntimeEnvironment.getApplication(), GpuFilterFactory.FilterType.GLITCH)).canAdjust());
    }

    @Test
    public void blurBackgroundAndImageStickerChangeSavedPixels() throws Exception {
        EditImageActivity activity = editor(source.getPath());
        tap(activity, ViewIds.imgZoom);
        SeekBar zoom = ((BaseBottomView) activity.findViewById(ViewIds.bottom_view_edit)).findViewById(ViewIds.seekBarFlip);
        shadowOf(zoom).getOnSeekBarChangeListener().onProgressChanged(zoom, 30, true);
        Bitmap plain = save(activity);
        // With zoom at 30 the saved corner pixel is black.
        assertEquals(0xFF000000, plain.getPixel(0, 0));

        tap(activity, ViewIds.imgBlur4);
        // Blur needs its background bitmap built before the save, or the corner would still be
        // black.
        waitFor(() -> activity.editor().background != null);
        Bitmap blurred = save(activity);
        assertNotEquals(0xFF000000, blurred.getPixel(0, 0));

        File sticker = photo(tmp.getRoot(), "sticker.png", 10, 10, 0xFF00FF00);
        tap(activity, ViewIds.imgEmojiImage);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), pick.getComponent().getClassName());
        // The sticker's file path is returned under the key the editor reads from the picker's
        // result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key_result_add_image_sticker", sticker.getPath()));
        Bitmap withSticker = save(activity);
        // The 10x10 green sticker lands over the centre, (20,15), of the 40x30 photo.
        assertEquals(0xFF00FF00, withSticker.getPixel(20, 15));
    }

    @Test
    public void textStickerChangesSavedPixels() throws Exception {
        EditImageActivity activity = editor(source.getPath());
        Bitmap plain = save(activity);
        RecyclerView tabs = activity.findViewById(ViewIds.recycle_bottom_view);
        row(tabs, 6).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The text tool is added as the last child of the activity's content view.
        CreateTextStickerTool tool = (CreateTextStickerTool) content.getChildAt(content.getChildCount() - 1);
        tool.findViewById(com.fenvovel.videoeditor.R.id.icCheck).performClick();
        // Confirming with empty text is refused with a toast and adds no sticker.
        assertEquals("Please enter some text.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.editor().stickers.size());
        tool.inputText.setText("Hi");
        tool.findViewById(com.fenvovel.videoeditor.R.id.icCheck).performClick();
        assertEquals(1, activity.editor().stickers.size());
        // Saving with the text sticker must give different pixels from the plain save.
        assertFalse(plain.sameAs(save(activity)));
    }

    @Test
    public void circleFrameClipsTheSavedPhoto() throws Exception {
        EditImageActivity activity = editor(source.getPath());
        BaseBottomView bottom = activity.findViewById(ViewIds.bottom_view_edit);
        BaseBottomView.showFramePanel(bottom);
        RecyclerView frames = bottom.findViewById(ViewIds.rcvFrame);
        frames.measure(0, 0);
        // A 2000 px wide layout gives position 2 of the frame list a view holder to click.
        frames.layout(0, 0, 2000, 200);
        waitFor(() -> frames.findViewHolderForAdapterPosition(2) != null);
        frames.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap framed = save(activity);
        // With the circle frame, the corner outside the circle is black and (25,15) inside it
        // keeps the photo's red.
        assertEquals(0xFF000000, framed.getPixel(0, 0));
        assertEquals(0xFFFF0000, framed.getPixel(25, 15));
    }

    @Test
    public void cameraResultOpensTheEditor() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.capturedImagePath = source.getPath();
        // Request 1001 with null data makes the home screen use its stored capturedImagePath.
        home.onActivityResult(1001, Activity.RESULT_OK, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(source.getPath(), next.getBundleExtra(ActivityNav.KEY_BUNDLE).getString("key_path"));
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The test then waits until exactly one file appears in DCIM/Camera.
        waitFor(() -> camera.listFiles() != null && camera.listFiles().length == 1);
    }
}
