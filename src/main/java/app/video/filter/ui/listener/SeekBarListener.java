/*
 * Turns user drags on a seek bar into player seeks on FilterVideoActivity. Only changes with
 * fromUser true act, so progress set from code by the timer or the player listener does not seek.
 */
package app.video.filter.ui.listener;

import android.widget.SeekBar;

import app.video.filter.VideoData;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterVideoActivity $activity;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekBarListener(FilterVideoActivity filterVideoActivity) {
        this.$activity = filterVideoActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            SimpleExoPlayer player = this.$activity.player;
            VideoData videoData = this.$activity.videoData;
            if (videoData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoData");
                throw null;
            }
            // The bar runs from 0 to 100 percent of the duration.
            long position = videoData.duration * i / 100;
            player.seekTo(position);
            this.$activity.updateTimeForward();
        }
    }
}
