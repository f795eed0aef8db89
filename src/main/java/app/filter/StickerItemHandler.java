package app.filter;

import app.editor.ViewIds;
import app.model.StickerItem;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Same job as TextItemHandler for stickers. It takes the item plus a position.
 */
public final class StickerItemHandler extends z.q.c.i implements z.q.b.c {
    @Override
    public Object a(Object item, Object position) {
        StickerItem stickerItem = (StickerItem) item;
        ((Number) position).intValue();

        if (stickerItem == null) {

            z.q.c.h_2.a("stickerItem");
            throw null;
        }
        TrimVideoTimeline trimVideoTimeline = (TrimVideoTimeline) owner.bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time) ;
        trimVideoTimeline.setVisibility(0);
        trimVideoTimeline.setCurrentMinValue(stickerItem.startTime);
        trimVideoTimeline.setCurrentMaxValue(stickerItem.endTime);
        trimVideoTimeline.setTag(stickerItem.id);
        // This handler hides the add view before filling the labels. The text handler does it
        // last.
        GTextView gTextView = (GTextView) owner.bottomVideo.getChildView(ViewIds.tvAddView);
        z.q.c.h_2.a(gTextView, "tvAddView");
        gTextView.setVisibility(8);
        GTextView gTextView2 =(GTextView) owner.bottomVideo.getChildView(ViewIds.tv_start_icon) ;
        z.q.c.h_2.a(gTextView2, "tv_start_icon");
        h.b.a.a.a.a(stickerItem.startTime, new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", gTextView2);
        GTextView gTextView3 =(GTextView) owner.bottomVideo.getChildView(ViewIds.tv_end_icon) ;
        z.q.c.h_2.a(gTextView3, "tv_end_icon");
        h.b.a.a.a.a(stickerItem.endTime, new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", gTextView3);
        GTextView gTextView4 =(GTextView) owner.bottomVideo.getChildView(ViewIds.tv_start_icon);
        z.q.c.h_2.a(gTextView4, "tv_start_icon");
        gTextView4.setVisibility(0);
        GTextView gTextView5 =(GTextView) owner.bottomVideo.getChildView(ViewIds.tv_end_icon);
        z.q.c.h_2.a(gTextView5, "tv_end_icon");
        gTextView5.setVisibility(0);
        return z.m.a;
    }

    public StickerItemHandler(StickerOwner stickerOwner) {

        // 2 matches the two arguments that a takes.
        super(2);
        this.owner = stickerOwner;
    }

    private final StickerOwner owner;
}
