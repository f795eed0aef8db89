/*
 * Listens to the trim timeline, sending a finished range to the owner's callback as the visible
 * range and sending value changes to it as playback speed. Both range events write the range start
 * and the range length into the current-time and total-time labels as mm:ss.S in UTC. The finished
 * event tolerates missing labels and a missing callback, while the in-progress event asserts that
 * both labels exist and never calls the callback.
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

public final class TrimRangeListener2 implements TrimVideoTimeline.ValueChangeListener {
    @Override
    public void onRangeChanged(float start, float end) {
        // The callback is read again on each event, so this code sees a callback that is set or
        // cleared later.
        BaseBottomVideo.EditCallback cb = favorites.callback;
        if (cb != null) {
            cb.setVisibleRange(start, end);
        }
        TextView tv = (TextView) favorites.getChildView(ViewIds.trim_tv_current_time);
        if(tv != null) {
            // The S field prints milliseconds, so a start of 65300 ms shows as "01:05.300"; the
            // float is first truncated to whole milliseconds.
            SimpleDateFormat mdformat = new SimpleDateFormat("mm:ss.S", Locale.getDefault());
            mdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date();
            date.setTime((long) start);
            String strDate = mdformat.format(date);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) strDate, "mdformat.format(date)");
            tv.setText(strDate);
        }


        GTextView textTime =(GTextView) favorites.getChildView(ViewIds.trim_tv_total_time);
        if(textTime != null) {
            SimpleDateFormat totalFormat = new SimpleDateFormat("mm:ss.S", Locale.getDefault());
            totalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The label shows the length rather than the end: start 65300 and end 125300 give
            // 60000 ms, printed as "01:00.0".
            textTime.setText(totalFormat.format(new Date((long) (end - start))));
        }
    }

    @Override
    public void onValueChanged(float newValue) {
        BaseBottomVideo.EditCallback cb = favorites.callback;
        if (cb != null) {
            cb.setPlaybackSpeed(newValue);
        }
    }

    @Override
    public void onRangeChanging(float start, float end) {
        TextView view = (TextView) favorites.getChildView(ViewIds.trim_tv_current_time);
        // This throws if the label is absent, unlike the null check in onRangeChanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "trim_tv_current_time");
        SimpleDateFormat mdformat = new SimpleDateFormat("mm:ss.S", Locale.getDefault());
        mdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime((long) start);
        String strDate = mdformat.format(date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) strDate, "mdformat.format(date)");
        view.setText(strDate);
        GTextView textTime = (GTextView) favorites.getChildView(ViewIds.trim_tv_total_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textTime, "trim_tv_total_time");
        textTime.setText(mdformat.format(new Date((long) (end - start))));
    }

    public TrimRangeListener2(BaseBottomVideo videoView) {
        this.favorites = videoView
       ;
    }

    private final BaseBottomVideo favorites;

    @Override
    public void onValueChanging(float newValue) {
    }
}
