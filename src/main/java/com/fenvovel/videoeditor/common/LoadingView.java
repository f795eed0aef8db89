package com.fenvovel.videoeditor.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvovel.videoeditor.R;

import java.util.HashMap;

import unnamed.LoadingAnimRunnable;

/** Export progress: a fill that rises with the percent, while dots fly along Bezier arcs. */
public class LoadingView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<Integer, View> viewCache = new HashMap<>();
    private final Paint fillPaint = new Paint();
    private int progress;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        fillPaint.setColor(0x55FF604D);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The three pairs of dots start one after another, half a second apart.
        for (int kind = 0; kind < 3; kind++) {
            handler.postDelayed(new LoadingAnimRunnable(kind, this), (kind + 1) * 500L);
        }
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void updateProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void releaseHandler() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Flies the dot from where it sits to the top centre and back, every duration ms. */
    public void startFlyAnimation(BezierImageView view, int duration) {
        view.setStartPosition(new Point((int) view.getX(), (int) view.getY()));
        view.setEndPosition(new Point((getWidth() - view.getWidth()) / 2, 0));
        view.startAnimation(duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, getHeight() * (100 - progress) / 100f, getWidth(), getHeight(), fillPaint);
    }
}
