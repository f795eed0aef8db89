/*
 * A horizontal stepped slider for playback speed: it draws a line with stepCount dots, the current
 * one in the active colour, plus seven fixed text labels. Touch down and move go through
 * updateStepFromTouch, which clamps the step, picks a speed from a fixed table, notifies
 * speedChangeListener and redraws. The constructors set padding to 8 dp and text size to 14 dp in
 * pixels, and the stroke to half the padding.
 */
package com.fenvovel.video_filter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.util.TypedValue;

import androidx.core.view.MarginLayoutParamsCompat;


public final class SeekBarStep extends View {
    // Adjust this to set the number of steps
    public int stepCount = 7;

    /**
     * Also used as the line's y and as each dot's radius, so dots span from 0 to 2 × padding
     * vertically.
     */
    public int padding = 20;
    public int strokeWidth = 10;
    public float labelTextSize = 10.0F;
    /**
     * Index 3 maps to speed 1.0 in updateStepFromTouch's table.
     */
    public int currentStep = 3;  // Start on 1.00x
    public final Paint textPaint;
    public Paint linePaint;
    public final Paint dotPaint;
    public final Paint activeDotPaint;

    {
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#000000"));

        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor("#000000"));

        activeDotPaint = new Paint();
        activeDotPaint.setStyle(Paint.Style.FILL);
        activeDotPaint.setAntiAlias(true);
        activeDotPaint.setColor(Color.parseColor("#f45389"));
    }

    public interface SpeedChangeListener {
        void onSpeedChanged(float newSpeed);
    }

    public SpeedChangeListener speedChangeListener;

    public SeekBarStep(Context context) {
        super(context);
        this.padding = (int) TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics());
        strokeWidth = this.padding / 2;
        linePaint.setStrokeWidth(strokeWidth);

        labelTextSize = (int) TypedValue.applyDimension(1, 14.0F, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(labelTextSize);
    }

    public SeekBarStep(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.padding = (int) TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics());
        strokeWidth = this.padding / 2;
        linePaint.setStrokeWidth(strokeWidth);

        labelTextSize = (int) TypedValue.applyDimension(1, 14.0F, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(labelTextSize);
    }

    public final SpeedChangeListener getSpeedChangeListener() {
        return speedChangeListener;
    }

    public final void setSpeedChangeListener(SpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.drawLine(padding, padding, getWidth() - padding, padding, linePaint);
        }

        // Sử dụng stepCount để tính toán stepWidth
        int stepWidth = (getWidth() - padding * 2) / (stepCount - 1);

        for (int i = 0; i < stepCount; i++) {
            if (canvas == null) {
                continue;
            }
            if (currentStep == i) {
                canvas.drawCircle((float) i * stepWidth + padding, padding, padding, activeDotPaint);
            } else {
                canvas.drawCircle((float) i * stepWidth + padding, padding, padding, dotPaint);
            }
        }

        if (canvas != null) {
            // Each baseline sits one text size below the dots' bottom edge (2 × padding); the x
            // positions are fixed multiples of stepWidth for seven labels.
            canvas.drawText("-4x", 0.0F, padding * 2.0F + labelTextSize, textPaint);

            canvas.drawText("-2x", (float) 1 * stepWidth - padding, padding * 2.0F + labelTextSize, textPaint);

            canvas.drawText("-1.5x", (float) 2 * stepWidth - padding, padding * 2.0F + labelTextSize, textPaint);

            canvas.drawText("0x", (float) 3 * stepWidth, padding * 2.0F + labelTextSize, textPaint);

            canvas.drawText("1.5x", (float) 4 * stepWidth - padding, padding * 2.0F + labelTextSize, textPaint);

            canvas.drawText("2x", (float) 5 * stepWidth, padding * 2.0F + labelTextSize, textPaint);

            canvas.drawText("4x", (float) getWidth() - padding * 2.0F, padding * 2.0F + labelTextSize, textPaint);
        }
    }

    public final void updateStepFromTouch(TouchPoint touch) {
        // rawX is measured from the outer edge of the start margin, which is subtracted from it.
        // A finger past either end stays on the end step.
        currentStep = Math.max(0, Math.min(stepCount - 1, Math.round((touch.rawX - touchOffset()) / (getWidth() / (stepCount - 1)))));

        float newSpeed;
        // Steps 0–6 map to 0.25, 0.5, 0.75, 1.0, 1.5, 2.0 and 4.0.
        switch (currentStep) {
            case 0:
                newSpeed = 0.25F;
                break;
            case 1:
                newSpeed = 0.5F;
                break;
            case 2:
                newSpeed = 0.75F;
                break;
            case 3:
                newSpeed = 1.0F;
                break;
            case 4:
                newSpeed = 1.5F;
                break;
            case 5:
                newSpeed = 2.0F;
                break;
            case 6:
                newSpeed = 4.0F;
                break;
            // Reached only when stepCount is above 7: such a step reports 1.0.
            default:
                newSpeed = 1.0F;
                break;
        }

        if (speedChangeListener != null) {
            speedChangeListener.onSpeedChanged(newSpeed);
        }
        // Redraws so the active dot moves to the new step.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move update the step; returning true for every event keeps the gesture,
        // which is what makes the later move events arrive.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // The start margin added here is subtracted again in updateStepFromTouch, so the step
            // is computed from event.getX() in view coordinates.
            updateStepFromTouch(new TouchPoint(event.getX() + touchOffset()));
        } else if (event != null && event.getAction() == MotionEvent.ACTION_MOVE) {
            updateStepFromTouch(new TouchPoint(event.getX() + touchOffset()));
        }
        return true;
    }

    private float touchOffset() {
        // The start margin resolves layout direction through the compat helper; null or non-margin
        // params give 0.
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (float) MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) lp) : 0.0F;
    }

    /**
     * Carries the touch x, including the start margin, into updateStepFromTouch.
     */
    public static final class TouchPoint {
        public final float rawX;

        public TouchPoint(float rawX) {
            this.rawX = rawX;
        }
    }
}
