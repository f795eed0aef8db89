/*
 * Handles three buttons of the trim panel of a BaseBottomVideo. Mode 0 reports a saved edit and
 * resets the timeline with initTrimTimeline, and mode 2 calls onUndo and then handleBack. Mode 1
 * calls onRedo and opens the cut view: it shows view_cut, hides view_trim, shows 00:00.0 as the
 * start time and two thirds of the total duration as the end time. It then sets the timeline's
 * range, gap, type and position and attaches a TrimTimeListener. Every callback use is guarded,
 * and the duration falls back to 0 when there is no callback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import app.editor.ViewIds;
import app.filter.TrimTimeListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TrimVideoClickListener implements View.OnClickListener {
    /**
     * Cast to BaseBottomVideo on each click; gives the callback, child views and the static
     * helpers their panel.
     */
    public final Object bottomView;
    /**
     * 0 to 2; any other value throws a NullPointerException through throw null.
     */
    public final int mode;

    public TrimVideoClickListener(int mode,  Object bottomView) {
        this.mode=mode;
        this.bottomView=bottomView;
    }

    @Override
    public void onClick( View v ) {
        int mmode=mode;
        if(mmode!=0) {
            if(mmode!=1) {
                if(mmode!=2)
                    throw null;
                else{
                    // handleBack runs whether or not a callback is set.
                    BaseBottomVideo.EditCallback callback = (( BaseBottomVideo )bottomView).callback;
                    if (callback != null) {
                        callback.onUndo();
                    }
                    (( BaseBottomVideo )bottomView).handleBack();
                }
            }
            else{
                // Redo is requested first; the layout change below happens even without a
                // callback.
                BaseBottomVideo.EditCallback callback = (( BaseBottomVideo )bottomView).callback;
                if (callback != null) {
                    callback.onRedo();
                }
                View cutView = (( BaseBottomVideo )bottomView).getChildView( ViewIds.view_cut );
                Intrinsics.checkExpressionValueIsNotNull( cutView, "view_cut" );
                cutView.setVisibility( View.VISIBLE );
                View trimView = (( BaseBottomVideo )bottomView).getChildView( ViewIds.view_trim) ;
                Intrinsics.checkExpressionValueIsNotNull( trimView, "view_trim" );
                // INVISIBLE, not GONE, keeps the space of view_trim in the layout.
                trimView.setVisibility( View.INVISIBLE );
                // Stays 0 without a callback, which makes both ends of the cut range 0.
                float duration = 0.0F;
                BaseBottomVideo.EditCallback durationCallback = (( BaseBottomVideo )bottomView).callback;
                if (durationCallback != null) {
                    duration = durationCallback.getTotalDuration();
                }
                TextView textView = ( TextView )(( BaseBottomVideo )bottomView).getChildView(ViewIds.trim_tv_current_time) ;
                Intrinsics.checkExpressionValueIsNotNull( textView, "trim_tv_current_time" );
                SimpleDateFormat format = new SimpleDateFormat( "mm:ss.S", Locale.getDefault() );
                // UTC makes a millisecond count format as plain elapsed time, with no shift from
                // the local time zone.
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = new Date();
                // Time 0 formats as 00:00.0, the start of the cut.
                date.setTime( 0L );

                String currentTime = format.format( date );
                Intrinsics.checkExpressionValueIsNotNull( currentTime, "mdformat.format(date)" );
                textView.setText( currentTime );
                TextView totalTimeView = ( GTextView )(( BaseBottomVideo )bottomView).getChildView( ViewIds.trim_tv_total_time );
                Intrinsics.checkExpressionValueIsNotNull( totalTimeView, "trim_tv_total_time" );
                long totalTime1 = 0l;
                BaseBottomVideo.EditCallback totalCallback = (( BaseBottomVideo )bottomView).callback;
                if (totalCallback != null) {
                    // The duration is fetched again here and truncated to long, while duration
                    // above keeps the float value.
                    totalTime1 = ( long )totalCallback.getTotalDuration();
                }
                // the shown end time is two thirds of the total duration
                long totalTime = ( long )((float)totalTime1 / 3.0F *2);
                // Example: a total of 9000 ms gives 6000 ms, which this pattern prints as 00:06.0.
                SimpleDateFormat totalFormat = new SimpleDateFormat( "mm:ss.S", Locale.getDefault() );
                totalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date totalDate = new Date();
                totalDate.setTime( totalTime );

                String totalTimeText = totalFormat.format( totalDate );
                Intrinsics.checkExpressionValueIsNotNull( totalTimeText, "mdformat.format(date)" );
                totalTimeView.setText( totalTimeText );
                TrimVideoTimeline timeline = ( TrimVideoTimeline )(( BaseBottomVideo )bottomView).getChildView( ViewIds.ivTrimVideo );
                // The cut starts as the middle third of the untruncated duration, so the two thirds
                // kept match the end time shown. For example, 9000 ms cuts 3000 to 6000.
                timeline.setCurrentMinValue( duration / 3.0F );
                timeline.setCurrentMaxValue( duration / 3.0F * 2 );
                timeline.setGap( 3000.0F );
                timeline.setType( 1 );
                // The playhead starts at 0, while the cut starts at duration / 3.
                timeline.setCurrentPosition( 0.0F );
                (( TrimVideoTimeline )(( BaseBottomVideo )bottomView).getChildView( ViewIds.ivTrimVideo )).setOnValueChangeListener( new TrimTimeListener( ((BaseBottomVideo) bottomView ) ) );
            }
        }
        else {
            BaseBottomVideo.EditCallback callback = (( BaseBottomVideo )bottomView).callback;
            if (callback != null) {
                // The save is reported before initTrimTimeline resets the timeline.
                callback.onEditSaved();
            }
            // initTrimTimeline is a static helper that receives the panel as its argument and runs
            // even without a callback.
            BaseBottomVideo.initTrimTimeline(( BaseBottomVideo )bottomView);
        }
    }
}
