/*
 * Handles a sticker item and its position by showing the shared timeline, setting its range to the
 * sticker's start and end times, and tagging it with the sticker's id. It then hides the add view,
 * writes both times as mm:ss labels and makes those labels visible. Every view is fetched from the
 * owner on each call, and the owner is the only state the handler keeps.
 */
package app.filter;

import android.view.View;

import app.editor.ViewIds;
import app.model.StickerItem;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerItemHandler extends Lambda<Unit> implements Function2<StickerItem, Integer, Unit> {
    @Override
    public Unit invoke(StickerItem item, Integer position) {
        StickerItem stickerItem = (StickerItem) item;
        ((Number) position).intValue();

        // A null sticker ends in an exception before any view changes.
        if (stickerItem == null) {

            Intrinsics.checkNotNullParameter(stickerItem, "stickerItem");
            throw null;
        }
        TrimVideoTimeline trimVideoTimeline = (TrimVideoTimeline) owner.getChildView(ViewIds.layout_emoji_ranger_time) ;
        trimVideoTimeline.setVisibility(View.VISIBLE);
        trimVideoTimeline.setCurrentMinValue(stickerItem.startTime);
        trimVideoTimeline.setCurrentMaxValue(stickerItem.endTime);
        // Each call overwrites the tag, so a later reader of the tag sees the id of the last
        // sticker handled.
        trimVideoTimeline.setTag(stickerItem.id);
        GTextView gTextView = (GTextView) owner.getChildView(ViewIds.tvAddView);
        Intrinsics.checkNotNullExpressionValue(gTextView, "tvAddView");
        gTextView.setVisibility(View.GONE);
        GTextView gTextView2 =(GTextView) owner.getChildView(ViewIds.tv_start_icon) ;
        Intrinsics.checkNotNullExpressionValue(gTextView2, "tv_start_icon");
        // A formatter built inside the call is never shared between calls, and UTC stops the
        // millisecond time from shifting by the local offset, so 75000 ms prints as "01:15".
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        gTextView2.setText(timeFormat.format(new Date(stickerItem.startTime)));
        GTextView gTextView3 =(GTextView) owner.getChildView(ViewIds.tv_end_icon) ;
        Intrinsics.checkNotNullExpressionValue(gTextView3, "tv_end_icon");
        gTextView3.setText(timeFormat.format(new Date(stickerItem.endTime)));
        GTextView gTextView4 =(GTextView) owner.getChildView(ViewIds.tv_start_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView4, "tv_start_icon");
        gTextView4.setVisibility(View.VISIBLE);
        GTextView gTextView5 =(GTextView) owner.getChildView(ViewIds.tv_end_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView5, "tv_end_icon");
        gTextView5.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public StickerItemHandler(BaseBottomVideo stickerOwner) {

        // Arity 2 matches the two-argument invoke.
        super(2);
        this.owner = stickerOwner;
    }

    private final BaseBottomVideo owner;
}
