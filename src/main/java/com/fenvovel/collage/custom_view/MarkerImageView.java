/*
 * Draws a selection marker over an image once count is above zero: an outline around the whole
 * view plus a filled circle on the top-right corner showing the count. onMeasure stores the
 * measured size and configures the three paints, and onDraw reads them, so a measure pass must
 * precede drawing. setCount changes the number and triggers a redraw.
 */
package com.fenvovel.collage.custom_view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.videoeditor.R;

public final class MarkerImageView extends AppCompatImageView {
    public MarkerImageView(Context context) {
        super(context);
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_check_white);
    }

    public MarkerImageView(Context context, AttributeSet attributes) {
        super(context, attributes);
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_check_white);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count > 0) {
            if (canvas != null) {
                canvas.save();
            }
            /**
             * Draw border
             */
            if (canvas != null) {
                canvas.drawRect(markerRect, borderPaint);
            }
            /**
             *  Draw circle number
             */
            if (canvas != null) {
                // The circle's centre sits on the top-right corner, since markerCenterX holds the
                // measured width and y is 0, so only its lower-left quarter of radius 48 is
                // visible.
                canvas.drawCircle((float) markerCenterX, (float) 0, 48f, circlePaint);
            }
            if (canvas != null) {
                // The number is drawn 32 pixels in from the right edge with its baseline 32 pixels
                // down, inside the visible part of the circle.
                canvas.drawText(String.valueOf(count), getWidth() - 32f, 32f, textPaint);
            }
            if (canvas != null) {
                canvas.restore();
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the final measured size. Paint settings are reapplied on every measure.
        int measuredWidth = getMeasuredWidth();
        this.markerCenterX = measuredWidth;
        measuredWidth = getMeasuredHeight();
        this.measuredHeight = measuredWidth;
        // The outline rectangle covers the full measured size; with a stroke of 16 centred on the
        // edge, 8 pixels of it fall inside the view.
        markerRect.set(0, 0, markerCenterX, measuredHeight);
        Paint paint = borderPaint;
        paint.setColor(Color.parseColor("#fbaf5d"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16f);
        paint = circlePaint;
        paint.setColor(Color.parseColor("#FF870B"));
        paint = textPaint;
        paint.setColor(Color.WHITE);
        paint.setTextSize(32f);
        paint.setAntiAlias(true);
    }

    public final void setChoose(boolean chosen) {
        invalidate();
    }

    /**
     * Zero or less hides the whole marker; any positive value shows the outline and is printed in
     * the circle.
     */
    public int count;

    public final Rect markerRect = new Rect();

    public final Paint borderPaint = new Paint();

    public final Paint circlePaint = new Paint();

    public final Paint textPaint = new Paint();

    public int measuredHeight;

    public int markerCenterX;
}
