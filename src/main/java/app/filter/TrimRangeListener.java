/*
 * Reacts when the user finishes moving the range timeline; only onRangeChanged does any work. It
 * tells the callback the new range under the id kept in the timeline's tag, rewrites the mm:ss
 * start and end labels, and then stores the range on the first selected item of the list the icon
 * list shows: stickers, or otherwise text items.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.model.AddTextItem;
import app.model.StickerItem;

import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TrimRangeListener implements TrimVideoTimeline.ValueChangeListener {
    public final BaseBottomVideo bottomVideo;

    /**
     * Live drag and single-value events do nothing, so labels and items change only in
     * onRangeChanged.
     */
    @Override
    public void onRangeChanging(float minValue, float maxValue) {
    }

    @Override
    public void onValueChanged(float value) {
    }

    @Override
    public void onValueChanging(float value) {
    }

    public TrimRangeListener(BaseBottomVideo video) {
        this.bottomVideo = video;
    }

    /**
     * Values are treated as milliseconds, as the Date-based labels show.
     */
    @Override
    public void onRangeChanged(float minValue, float maxValue) {
        // The callback runs first, with the floats truncated to long; a null tag would throw on
        // toString.
        BaseBottomVideo.EditCallback editCallback = this.bottomVideo.callback;
        if (editCallback != null) {
            TrimVideoTimeline layoutEmojiRangerTime = (TrimVideoTimeline) this.bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time);
            Intrinsics.checkExpressionValueIsNotNull(layoutEmojiRangerTime, "layout_emoji_ranger_time");
            editCallback.onClipAdded((long) minValue, (long) maxValue, layoutEmojiRangerTime.getTag().toString());
        }
        GTextView tvStartIcon = (GTextView) this.bottomVideo.getChildView(ViewIds.tv_start_icon);
        Intrinsics.checkExpressionValueIsNotNull(tvStartIcon, "tv_start_icon");
        SimpleDateFormat mdformat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        mdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Truncation goes toward zero: 9500.8 becomes 9500, which shows as 00:09 because seconds
        // are also truncated.
        long startTime = (long) minValue;
        String stringDate = mdformat.format(new Date(startTime));
        Intrinsics.checkExpressionValueIsNotNull((Object) stringDate, "mdformat.format(date)");
        tvStartIcon.setText(stringDate);
        GTextView tvEndIcon = (GTextView) this.bottomVideo.getChildView(ViewIds.tv_end_icon);
        Intrinsics.checkExpressionValueIsNotNull(tvEndIcon, "tv_end_icon");
        SimpleDateFormat mdformat2 = new SimpleDateFormat("mm:ss", Locale.getDefault());
        mdformat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        long endTime = (long) maxValue;
        String stringDate2 = mdformat2.format(new Date(endTime));
        Intrinsics.checkExpressionValueIsNotNull((Object) stringDate2, "mdformat.format(date)");
        tvEndIcon.setText(stringDate2);
        RecyclerView iconList = (RecyclerView) this.bottomVideo.getChildView(ViewIds.recycleview_add_icon);
        Intrinsics.checkExpressionValueIsNotNull(iconList, "recycleview_add_icon");
        // Any adapter other than the sticker one, the music adapter included, falls through to the
        // text branch below.
        if (Intrinsics.areEqual(iconList.getAdapter(), BaseBottomVideo.getStickerAdapter(this.bottomVideo))) {
            // Finds the first sticker with isSelected set; any later selected ones are left
            // unchanged.
            Iterator<StickerItem> iterator = BaseBottomVideo.getStickerAdapter(this.bottomVideo).stickers.iterator();
            Object next = null;
            while (true) {
                if (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (((StickerItem) obj).isSelected) {
                        next = obj;
                        break;
                    }
                } else {
                    break;
                }
            }
            StickerItem sticker = (StickerItem) next;
            // With no selected sticker nothing is stored, though the callback above has already
            // been told.
            if (sticker != null) {
                sticker.startTime = startTime;
            }
            if (sticker != null) {
                sticker.endTime = endTime;
            }
            // This return keeps the text list untouched when stickers are shown.
            return;
        }
        // Same first-selected search, over the text adapter's items.
        Iterator<AddTextItem> iterator2 = BaseBottomVideo.getTextAdapter(this.bottomVideo).stickers.iterator();
        Object obj2 = null;
        while (true) {
            if (iterator2.hasNext()) {
                Object obj = iterator2.next();
                if (((AddTextItem) obj).isSelected) {
                    obj2 = obj;
                    break;
                }
            } else {
                break;
            }
        }
        AddTextItem text = (AddTextItem) obj2;
        // If no text item is selected, the items stay unchanged.
        if (text != null) {
            text.startTime = startTime;
        }
        if (text != null) {
            text.endTime = endTime;
        }
    }
}
