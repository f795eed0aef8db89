package app.filter;

import app.editor.ViewIds;
import app.model.AddTextItem;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows the shared range timeline for one text item at its start and end times, with both labels
 * visible and the add view hidden.
 */
public final class TextItemHandler extends z.q.c.i implements z.q.b.b {
    @Override
    public Object a(Object item) {
        AddTextItem addTextItem = (AddTextItem) item;
        // A null item passes the cast above, so it is rejected here before any view is touched.
        if (addTextItem == null) {
            z.q.c.h_2.a("addTextItem");
            throw null;
        }
        TrimVideoTimeline trimVideoTimeline = (TrimVideoTimeline) owner.bottomVideo.getChildView(ViewIds.layout_emoji_ranger_time);
        // Made visible before its values change. 0 is View.VISIBLE.
        trimVideoTimeline.setVisibility(0);
        trimVideoTimeline.setCurrentMinValue(addTextItem.startTime);
        trimVideoTimeline.setCurrentMaxValue(addTextItem.endTime);
        // Tags the timeline with the item id. Nothing else here reads the tag back.
        trimVideoTimeline.setTag(addTextItem.id);
        GTextView gTextView = (GTextView) owner.bottomVideo.getChildView(ViewIds.tv_start_icon);
        z.q.c.h_2.a(gTextView, "tv_start_icon");
        h.b.a.a.a.a(addTextItem.startTime, new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", gTextView);
        GTextView gTextView2 = (GTextView) owner.bottomVideo.getChildView(ViewIds.tv_end_icon);
        z.q.c.h_2.a(gTextView2, "tv_end_icon");
        h.b.a.a.a.a(addTextItem.endTime, new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", gTextView2);
        GTextView gTextView3 = (GTextView) owner.bottomVideo.getChildView(ViewIds.tv_start_icon);
        z.q.c.h_2.a(gTextView3, "tv_start_icon");
        gTextView3.setVisibility(0);
        GTextView gTextView4 = (GTextView) owner.bottomVideo.getChildView(ViewIds.tv_end_icon);
        z.q.c.h_2.a(gTextView4, "tv_end_icon");
        gTextView4.setVisibility(0);
        GTextView gTextView5 = (GTextView) owner.bottomVideo.getChildView(ViewIds.tvAddView);
        z.q.c.h_2.a(gTextView5, "tvAddView");
        // 8 is View.GONE. The add view stays hidden until something else shows it again.
        gTextView5.setVisibility(8);
        return z.m.a;
    }

    public TextItemHandler(TextOwner textOwner) {
        super(1);
this.owner = textOwner;
    }

    private final TextOwner owner;
}
