// Stand-in for com.wang.avi AVLoadingIndicatorView (not served here): a spinning dot that shows and hides.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always draws one white dot and ignores any indicator style or colour set in
        // the layout attributes, which the library applies.
        paint.setColor(0xFFFFFFFF);
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        double a = (System.currentTimeMillis() % 1000) / 1000.0 * 2 * Math.PI;
        canvas.drawCircle(getWidth() / 2f + (float) (Math.cos(a) * r * 0.6), getHeight() / 2f + (float) (Math.sin(a) * r * 0.6), r * 0.25f, paint);
        if (getVisibility() == VISIBLE) postInvalidateDelayed(50);
    }
}
