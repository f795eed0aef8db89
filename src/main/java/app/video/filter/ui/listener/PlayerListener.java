/*
 * Listens to player events for FilterVideoActivity. Every callback body is empty except
 * onTracksChanged, which moves the activity's timerSeekBar to 100.
 */
package app.video.filter.ui.listener;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.editor.ViewIds;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerListener implements Player.Listener {
    public final FilterVideoActivity $activity;

    /**
     * These empty overrides leave the matching player events with no effect here.
     */
    @Override // h.g.b.a.y_2.b
    public void onRepeatModeChanged(int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void onTimelineChanged(Timeline info, Object extra, int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void onPlayerError(ExoPlaybackException excoPlaybackException) {
    }

    @Override // h.g.b.a.y_2.b
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override // h.g.b.a.y_2.b
    public void onLoadingChanged(boolean z) {
    }

    @Override // h.g.b.a.y_2.b
    public void onPlayerStateChanged(boolean z, int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void onPositionDiscontinuity(int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override // h.g.b.a.y_2.b
    public void onSeekProcessed() {
    }

    /**
     * Holds the activity whose cached views onTracksChanged updates.
     */
    public PlayerListener(FilterVideoActivity filterVideoActivity) {
        this.$activity = filterVideoActivity;
    }

    /**
     * Setting progress from code reports fromUser as false to any change listener, so
     * SeekBarListener skips its seek branch for this update.
     */
    @Override // h.g.b.a.y_2.b
    public void onTracksChanged(TrackGroupArray trackGroup, TrackSelectionArray selector) {
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) this.$activity.findViewCached(ViewIds.timerSeekBar);
        // Throws if timerSeekBar is not found in the activity's view cache.
        Intrinsics.checkExpressionValueIsNotNull(appCompatSeekBar, "timerSeekBar");
        appCompatSeekBar.setProgress(100);
    }
}
