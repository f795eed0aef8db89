/*
 * Handles a text item by showing the shared timeline, moving its range to the item's start and end
 * times, and tagging it with the item's id. It then writes both times into the start and end
 * labels through formatDuration, shows those labels and hides the add view. Views are fetched
 * through the owner on every call, and the owner is the only state the handler keeps.
 */
package app.filter;

import android.view.View;

import app.editor.ViewIds;
import app.model.AddTextItem;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextItemHandler extends Lambda<Unit> implements Function1<AddTextItem, Unit> {
    @Override
    public Unit invoke(AddTextItem item) {
        AddTextItem addTextItem = (AddTextItem) item;
        // A null text item throws before the timeline is touched.
        if (addTextItem == null) {
            Intrinsics.checkNotNullParameter(addTextItem, "addTextItem");
            throw null;
        }
        TrimVideoTimeline trimVideoTimeline = (TrimVideoTimeline) owner.getChildView(ViewIds.layout_emoji_ranger_time);
        // Made visible before its values change.
        trimVideoTimeline.setVisibility(View.VISIBLE);
        trimVideoTimeline.setCurrentMinValue(addTextItem.startTime);
        trimVideoTimeline.setCurrentMaxValue(addTextItem.endTime);
        // Overwriting the tag means it carries the id of the last text item handled.
        trimVideoTimeline.setTag(addTextItem.id);
        GTextView gTextView = (GTextView) owner.getChildView(ViewIds.tv_start_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView, "tv_start_icon");
        gTextView.setText(formatDuration(addTextItem.startTime));
        GTextView gTextView2 = (GTextView) owner.getChildView(ViewIds.tv_end_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView2, "tv_end_icon");
        gTextView2.setText(formatDuration(addTextItem.endTime));
        GTextView gTextView3 = (GTextView) owner.getChildView(ViewIds.tv_start_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView3, "tv_start_icon");
        gTextView3.setVisibility(View.VISIBLE);
        GTextView gTextView4 = (GTextView) owner.getChildView(ViewIds.tv_end_icon);
        Intrinsics.checkNotNullExpressionValue(gTextView4, "tv_end_icon");
        gTextView4.setVisibility(View.VISIBLE);
        GTextView gTextView5 = (GTextView) owner.getChildView(ViewIds.tvAddView);
        Intrinsics.checkNotNullExpressionValue(gTextView5, "tvAddView");
        // The add view stays hidden until something else shows it again.
        gTextView5.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    public TextItemHandler(BaseBottomVideo textOwner) {
        // The 1 is the arity of this one-argument lambda.
        super(1);
this.owner = textOwner;
    }

    private final BaseBottomVideo owner;

    /**
     * Formats milliseconds as minutes and seconds in UTC so that no local offset is added: 75000
     * gives "01:15". The pattern has no hour field, so 3,660,000 ms prints as "01:00".
     */
    private static String formatDuration(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
