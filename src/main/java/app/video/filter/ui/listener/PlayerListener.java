package app.video.filter.ui.listener;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.editor.ViewIds;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

import h.g.b.a.f0;
import h.g.b.a.h_2;
import h.g.b.a.m0.n;
import h.g.b.a.o0.f;
import h.g.b.a.w_2;
import h.g.b.a.y_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for the activity. It ignores every event except the track-and-selector callback
 * below.
 */
public final class PlayerListener implements y_2.b {
    public final FilterVideoActivity $activity;

    @Override // h.g.b.a.y_2.b
    public void a(int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void a(f0 info, Object extra, int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void a(h_2 excoPlaybackException) {
    }

    @Override // h.g.b.a.y_2.b
    public void a(w_2 parameters) {
    }

    @Override // h.g.b.a.y_2.b
    public void a(boolean z) {
    }

    @Override // h.g.b.a.y_2.b
    public void a(boolean z, int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void b(int i) {
    }

    @Override // h.g.b.a.y_2.b
    public void b(boolean z) {
    }

    @Override // h.g.b.a.y_2.b
    public void l() {
    }

    public PlayerListener(FilterVideoActivity filterVideoActivity) {
        this.$activity = filterVideoActivity;
    }

    @Override // h.g.b.a.y_2.b
    public void a(n trackGroup, f selector) {
        // Moves the seek bar to 100, the top of its percent range. The lookup must find the bar,
        // because a null view throws here.
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) this.$activity.findViewCached(ViewIds.timerSeekBar);
        Intrinsics.checkExpressionValueIsNotNull(appCompatSeekBar, "timerSeekBar");
        appCompatSeekBar.setProgress(100);
    }
}
