// Stands in for GPUVideo-android's GPUPlayerView (com.daasuu.gpuv, a GL renderer not served):
// it keeps the player and the filter it is given and draws nothing.
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class GPUPlayerView extends FrameLayout {
    private SimpleExoPlayer player;
    private GlFilter glFilter;

    public GPUPlayerView(Context context) { super(context); }

    public GPUPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public GPUPlayerView setSimpleExoPlayer(SimpleExoPlayer player) { this.player = player; return this; }

    public void setGlFilter(GlFilter glFilter) { this.glFilter = glFilter; }
}
