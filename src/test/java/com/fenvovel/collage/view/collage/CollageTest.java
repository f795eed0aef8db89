/*
 * Drives the collage screen end to end under Robolectric with native graphics on a 360 x 640 dp
 * screen. Helpers write small PNG photos, then open the collage activity with them, either
 * directly or through the photo picker. The tests work its tool lists and touch handling, press
 * save, and read back the one PNG written to the output folder. Assertions compare pixels of that
 * saved picture with the photo colours, within a small tolerance, at points found from each cell's
 * position inside the collage frame. setUp must run first so that the media store provider and the
 * free-space figures for the output folder exist.
 */
package com.fenvovel.collage.view.collage;

import static com.fenvovel.videoeditor.TestMedia.addToMediaStore;
import static com.fenvovel.videoeditor.TestMedia.outputFolder;
import static com.fenvovel.videoeditor.TestMedia.row;
import static com.fenvovel.videoeditor.TestMedia.savePng;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity;
import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.TestMedia.MediaStoreProvider;
import com.fenvovel.videoeditor.sticker.LibStickerView;
import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;
import com.library.greensoft.gpufilter.LibFilterView;
import com.library.greensoft.stickermodule.StickerCollectionView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import app.crop.StickerView2;
import app.icon.model.ImageInfo;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import listener.CollageItemView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CollageTest {
    /**
     * Photo colours by index: mediaStore gives photo i the colour COLORS[i], so a count above ten
     * would run past the array.
     */
    static final int[] COLORS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF,
            0xFF800000, 0xFF008000, 0xFF000080, 0xFF808000};
    /**
     * Opaque ARGB colours used for the four parts of the patterned photo and as plain cell colours
     * in the tests.
     */
    static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, YELLOW = 0xFFFFFF00;

    @Before
    public void setUp() {
        // Registers the in-memory media store under the MediaStore authority "media", so the
        // picker's queries and addToMediaStore reach the same tables.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File dcim = outputFolder();
        dcim.mkdirs();
        // Reports a million free blocks for the output folder so that saves pass the space check;
        // saveWithTooLittleSpaceOnlyWarns lowers this to make the save fail.
        ShadowStatFs.registerStats(dcim, 1000000, 1000000, 1000000);
    }

    /** A PNG of 30 x 90 px: solid, or top red / middle green / bottom left blue, bottom right yellow. */
    public static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(30, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Colour 0 is transparent, so the rectangles below must cover the whole 30 x 90 bitmap:
        // rows 0-29 are red, rows 30-59 green, and from row 60 columns 0-14 are blue and columns
        // 15-29 yellow.
        if (color == 0) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            int[][] parts = {{0, 0, 30, 30, RED}, {0, 30, 30, 60, GREEN}, {0, 60, 15, 90, BLUE}, {15, 60, 30, 90, YELLOW}};
            for (int[] part : parts) {
                paint.setColor(part[4]);
                canvas.drawRect(part[0], part[1], part[2], part[3], paint);
            }
        }
        // Names are reused across calls, so a later photo with the same name overwrites the
        // earlier file.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        return savePng(bitmap, new File(dir, name));
    }

    /** Photos 0..count-1 in the media store, newest first, in one folder. */
    public static void mediaStore(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // The time taken runs 100, 99, 98 and so on, so p0 is newest; the tests rely on picker
            // row i showing COLORS[i].
            addToMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo("p" + i + ".png", COLORS[i]).getPath(), "Camera", 0, 100 - i);
        }
    }

    public static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // row scrolls the item into view and waits for its holder; idling afterwards runs whatever
        // the click handler posted to the main looper.
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static CollageActivity collage(Intent intent, int cells) throws InterruptedException {
        // setup() takes the activity through create, start and resume. The wait then polls until
        // the frame holds the expected number of cells and the first cell has a width, because a
        // cell of width 0 would send every pixel lookup to the frame's corner.
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        waitFor(() -> frame(activity).getListCollageView().size() == cells && frame(activity).getListCollageView().get(0).getWidth() > 0);
        return activity;
    }

    /** The collage screen opened with the given photos, as the picker opens it. */
    static CollageActivity collage(int... colors) throws Exception {
        ArrayList<ImageInfo> photos = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            photos.add(new ImageInfo(photo("c" + i + ".png", colors[i]).getPath(), "Camera", 0));
        }
        Bundle bundle = new Bundle();
        // collage(Intent, int) then waits for colors.length cells, so each colour given must yield
        // exactly one cell.
        bundle.putSerializable("PHOTO_PICKED_EXTRA_KEY", photos);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("key_bundle", bundle);
        return collage(intent, colors.length);
    }

    static CollageFrameLayout frame(Activity activity) {
        return activity.findViewById(R.id.collageFrameLayout);
    }

    static CollageItemView cell(Activity activity, int i) {
        return frame(activity).getListCollageView().get(i);
    }

    /** Presses save and reads back the picture written to DCIM/VideoMaker. */
    static Bitmap save(CollageActivity activity) throws InterruptedException {
        // Runs two seconds of main-looper work first, so that delayed layout and loading have
        // finished before the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        File dir = outputFolder();
        // Emptying the folder lets the count below see only this save; setUp creates the folder,
        // so listFiles does not return null here.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        // The saved file must exist as soon as performClick returns, because the folder is listed
        // right after with no idling.
        activity.findViewById(R.id.imgDone).performClick();
        File[] saved = dir.listFiles((d, name) -> name.startsWith("image_") && name.endsWith(".png"));
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    /** The saved pixel at a cell's point (x, y in the cell). */
    static int pixel(Bitmap saved, Activity activity, int i, int x, int y) {
        CollageItemView cell = cell(activity, i);
        // Converts cell coordinates to picture coordinates by adding the frame's offset and the
        // cell's offset. For example, a frame at left 0 and top 50 with a cell at left 180 and top
        // 0 maps the cell point (4, 4) to (184, 54).
        return saved.getPixel(frame(activity).getLeft() + cell.getLeft() + x, frame(activity).getTop() + cell.getTop() + y);
    }

    static int center(Bitmap saved, Activity activity, int i) {
        return pixel(saved, activity, i, cell(activity, i).getWidth() / 2, cell(activity, i).getHeight() / 2);
    }

    static void assertColor(int expected, int actual) {
        // Each of red, green and blue must lie within 11 of the expected value, and alpha is not
        // compared; the margin absorbs scaling and filtering of the photos.
        assertTrue(String.format("expected %08x, got %08x", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    static void tap(View view, float x, float y) {
        // A down and an up at the same time and point, with no move in between, so the view sees a
        // tap. The coordinates are in the view's own space, because the events go straight to it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapCell(Activity activity, int i) {
        tap(cell(activity, i), cell(activity, i).getWidth() / 2f, cell(activity, i).getHeight() / 2f);
    }

    static void tool(Activity activity, int position) throws InterruptedException {
        // Tool positions as these tests use them: 1 template, 2 space, 3 filter, 4 pattern colour,
        // 5 sticker and 6 text.
        clickRow(activity.findViewById(R.id.toolsListView), position);
    }

    @Test
    public void pickThreePhotosLayThemOutAndSave() throws Exception {
        // Four photos go into the store, and the first three rows are picked.
        mediaStore(4);
        PickPhotoForCollageActivity picker = Robolectric.buildActivity(PickPhotoForCollageActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.folderRv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        for (int i = 0; i < 3; i++) {
            clickRow(grid, i);
        }
        picker.findViewById(R.id.buttonStart).performClick();
        // Robolectric only records the started intent; collage(next, 3) then launches that
        // activity for real.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), next.getComponent().getClassName());

        CollageActivity activity = collage(next, 3);
        // For three photos, the template list must start with this asset.
        assertEquals("template/icon/template_icon_03_n01.png",
                ((adapter.TemplateAdapter) activity.templateAdapter).items.get(0).iconAssetPath);
        Bitmap saved = save(activity);
        for (int i = 0; i < 3; i++) {
            assertColor(COLORS[i], center(saved, activity, i));
        }
        // Saving also opens the preview screen.
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherTemplateRelaysTheCells() throws Exception {
        CollageActivity activity = collage(RED, GREEN, BLUE);
        // The widths before the switch; the wait below passes once any of them changes, which
        // shows that the new template has been laid out.
        int[] before = {cell(activity, 0).getWidth(), cell(activity, 1).getWidth(), cell(activity, 2).getWidth()};
        tool(activity, 1);
        clickRow(activity.findViewById(R.id.templateListView), 1);
        waitFor(() -> cell(activity, 0).getWidth() != before[0] || cell(activity, 1).getWidth() != before[1]
                || cell(activity, 2).getWidth() != before[2]);
        Bitmap saved = save(activity);
        for (int i = 0; i < 3; i++) {
            // The photos keep their order across the change of template.
            assertColor(new int[]{RED, GREEN, BLUE}[i], center(saved, activity, i));
        }
    }

    @Test
    public void spaceToolOpensGapsAndRoundsCorners() throws Exception {
        CollageActivity activity = collage(RED, GREEN);
        // With no spacing, the point 4 px inside the cell's top-left corner is still red.
        assertColor(RED, pixel(save(activity), activity, 0, 4, 4));
        tool(activity, 2);
        ((SeekBar) activity.findViewById(R.id.innerSpaceSeekBar)).setProgress(20);
        Bitmap gaps = save(activity);
        // At inner space 20, the point 10 px in from the cell's left edge falls in the gap, while
        // the point 30 px in still shows the photo.
        assertNotEquals(RED, pixel(gaps, activity, 0, 10, cell(activity, 0).getHeight() / 2));
        assertColor(RED, pixel(gaps, activity, 0, 30, cell(activity, 0).getHeight() / 2));
        ((SeekBar) activity.findViewById(R.id.innerSpaceSeekBar)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.cornerSpaceSeekBar)).setProgress(40);
        // With spacing back at 0 and the corner at 40, the corner point is cut away while the left
        // edge at mid-height stays red, so the change is a rounded corner and not a gap.
        Bitmap corners = save(activity);
        assertNotEquals(RED, pixel(corners, activity, 0, 4, 4));
        assertColor(RED, pixel(corners, activity, 0, 4, cell(activity, 0).getHeight() / 2));
    }

    @Test
    public void patternColourFillsTheBackground() throws Exception {
        CollageActivity activity = collage(RED, GREEN);
        tool(activity, 4);
        // Row 8 of the colour list; pixel (1, 1) of the saved picture lies outside the cells and
        // must take that colour.
        clickRow(activity.findViewById(R.id.rcvColor), 8);
        assertColor(0xFFED5C61, save(activity).getPixel(1, 1));
    }

    @Test
    public void stickerAndTextAppearOnTheCollage() throws Exception {
        CollageActivity activity = collage(RED, GREEN);
        Bitmap plain = save(activity);
        tool(activity, 5);
        clickRow(((StickerCollectionView) activity.findViewById(R.id.stickerCollectionView)).recyclerView, 0);
        FrameLayout container = activity.findViewById(R.id.stickerContainer);
        // The sticker reaches the container later than the click, hence the wait.
        waitFor(() -> container.getChildCount() == 1);
        assertTrue(container.getChildAt(0) instanceof LibStickerView);
        Bitmap withSticker = save(activity);
        // The sticker must change the saved picture.
        assertTrue(!withSticker.sameAs(plain));

        tool(activity, 6);
        CreateTextStickerTool text = activity.findViewById(R.id.textStickerTools);
        text.inputText.setText("Hello");
        text.findViewById(R.id.icCheck).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text sticker joins the same container after the image sticker, as child 1.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(1) instanceof StickerView2);
        assertTrue(!save(activity).sameAs(withSticker));
    }

    @Test
    public void cropFlipAndSwapChangeTheCells() throws Exception {
        // Cell 0 holds the four-part photo (colour 0) and cell 1 a solid magenta one.
        CollageActivity activity = collage(0, 0xFFFF00FF);
        int h = cell(activity, 0).getHeight();
        Bitmap before = save(activity);
        // Red at the top and blue at the bottom left confirm the photo is shown unflipped before
        // any tool is used.
        assertColor(RED, pixel(before, activity, 0, 20, 4));
        assertColor(BLUE, pixel(before, activity, 0, 4, h - 4));

        // Tapping a cell selects it and opens the tools for that cell.
        tapCell(activity, 0);
        TextView label = (TextView) ((ViewGroup) activity.findViewById(R.id.changePositionTool)).getChildAt(1);
        // The label of the swap tool must be wide enough to show its whole text.
        assertTrue(label.getWidth() >= label.getPaint().measureText(label.getText().toString()));
        ((ViewGroup) activity.findViewById(R.id.toolsContainer)).findViewById(R.id.flipTool).performClick();
        // After the flip, the bottom-left point shows yellow, so the flip swaps left and right.
        assertColor(YELLOW, pixel(save(activity), activity, 0, 4, h - 4));

        tapCell(activity, 0);
        ((ViewGroup) activity.findViewById(R.id.toolsContainer)).findViewById(R.id.cropTool).performClick();
        // Crop ratio row 1 must give a square, as the next assert checks.
        clickRow(activity.findViewById(R.id.cropItemListView), 1);
        activity.findViewById(R.id.buttonCheck).performClick();
        Bitmap cropped = cell(activity, 0).getOriginalBitmap();
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // A square taken from the middle of the 30 x 90 photo covers rows 30-59, which are all
        // green, so green at a quarter of the cell's height shows the crop was applied.
        assertColor(GREEN, pixel(save(activity), activity, 0, 20, h / 4));

        tapCell(activity, 0);
        ((ViewGroup) activity.findViewById(R.id.toolsContainer)).findViewById(R.id.changePositionTool).performClick();
        // In swap mode, tapping the other cell exchanges the two photos.
        tapCell(activity, 1);
        Bitmap swapped = save(activity);
        assertColor(0xFFFF00FF, center(swapped, activity, 0));
        assertColor(GREEN, center(swapped, activity, 1));
    }

    @Test
    public void addingAFourthPhotoRelaysFourCells() throws Exception {
        mediaStore(4);
        ArrayList<ImageInfo> three = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // The paths of p0 to p2 as mediaStore wrote them, so the collage starts with three of
            // the four store photos.
            three.add(new ImageInfo(new File(new File(Environment.getExternalStorageDirectory(), "Pictures"), "p" + i + ".png").getPath(), "Camera", 0));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PHOTO_PICKED_EXTRA_KEY", three);
        CollageActivity activity = collage(new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("key_bundle", bundle), 3);

        ((LinearLayout) activity.findViewById(R.id.toolsAction)).getChildAt(0).performClick();
        // The first action button starts the picker for a result; the test builds that picker from
        // the same intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        PickPhotoForCollageActivity picker = Robolectric.buildActivity(PickPhotoForCollageActivity.class, pick).setup().get();
        RecyclerView grid = picker.findViewById(R.id.folderRv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        // Row 3 is p3, the only photo not yet in the collage.
        clickRow(grid, 3);
        picker.findViewById(R.id.buttonStart).performClick();
        assertTrue(picker.isFinishing());
        // Passes the picker's result back to the collage screen, as the system would after the
        // picker finishes.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> frame(activity).getListCollageView().size() == 4 && cell(activity, 3).getWidth() > 0);
        Bitmap saved = save(activity);
        for (int i = 0; i < 4; i++) {
            // The added photo becomes cell 3, after the first three in their order.
            assertColor(COLORS[i], center(saved, activity, i));
        }
    }

    @Test
    public void filterWithItsValueReachesTheCell() throws Exception {
        CollageActivity activity = collage(RED, GREEN);
        tool(activity, 3);
        LibFilterView filters = activity.findViewById(R.id.filterTools);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // Vibrance is expected to be the last filter in the list.
        int vibrance = filters.adapter.itemList.size() - 1;
        assertEquals("Vibrance", filters.adapter.itemList.get(vibrance).title);
        clickRow(filters.filterList, vibrance);
        GPUImageFilter chosen = cell(activity, 0).gpuFilter;
        // The cell must hold the adapter's own filter object, not a copy.
        assertSame(filters.adapter.itemList.get(vibrance).filter, chosen);
        // The filter strength is read by reflection from the filter's declared vibrance field.
        Field value = GPUImageVibranceFilter.class.getDeclaredField("vibrance");
        value.setAccessible(true);
        float before = value.getFloat(chosen);
        filters.seekBar.setProgress(20);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand; the new
        // value is applied only on that call.
        shadowOf(filters.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(filters.seekBar);
        assertSame(chosen, cell(activity, 0).gpuFilter);
        // Both cells end up sharing the one filter instance, whose value has moved.
        assertSame(chosen, cell(activity, 1).gpuFilter);
        assertNotEquals(before, value.getFloat(chosen), 0.01f);
    }

    @Test
    public void saveWithTooLittleSpaceOnlyWarns() throws Exception {
        CollageActivity activity = collage(RED, GREEN);
        File dir = outputFolder();
        // Reports only 1000 blocks for the folder, so the save's free-space check fails.
        ShadowStatFs.registerStats(dir, 1000, 1000, 1000);
        activity.findViewById(R.id.imgDone).performClick();
        // The failed save shows a toast and writes no file.
        assertEquals(activity.getString(R.string.device_memory_full), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dir.listFiles().length);
    }
}
