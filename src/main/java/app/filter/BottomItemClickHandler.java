/*
 * Dispatches a tapped bottom-bar item to the editor by its mode. STICKER, MUSIC and TEXT open the
 * shared layout_emoji panel and refresh their own panel, TRIM opens either the change-time panel
 * or the trim panel, and ROTATE and FLIP only call the callback. All state lives on the
 * BaseBottomVideo passed in, and each callback call is skipped when the callback field is null.
 * TRIM shares the last-click time with BackClickListener and StickerAddClickListener, so a tap on
 * any of them blocks the others for a second. It always returns Unit.INSTANCE.
 */
package app.filter;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.editor.ViewIds;
import app.model.BottomObject;
import app.media.picker.MediaData;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomItemClickHandler extends Lambda<Unit> implements Function1<BottomObject, Unit> {
    public final BaseBottomVideo bottomVideo;

    public BottomItemClickHandler(BaseBottomVideo video) {
        // super(1) declares the one-argument arity of this Function1 over BottomObject.
        super(1);
        this.bottomVideo = video;
    }

    @Override
    public Unit invoke(BottomObject obj) {
        BottomObject bottomObject = (BottomObject) obj;
        // Throws at once if the item is null, before its mode is read.
        Intrinsics.checkParameterIsNotNull(bottomObject, "bottomObject");
        // A null mode makes this enum switch throw NullPointerException; modes with no case fall
        // to default and do nothing.
        switch (bottomObject.mode) {
            // Shows the shared panel first, then hides the home strip, fills the panel with
            // stickers and calls onPreviewStop.
            case STICKER:
                BaseBottomVideo baseBottomVideo = this.bottomVideo;
                View stickerLayout = baseBottomVideo.getChildView(ViewIds.layout_emoji);
                Intrinsics.checkExpressionValueIsNotNull(stickerLayout, "layout_emoji");
                BaseBottomVideo.showLayoutItem(baseBottomVideo, stickerLayout);
                View stickerHomeVideo = this.bottomVideo.getChildView(ViewIds.item_home_video);
                Intrinsics.checkExpressionValueIsNotNull(stickerHomeVideo, "item_home_video");
                stickerHomeVideo.setVisibility(View.GONE);
                BaseBottomVideo.updateStickerPanel(this.bottomVideo);
                BaseBottomVideo.EditCallback stickerCallback = this.bottomVideo.callback;
                if (stickerCallback != null) {
                    stickerCallback.onPreviewStop();
                }
                break;
            case TRIM:
                // Uses <=, unlike the other debounced listeners, so a second tap exactly 1000 ms
                // later is still dropped; a dropped tap also leaves the stored time unchanged.
                if (SystemClock.elapsedRealtime() - this.bottomVideo.getLastClickTime() <= ((long) 1000)) {
                    return Unit.INSTANCE;
                }
                this.bottomVideo.setLastClickTime(SystemClock.elapsedRealtime());
                // onMusicChanged fires on every accepted TRIM tap, before the media type is
                // checked.
                BaseBottomVideo.EditCallback trimCallback = this.bottomVideo.callback;
                if (trimCallback != null) {
                    trimCallback.onMusicChanged();
                }
                BaseBottomVideo.EditCallback mediaCallback = this.bottomVideo.callback;
                MediaData selectedMedia;
                // The change-time panel opens only when a selected media exists and its type is 1;
                // no callback, no selection or any other type goes to the trim panel.
                if (mediaCallback != null && (selectedMedia = mediaCallback.getSelectedMedia()) != null && selectedMedia.type == 1) {
                    BaseBottomVideo.EditCallback playCallback = this.bottomVideo.callback;
                    if (playCallback != null) {
                        playCallback.onPlay();
                    }
                    BaseBottomVideo changeTimeVideo = this.bottomVideo;
                    View layoutChangeTime = changeTimeVideo.getChildView(ViewIds.layout_change_time);
                    Intrinsics.checkExpressionValueIsNotNull(layoutChangeTime, "layout_change_time");
                    BaseBottomVideo.showLayoutItem(changeTimeVideo, layoutChangeTime);
                    BaseBottomVideo.EditCallback indexCallback = this.bottomVideo.callback;
                    int selectedIndex;
                    // With no callback the index falls back to 0, so the label reads 0 and
                    // setProgress is called with -10.
                    if (indexCallback != null) {
                        selectedIndex = indexCallback.getSelectedIndex();
                    } else {
                        selectedIndex = 0;
                    }
                    GTextView tvTime = (GTextView) this.bottomVideo.getChildView(ViewIds.layout_change_time_tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "layout_change_time_tv_time");
                    // The label is time_image, a space, the index and pic_image, the same text
                    // ChangeTimeSeekListener writes on drag; String.format uses the default
                    // locale, so digits follow it.
                    String timeFormat = this.bottomVideo.getResources().getString(R.string.time_image) + " %d" + this.bottomVideo.getResources().getString(R.string.pic_image);
                    Object[] formatArgs = new Object[]{selectedIndex};
                    tvTime.setText(String.format(timeFormat, Arrays.copyOf(formatArgs, formatArgs.length)));
                    SeekBar seekBarChangeTime = (SeekBar) this.bottomVideo.getChildView(ViewIds.seekBar_change_time);
                    Intrinsics.checkExpressionValueIsNotNull(seekBarChangeTime, "seekBar_change_time");
                    // The seek and confirm listeners read progress p as p / 10 + 1 seconds, so n
                    // seconds are shown as progress 10 (n - 1).
                    seekBarChangeTime.setProgress((selectedIndex - 1) * 10);
                } else {
                    // For any other media this notifies onFilterApplied, opens the trim panel,
                    // empties its preview strip, calls onVideoReset and only then
                    // initTrimTimeline.
                    BaseBottomVideo.EditCallback filterCallback = this.bottomVideo.callback;
                    if (filterCallback != null) {
                        filterCallback.onFilterApplied();
                    }
                    BaseBottomVideo trimVideo = this.bottomVideo;
                    View layoutTrimVideo = trimVideo.getChildView(ViewIds.layout_trim_video);
                    Intrinsics.checkExpressionValueIsNotNull(layoutTrimVideo, "layout_trim_video");
                    BaseBottomVideo.showLayoutItem(trimVideo, layoutTrimVideo);
                    ((LinearLayout) this.bottomVideo.getChildView(ViewIds.layout_trim_add_preview)).removeAllViews();
                    BaseBottomVideo.EditCallback resetCallback = this.bottomVideo.callback;
                    if (resetCallback != null) {
                        resetCallback.onVideoReset();
                    }
                    BaseBottomVideo.initTrimTimeline(this.bottomVideo);
                }
                // Both TRIM outcomes hide the home strip; a debounced tap has already returned
                // before this.
                View trimHomeVideo = this.bottomVideo.getChildView(ViewIds.item_home_video);
                Intrinsics.checkExpressionValueIsNotNull(trimHomeVideo, "item_home_video");
                trimHomeVideo.setVisibility(View.GONE);
                break;
            // ROTATE changes no views; it only forwards to onEmojiChanged.
            case ROTATE:
                BaseBottomVideo.EditCallback rotateCallback = this.bottomVideo.callback;
                if (rotateCallback != null) {
                    rotateCallback.onEmojiChanged();
                }
                break;
            // Same panel as STICKER and TEXT, filled by updateMusicPanel; then onPlayPause and
            // onSeekStart are called in that order.
            case MUSIC:
                BaseBottomVideo musicVideo = this.bottomVideo;
                View musicLayout = musicVideo.getChildView(ViewIds.layout_emoji);
                Intrinsics.checkExpressionValueIsNotNull(musicLayout, "layout_emoji");
                BaseBottomVideo.showLayoutItem(musicVideo, musicLayout);
                View musicHomeVideo = this.bottomVideo.getChildView(ViewIds.item_home_video);
                Intrinsics.checkExpressionValueIsNotNull(musicHomeVideo, "item_home_video");
                musicHomeVideo.setVisibility(View.GONE);
                BaseBottomVideo.updateMusicPanel(this.bottomVideo);
                BaseBottomVideo.EditCallback playPauseCallback = this.bottomVideo.callback;
                if (playPauseCallback != null) {
                    playPauseCallback.onPlayPause();
                }
                BaseBottomVideo.EditCallback seekCallback = this.bottomVideo.callback;
                if (seekCallback != null) {
                    seekCallback.onSeekStart();
                }
                break;
            // Same panel again, filled by updateTextPanel, followed by onTrimConfirm.
            case TEXT:
                BaseBottomVideo textVideo = this.bottomVideo;
                View textLayout = textVideo.getChildView(ViewIds.layout_emoji);
                Intrinsics.checkExpressionValueIsNotNull(textLayout, "layout_emoji");
                BaseBottomVideo.showLayoutItem(textVideo, textLayout);
                View textHomeVideo = this.bottomVideo.getChildView(ViewIds.item_home_video);
                Intrinsics.checkExpressionValueIsNotNull(textHomeVideo, "item_home_video");
                textHomeVideo.setVisibility(View.GONE);
                BaseBottomVideo.updateTextPanel(this.bottomVideo);
                BaseBottomVideo.EditCallback textCallback = this.bottomVideo.callback;
                if (textCallback != null) {
                    textCallback.onTrimConfirm();
                }
                break;
            // FLIP changes no views; it only forwards to onAddText.
            case FLIP:
                BaseBottomVideo.EditCallback flipCallback = this.bottomVideo.callback;
                if (flipCallback != null) {
                    flipCallback.onAddText();
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
