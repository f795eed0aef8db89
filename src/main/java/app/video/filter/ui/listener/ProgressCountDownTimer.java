/*
 * A CountDownTimer that, on each tick, sets timerSeekBar to the player's position as a percent of
 * the video's duration and calls updateTimeForward. When it finishes, it starts the timer returned
 * by getProgressTimer again, so ticks continue for as long as that method returns one.
 */
package app.video.filter.ui.listener;

import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.editor.ViewIds;
import app.video.filter.VideoData;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final FilterVideoActivity $activity;

    public ProgressCountDownTimer(FilterVideoActivity filterVideoActivity, long j, long j2) {
        super(j, j2);
        this.$activity = filterVideoActivity;
    }

    @Override
    public void onTick(long j) {
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) this.$activity.findViewCached(ViewIds.timerSeekBar);
        Intrinsics.checkExpressionValueIsNotNull(appCompatSeekBar, "timerSeekBar");
        // Multiplying by 100 before dividing keeps integer precision. Position 4500 with duration
        // 9000 gives 450000 / 9000 = 50, while a duration of 0 makes the division throw
        // ArithmeticException.
        long scaledPosition = (long) this.$activity.player.getCurrentPosition() * 100;
        VideoData videoData = this.$activity.videoData;
        if (videoData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoData");
            throw null;
        }
        // Current position as percent of the duration.
        appCompatSeekBar.setProgress((int) (scaledPosition / videoData.duration));
        this.$activity.updateTimeForward();
    }

    @Override
    public void onFinish() {
        CountDownTimer progressTimer = this.$activity.getProgressTimer();
        if (progressTimer != null) {
            progressTimer.start();
        }
    }
}
