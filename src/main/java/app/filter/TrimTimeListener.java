/*
 * Listens to the trim timeline, sending a finished range to the owner's callback as the trim range
 * and sending value changes to it as playback speed. While the range is still moving, it only
 * rewrites the labels: the current time comes from the range start and the total comes from the
 * duration of the ivTrimVideo timeline, both as mm:ss.S in UTC.
 */
package app.filter;

import android.widget.TextView;

import app.editor.ViewIds;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TrimTimeListener implements TrimVideoTimeline.ValueChangeListener {
    @Override
    public void onRangeChanged(float start, float end) {
        BaseBottomVideo.EditCallback cb = video.callback;
        if (cb != null) {
            // Nothing happens if no callback is set.
            cb.setTrimRange(start, end);
        }
    }

    @Override
    public void onValueChanged(float newValue) {
        BaseBottomVideo.EditCallback cb = video.callback;
        if (cb != null) {
            cb.setPlaybackSpeed(newValue);
        }
    }

    @Override
    public void onRangeChanging(float start, float end) {
        TextView view = (TextView) video.getChildView(ViewIds.trim_tv_current_time);
        // A missing label throws here, because this path has no null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "trim_tv_current_time");
        SimpleDateFormat mdformat = new SimpleDateFormat("mm:ss.S", Locale.getDefault());
        mdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime((long) start);
        String strDate = mdformat.format(date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) strDate, "mdformat.format(date)");
        view.setText(strDate);
        GTextView textTime = (GTextView) video.getChildView(ViewIds.trim_tv_total_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textTime, "trim_tv_total_time");
        TrimVideoTimeline trimVideoTimeline = (TrimVideoTimeline) video.getChildView(ViewIds.ivTrimVideo);
        // The total does not depend on the dragged range, so moving the start to 65300 ms changes
        // only the current label, to "01:05.300".
        textTime.setText(mdformat.format(new Date((long) trimVideoTimeline.getDuration())));
    }

    public TrimTimeListener(BaseBottomVideo videoView) {
        this.video = videoView
       ;
    }

    private final BaseBottomVideo video;
    @Override
    public void onValueChanging(float newValue) {
    }
}
