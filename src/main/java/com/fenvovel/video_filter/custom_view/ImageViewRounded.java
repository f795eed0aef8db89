/*
 * Clips an image view's drawing to a rounded rectangle the size of the view. When rounded is true
 * it also strokes the same outline with a fixed border colour. cornerRadius is in dp and is
 * converted on each draw. Both setters invalidate so a change shows on the next frame.
 */
package com.fenvovel.video_filter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import android.util.TypedValue;

public final class ImageViewRounded extends AppCompatImageView {
    public final Paint borderPaint = new Paint();
    /**
     * In dp; getClipPath converts it to pixels.
     */
    public float cornerRadius = 5.0F;
    public boolean rounded;

    private Path getClipPath() {
        // The int cast truncates, e.g. 5 dp at density 2.75 is 13.75 and becomes 13 px.
        float radius = (int) TypedValue.applyDimension(1, cornerRadius, getContext().getResources().getDisplayMetrics());
        Path path = new Path();
        path.reset();
        path.addRoundRect(new RectF(0.0F, 0.0F, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        path.close();
        return path;
    }

    public ImageViewRounded(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(5.0F);
        borderPaint.setColor(Color.parseColor("#f45389"));
    }

    public ImageViewRounded(Context context, AttributeSet attributes) {
        super(context, attributes);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(5.0F);
        borderPaint.setColor(Color.parseColor("#f45389"));
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public final void setRounded(boolean rounded) {
        this.rounded = rounded;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Clipping before super.onDraw cuts the image itself to the rounded outline.
            canvas.clipPath(getClipPath());
        }
        super.onDraw(canvas);

        if (rounded && canvas != null) {
            // The clip is still active, so the half of the 5 px stroke that lies outside the
            // outline is cut off and only the inner half shows.
            canvas.drawPath(getClipPath(), borderPaint);
        }
    }

}
