/*
 * Drives the video editor activity under Robolectric with two generated clips (8 s and 5 s) and a
 * photo, then checks what each edit does to the timeline and the preview. Each test calls open(),
 * which builds the activity from a bundled media list and lets the main looper run. Helpers stand
 * in for a finger in four ways: binding list rows directly, clicking views after a pause of more
 * than a second, releasing the time bar through its listener, or dispatching touch events through
 * the window. The project's total length is read from the time bar's maximum, so most assertions
 * are sums of item lengths in milliseconds. close() tears the activity down after every test.
 */
package com.fenvovel.videoeditor;

import static com.fenvovel.videoeditor.TestMedia.addVideoMetadata;
import static com.fenvovel.videoeditor.TestMedia.seconds;
import static com.fenvovel.videoeditor.TestMedia.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.FutureTarget;
import com.fenvovel.videoeditor.common.StickerView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.editor.ViewIds;
import app.editor.adapter.VideoAdapter;
import app.media.picker.MediaData;

/** The video editor: clips and a photo, trim, photo time, flip/rotate, stickers, text, leaving. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    /**
     * Holds the generated media files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<EditVideoActivity> controller;
    private EditVideoActivity activity;
    /**
     * First clip written by clip(). The trim test uses it to check that the saved file is a new
     * one and not the source.
     */
    private File clip1;

    /**
     * Advances the paused main looper by ms of fake time, running posted work and any delayed
     * callbacks that fall due in that window.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Writes a 320x240 clip of the given length and registers its duration and size with the
     * shadow retriever, because the shadow returns only what was registered. The item carries the
     * length in milliseconds, so 8 s gives 8000.
     */
    private MediaData clip(String name, int seconds) throws Exception {
        File f = TestMedia.clip(tmp.getRoot(), name, 320, 240, seconds, true);
        String path = f.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + seconds * 1000);
        addVideoMetadata(path, 320, 240);
        // Only the first call fills clip1, so in open() it stays a.mp4.
        if (clip1 == null) clip1 = f;
        return new MediaData(1, path, "clips", 0, 0, path, seconds * 1000L, false, false, false, "", 0);
    }

    /**
     * The photo item carries duration 0. The editor then gives it its own display time: 2000 ms,
     * as the 15000 total checked below implies.
     */
    private MediaData photo() throws Exception {
        String path = TestMedia.photo(tmp.getRoot(), "photo.png", 400, 300, Color.BLUE).getAbsolutePath();
        return new MediaData(3, path, "photos", 0, 1, path, 0, false, false, false, "", 0);
    }

    /** Opens the editor with an 8 s clip, a 5 s clip and a photo. */
    private void open() throws Exception {
        // The order matters: indexes 0 and 1 are the clips and 2 is the photo, and the strip rows
        // and seek positions in the tests assume it.
        ArrayList<MediaData> media = new ArrayList<>();
        media.add(clip("a.mp4", 8));
        media.add(clip("b.mp4", 5));
        media.add(photo());
        Bundle bundle = new Bundle();
        // The editor reads the list under key_media inside the bundle stored as key_bundle.
        bundle.putParcelableArrayList("key_media", media);
        Intent intent = new Intent().putExtra("key_bundle", bundle);
        controller = Robolectric.buildActivity(EditVideoActivity.class, intent).setup();
        activity = controller.get();
        // Lets the startup work posted to the main looper finish before any assertion.
        idle(300);
    }

    @After
    public void close() {
        // controller is null when open() failed or was never reached, and teardown is then
        // skipped.
        if (controller != null) controller.pause().stop().destroy();
    }

    private BaseBottomVideo bottom() {
        return activity.findViewById(ViewIds.base_bottom_video);
    }

    /**
     * The time bar's maximum equals the whole project's length in ms, so this is the running
     * total.
     */
    private int total() {
        return ((SeekBar) activity.findViewById(ViewIds.seekBar_time)).getMax();
    }

    /** Taps row {@code position} of a list the way a finger would, through the adapter's own listener. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a fresh holder without waiting for layout, so the click exercised is
        // the listener the adapter sets while binding; the holder is never attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps a tool of the bottom bar: 0 trim, 1 music, 2 sticker, 3 text, 4 flip, 5 rotate. */
    private void tool(int index) {
        // Spaces each tap more than a second after the previous one on the system clock.
        SystemClock.sleep(1100);
        row(activity.findViewById(ViewIds.recycle_video_bottom), index).performClick();
        idle(100);
    }

    private void tap(int id) {
        SystemClock.sleep(1100);
        activity.findViewById(id).performClick();
        idle(100);
    }

    /** Drags the time bar to {@code ms} and lets go. */
    private void seek(int ms) {
        SeekBar bar = activity.findViewById(ViewIds.seekBar_time);
        bar.setProgress(ms);
        // setProgress alone only moves the thumb; calling onStopTrackingTouch delivers the release
        // that makes the editor seek.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle(50);
    }

    private StickerView onlySticker() {
        ViewGroup container = activity.findViewById(ViewIds.video_container);
        // Fails unless the container holds exactly one child, so a duplicated sticker is caught as
        // well as a missing one.
        assertEquals(1, container.getChildCount());
        return (StickerView) container.getChildAt(0);
    }

    @Test
    public void clipsAndPhotoAddUpAndRemovingThePhotoShortensTheVideo() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Opening under a zone with a half-hour offset checks that the duration labels below do
        // not shift with the default time zone. The old zone is restored even if open() throws.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata")); // UTC+5:30
        try {
            open();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
        // 8000 + 5000 + 2000 for the photo.
        assertEquals(15000, total());
        assertEquals("00:15", ((android.widget.TextView) activity.findViewById(ViewIds.tvDuration)).getText().toString());
        assertEquals("00:00", ((android.widget.TextView) activity.findViewById(ViewIds.tvCurrentDuration)).getText().toString());

        // Row 2 of the strip is the photo. Its remove icon asks first, so Yes must be tapped
        // before the list changes.
        row(activity.findViewById(ViewIds.rcv_seekbar), 2).findViewById(ViewIds.ivRemove).performClick();
        idle(100);
        activity.findViewById(ViewIds.yesButton).performClick();
        idle(100);
        // 15000 minus the photo's 2000 leaves 13000 for the two clips.
        assertEquals(13000, total());
        assertEquals(2, activity.getViewModel().getMediaList().size());
    }

    @Test
    public void aClipPickedFromTheGalleryIsAddedAtTheEnd() throws Exception {
        open();
        // The add button opens the picker for a result with request code 99. The result is fed
        // back by hand, since Robolectric launches nothing.
        tap(ViewIds.imgAddVideo);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(99, picker.requestCode);
        ArrayList<MediaData> picked = new ArrayList<>();
        picked.add(clip("c.mp4", 3));
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_receiver", picked);
        // Returns a 3 s clip under key_receiver, so the total becomes 15000 + 3000 = 18000 and the
        // list grows from 3 to 4.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("key_bundle", bundle));
        idle(100);
        assertEquals(18000, total());
        assertEquals(4, activity.getViewModel().getMediaList().size());
    }

    @Test
    public void aStripRowBoundAgainDropsItsEarlierThumbnailLoad() throws Exception {
        open();
        RecyclerView strip = activity.findViewById(ViewIds.rcv_seekbar);
        VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(holder, 0);
        FutureTarget<Bitmap> first = holder.thumbnail;
        // Binding the same holder to row 1 must clear the Glide load started for row 0. The old
        // target is left without a request while the new one has its own.
        strip.getAdapter().bindViewHolder(holder, 1);
        assertNull(first.getRequest());
        assertNotNull(holder.thumbnail.getRequest());
    }

    @Test
    public void theLastClipCannotBeRemoved() throws Exception {
        open();
        RecyclerView strip = activity.findViewById(ViewIds.rcv_seekbar);
        // Two confirmed removals take the list from three items to one.
        for (int i = 0; i < 2; i++) {
            row(strip, 0).findViewById(ViewIds.ivRemove).performClick();
            idle(100);
            activity.findViewById(ViewIds.yesButton).performClick();
            idle(100);
        }
        // A third remove on the last item must show no Yes dialog and must leave the list
        // unchanged.
        row(strip, 0).findViewById(ViewIds.ivRemove).performClick();
        idle(100);
        assertEquals(1, activity.getViewModel().getMediaList().size());
        assertNull(activity.findViewById(ViewIds.yesButton));
    }

    @Test
    public void trimmingAClipKeepsTheChosenRange() throws Exception {
        open();
        tool(0);
        tap(ViewIds.layout_trim_tv_trim);
        TrimVideoTimeline range = activity.findViewById(ViewIds.ivTrimVideo);
        // Sets the kept range to 2000–6000 ms through the timeline's listener, as a drag would.
        range.valueChangeListener.onRangeChanged(2000f, 6000f);
        tap(ViewIds.layout_trim_iv_save);
        // Saving writes a new file in the background, so this polls until the media item is marked
        // trimmed.
        waitFor(() -> activity.getViewModel().getCurrentMedia().isTrimmed);
        MediaData trimmed = activity.getViewModel().getCurrentMedia();
        assertTrue(trimmed.isTrimmed);
        // 6000 - 2000 = 4000, and the total becomes 4000 + 5000 + 2000 = 11000.
        assertEquals(4000, trimmed.trimDuration);
        assertEquals(11000, total());
        File out = new File(trimmed.getDisplayPath());
        assertTrue(out.exists());
        assertFalse(out.equals(clip1));
        // Measures the written file itself and allows 0.3 s either way.
        assertEquals(4.0, seconds(out.getPath()), 0.3);
        // Saved, the editor leaves trim mode as Back does: the clip's end moves on to the next.
        assertFalse(activity.getViewModel().isTrimMode());
        // After this state change for the current clip, the current index must step from 0 to the
        // second clip.
        activity.onPlayerStateChanged(true, 4);
        assertEquals(1, activity.getViewModel().getCurrentIndex());
    }

    @Test
    public void playingInCutModeSkipsTheCut() throws Exception {
        open();
        tool(0);
        tap(ViewIds.layout_trim_tv_cut);
        TrimVideoTimeline range = activity.findViewById(ViewIds.ivTrimVideo);
        // Cut mode begins with a cut a third of the timeline long, so the range's duration is two
        // thirds of maxValue, within 1 ms.
        assertEquals(range.maxValue * 2 / 3, range.getDuration(), 1f); // the middle third is cut first
        // Cuts 2000–5000 ms of the 8 s clip.
        range.valueChangeListener.onRangeChanged(2000f, 5000f);
        activity.setPlaybackSpeed(3000f); // the playhead dragged into the cut
        idle(200);
        // After 200 ms of looper time the position must have jumped to the cut's end, 5000 ms, or
        // beyond it.
        assertTrue(activity.playerView.getCurrentDuration() >= 5000);
    }

    @Test
    public void aPhotosTimeChangesTheTotalAndSavingUntouchedKeepsIt() throws Exception {
        open();
        // 14000 falls inside the photo, which spans 13000–15000 after the two clips.
        seek(14000);
        // Type 1 identifies the photo, and for it the trim tool shows the photo-time panel.
        assertEquals(1, activity.getViewModel().getCurrentMedia().type);
        tool(0);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.layout_change_time).getVisibility());
        // Saving with the time slider untouched must keep the photo at 2000 ms.
        tap(ViewIds.layout_change_time_iv_save);
        assertEquals(15000, total());

        seek(14000);
        tool(0);
        ((SeekBar) activity.findViewById(ViewIds.seekBar_change_time)).setProgress(40);
        tap(ViewIds.layout_change_time_iv_save);
        assertEquals(5000, activity.getViewModel().getImageDuration());
        assertEquals(18000, total());
    }

    @Test
    public void flipAndRotateTurnThePreview() throws Exception {
        open();
        // Flip mirrors the preview through a scale of -1. Each rotate adds 90°, so two make 180. A
        // second flip brings the scale back to 1.
        tool(4);
        assertEquals(-1f, activity.flipScale, 0f);
        assertTrue(activity.playerView.isFlipped());
        tool(5);
        tool(5);
        assertEquals(180f, activity.rotation, 0f);
        assertEquals(180f, activity.playerView.getRotationAngle(), 0f);
        tool(4);
        assertEquals(1f, activity.flipScale, 0f);
        assertFalse(activity.playerView.isFlipped());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        open();
        // Back only shows the confirmation; the activity finishes after Yes is tapped.
        activity.onBackPressed();
        idle(100);
        assertFalse(activity.isFinishing());
        View yes = activity.findViewById(ViewIds.yesButton);
        assertNotNull(yes);
        yes.performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStickerShowsOnlyInItsTimeRange() throws Exception {
        open();
        // Opens the sticker tool, then its picker, and taps the first emoji.
        tool(2);
        tap(ViewIds.layout_emoji_imgAddIcon);
        row(activity.findViewById(ViewIds.rcvEmoji), 0).performClick();
        idle(100);
        StickerView sticker = onlySticker();
        // A new sticker gets an image_id_ tag and by default spans the whole 15000 ms project.
        assertTrue(sticker.getTag().toString().startsWith("image_id_"));
        assertEquals(0, sticker.getStartTime());
        assertEquals(15000, sticker.getEndTime());

        TrimVideoTimeline range = activity.findViewById(ViewIds.layout_emoji_ranger_time);
        // Narrowing the sticker's range slider updates the sticker's own start and end times.
        range.valueChangeListener.onRangeChanged(1000f, 3000f);
        assertEquals(1000, sticker.getStartTime());
        assertEquals(3000, sticker.getEndTime());

        // One ticker step at position 0 ms, outside 1000–3000, must hide the sticker.
        new app.editor.PlaybackTicker(new app.editor.LongObserver(activity), 0L).run();
        assertEquals(View.GONE, sticker.getVisibility());
        // Playback from 2 s: the player's own clock shows the sticker.
        seek(2000);
        // 2000 lies inside the range, so the playing preview must show the sticker again.
        waitFor(() -> sticker.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTextIsAddedAndDeletedWithItsTimelineEntry() throws Exception {
        open();
        tool(3);
        // Opens the text tool and its input, types Hi, then confirms with the check icon.
        tap(ViewIds.layout_emoji_imgAddIcon);
        View tool = activity.findViewById(ViewIds.layout_add_text);
        assertEquals(View.VISIBLE, tool.getVisibility());
        ((EditText) ((com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool) tool).inputText).setText("Hi");
        tap(ViewIds.icCheck);

        StickerView text = onlySticker();
        // The text sticker is tagged text_id_ and spans to 15000 ms. It also has one entry in the
        // bottom bar's text list, linked by the same id.
        assertTrue(text.isTextSticker());
        assertTrue(text.getTag().toString().startsWith("text_id_"));
        assertEquals(15000, text.getEndTime());
        assertEquals(1, BaseBottomVideo.getTextAdapter(bottom()).stickers.size());
        assertEquals(text.getTag(), BaseBottomVideo.getTextAdapter(bottom()).stickers.get(0).id);

        // Select it with a tap on its middle, then tap the delete handle at its top left corner.
        float[] corners = corners(text);
        // corners holds the top left at indexes 0–1 and the bottom right at 4–5, so their midpoint
        // lands on the sticker's middle. This first tap puts the sticker in edit mode, where the
        // following corner tap acts as delete.
        touch(text, (corners[0] + corners[4]) / 2, (corners[1] + corners[5]) / 2);
        assertTrue(text.isInEdit());
        touch(text, corners[0], corners[1]);
        idle(100);
        // Deleting must remove both the view and its timeline entry.
        assertEquals(0, ((ViewGroup) activity.findViewById(ViewIds.video_container)).getChildCount());
        assertEquals(0, BaseBottomVideo.getTextAdapter(bottom()).stickers.size());
    }

    /** A finger on the screen at (x, y) of view v: the window hands it to whatever lies on top there. */
    private static void touch(View v, float x, float y) {
        // The event enters at the root view, which routes it by window position. Offsetting the
        // view-local point by the view's location in the window makes the two agree.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        // Down and up at the same point 10 ms apart form a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Where the sticker's picture lies on the view: top left and bottom right corners. */
    private static float[] corners(StickerView sticker) throws Exception {
        // Reads the private bitmap and matrix fields by reflection, so renaming either in
        // StickerView breaks this helper.
        java.lang.reflect.Field b = StickerView.class.getDeclaredField("bitmap");
        java.lang.reflect.Field m = StickerView.class.getDeclaredField("matrix");
        b.setAccessible(true);
        m.setAccessible(true);
        Bitmap bitmap = (Bitmap) b.get(sticker);
        // Pairs 0–1 and 2–3 both start at the origin, and 4–5 is the bitmap's bottom right. Only
        // 0–1 and 4–5 are read, after mapPoints moves them by the sticker's matrix.
        float[] pts = {0, 0, 0, 0, bitmap.getWidth(), bitmap.getHeight()};
        ((android.graphics.Matrix) m.get(sticker)).mapPoints(pts);
        return pts;
    }
}
