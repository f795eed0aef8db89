/*
 * Draws a horizontal slider: a grey track, a pink active track up to a round thumb, and a larger
 * bubble showing the percentage while a finger is down. Touch events feed moveThumb, which clamps
 * the thumb to the track and turns its x into a 0..1 progress. It then pushes that value into a
 * FilterVideoActivity's adjustment values and asks the activity to reapply filters.
 * setCurrentProgress goes the other way and places the thumb from a stored fraction.
 * thumbPosition, progress and dragging are the state shared between the touch path and onDraw,
 * which only reads them.
 */
package com.fenvovel.video_filter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import app.video.filter.FilterAdjuster;
import app.video.filter.FilterType;
import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;
import com.fenvovel.videoeditor.R;

public final class SeekBarWithText extends View {

    /**
     * Set on down and move events and cleared on up or cancel; onDraw shows the percentage bubble
     * only while it is true.
     */
    public boolean dragging;
    /**
     * Last touch x plus the start margin, which is the form moveThumb expects.
     */
    public float touchX;

    /**
     * Declares no methods; moveThumb casts any listener to
     * FilterVideoActivity.FilterProgressListener, so any other implementation makes it throw
     * ClassCastException.
     */
    public interface ProgressChangeListener {
    }

    public final ProgressChangeListener getProgressChangeListener() {
        return this.progressChangeListener;
    }

    public ProgressChangeListener progressChangeListener;
    /**
     * Also sets the track inset and vertical offset; the constructor derives it from 8dp,
     * truncated to whole pixels.
     */
    public float thumbRadius;
    /**
     * Half the thumb radius, used as the active track's stroke width.
     */
    public float strokeHalf;
    /**
     * Four pixels less than the active stroke, so the grey track is drawn narrower than the pink
     * one.
     */
    public float trackStrokeWidth;
    public Paint activeTrackPaint;
    public Paint inactiveTrackPaint;
    public final Paint thumbPaint;
    public final ThumbPosition thumbPosition;
    /**
     * Vertical offset of the track; the track line and the thumb centre both sit at trackY plus
     * thumbRadius.
     */
    public float trackY;
    public float trackPadding;
    /**
     * Fraction of the track covered by the thumb: 0 at the track start and 1 at its end when set
     * by moveThumb.
     */
    public float progress;
    public float textSize;
    public final Paint textPaint;
    /**
     * Reused on every draw to measure the percentage text without allocating.
     */
    public final Rect textBounds;

    public final void setProgressChangeListener(ProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // The grey track spans the full width, inset by radius plus padding on each side, so
            // the thumb never overhangs the view edges.
            float trackStart = this.thumbRadius + this.trackPadding;
            float trackEnd = (float) this.getWidth() - this.thumbRadius - this.trackPadding;
            canvas.drawLine(trackStart, this.thumbRadius + this.trackY, trackEnd, this.thumbRadius + this.trackY, this.inactiveTrackPaint);
        }

        if (canvas != null) {
            float trackStart = this.thumbRadius + this.trackPadding;
            // The pink segment ends trackPadding short of the thumb centre and is drawn over the
            // grey track because it comes second.
            float activeEnd = this.thumbPosition.position - this.trackPadding;
            canvas.drawLine(trackStart, this.thumbRadius + this.trackY, activeEnd, this.thumbRadius + this.trackY, this.activeTrackPaint);
        }

        if (canvas != null) {
            // Drawn last of the three, so the thumb covers the track under it.
            canvas.drawCircle(this.thumbPosition.position, this.thumbRadius + this.trackY, this.thumbRadius, this.thumbPaint);
        }

        // While dragging, a larger bubble above the track shows the percentage.
        if (this.dragging) {
            if (canvas != null) {
                // Centred at y = 2 * thumbRadius with that same radius, so the bubble's top
                // touches the top of the view.
                canvas.drawCircle(this.thumbPosition.position, this.thumbRadius * 2.0F, this.thumbRadius * 2.0F, this.thumbPaint);
            }

            // Truncates toward zero: a progress of 0.456 shows as 45.
            String percent = String.valueOf((int) (this.progress * 100));
            this.textPaint.getTextBounds(percent, 0, percent.length(), this.textBounds);
            if (canvas != null) {
                // textBounds.width() / 2 is integer division, so an odd width loses half a pixel;
                // the text is centred on the thumb x.
                float textX = this.thumbPosition.position - this.textBounds.width() / 2;
                // The baseline sits half the text height below the bubble centre, which puts the
                // digits roughly in the middle of the bubble.
                float textY = this.thumbRadius * 2 + this.textBounds.height() / 2;
                canvas.drawText(percent, textX, textY, this.textPaint);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. A down event moves
        // the thumb at once, and so does each move event.
        if (event != null && event.getAction() == 0) {
            // touchOffset is added here and subtracted again in moveThumb, so the thumb lands at
            // the raw event x minus radius and padding.
            this.touchX = event.getX() + this.touchOffset();
            this.dragging = true;
            this.moveThumb(this.touchX);
        } else if (event != null && (event.getAction() == 1 || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            this.dragging = false;
            // Redraws so the bubble disappears; the thumb stays where the last move left it.
            this.invalidate();
        } else if (event != null && event.getAction() == 2) {
            this.touchX = event.getX() + this.touchOffset();
            this.dragging = true;
            this.moveThumb(this.touchX);
        }

        // Returning true for every event, even null, keeps this view receiving the rest of the
        // gesture.
        return true;
    }

    /**
     * Places the thumb from a fraction. Negative input becomes 0, and any other value is used as
     * given.
     */
    public final void setCurrentProgress(float progress) {
        this.progress = progress;
        if (this.progress < (float) 0) {
            this.progress = (float) 0;
        }

        // Inverse of the progress formula in moveThumb: with width 400 and radius and padding both
        // 16, a progress of 0.5 gives 336 * 0.5 + 32 = 200.
        this.thumbPosition.position = ((float) this.getWidth() - (float) 2 * this.thumbRadius - (float) 2 * this.trackPadding) * this.progress + this.thumbRadius + this.trackPadding;
        this.invalidate();
    }

    /**
     * Returns the start margin in pixels when the layout params carry margins, and 0 otherwise.
     */
    private float touchOffset() {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (float) MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) lp) : 0.0F;
    }

    // Converts the touch x into a thumb position clamped to the track and notifies the listener.
    public final void moveThumb(float x) {
        float margin = this.touchOffset();
        // x is measured from the outer edge of the start margin. The start margin (0 without
        // margin params) is subtracted, then the radius and padding. With that value 0 and radius
        // and padding both 16, an x of 200 puts the thumb at 168.
        float position = x - margin - this.thumbRadius - this.trackPadding;
        int width = this.getWidth();

        // The right clamp tests x and the left clamp tests the shifted position. Both pin
        // the thumb to the same limits that onDraw and setCurrentProgress use, so progress stays
        // within 0..1.
        if (x >= (float) width + margin) {
            // Pins the thumb to the track end, which gives a progress of exactly 1.
            position = (float) this.getWidth() - this.thumbRadius - this.trackPadding;
        } else if (position <= this.trackPadding + this.thumbRadius) {
            // Pins the thumb to the track start, which gives a progress of 0.
            position = this.thumbRadius + this.trackPadding;
        }

        this.thumbPosition.position = position;
        // Distance from the track start divided by the track length: with width 400 and radius and
        // padding both 16, position 168 gives 136 / 336, about 0.405.
        this.progress = (this.thumbPosition.position - this.thumbRadius - this.trackPadding) / ((float) this.getWidth() - (float) 2 * this.thumbRadius - (float) 2 * this.trackPadding);
        ProgressChangeListener listener = this.progressChangeListener;
        if (listener != null) {
            float fraction = this.progress;
            // The percent is truncated, so 0.405 becomes level 40.
            int percent = (int) (fraction * (float) 100);
            // Switching on a null adjustType throws NullPointerException. Each case writes the
            // fraction to one field of adjustValues and the percent to the level of the matching
            // item.
            FilterType type = ((FilterVideoActivity.FilterProgressListener) listener).activity.adjustType;
            FilterAdjuster item;
            FilterVideoActivity activity;
            switch (type) {
                case BRIGHTNESS:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.brightness = fraction;
                    item = ((FilterVideoActivity.FilterProgressListener) listener).activity.brightnessItem;
                    item.setLevel(percent);
                    break;
                case CONTRAST:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.contrast = fraction;
                    item = ((FilterVideoActivity.FilterProgressListener) listener).activity.contrastItem;
                    item.setLevel(percent);
                    break;
                case SATURATION:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.saturation = fraction;
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.saturationItem.setLevel(percent);
                    break;
                case WARMTH:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.warmth = fraction;
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.warmthItem.setLevel(percent);
                    break;
                case FADE:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.fade = fraction;
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.fadeItem.setLevel(percent);
                    break;
                case SHADOW:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.shadow = fraction;
                    ((FilterVideoActivity.FilterProgressListener) listener).activity.shadowItem.setLevel(percent);
                    break;
                case HIGHLIGHT:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.highlight = fraction;
                    ((FilterVideoActivity.FilterProgressListener) listener).activity.highlightItem.setLevel(percent);
                    break;
                case HUE:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.hue = fraction;
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.hueItem.setLevel(percent);
                    break;
                case SHARPEN:
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.adjustValues.sharpness = fraction;
                    activity = ((FilterVideoActivity.FilterProgressListener) listener).activity;
                    activity.sharpenItem.setLevel(percent);
            }

            ((FilterVideoActivity.FilterProgressListener) listener).activity.applyFilters();
        }

        // Redraws the thumb, tracks and bubble at the new position.
        this.invalidate();
    }

    /**
     * Sizes are set twice: first the fixed pixel values, then the ones derived from 8dp and 12dp,
     * which replace them. At a density of 2 the radius is 16 px, the strokes are 8 and 4 px,
     * trackY is 80, padding is 16 and text is 24 px.
     */
    public SeekBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.thumbRadius = (float) 20;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#f45389"));
        this.activeTrackPaint = paint;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#959595"));
        this.inactiveTrackPaint = paint;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#f45389"));
        this.thumbPaint = paint;
        this.thumbPosition = new ThumbPosition(0.0F, 0.0F);
        this.trackY = (float) 100;
        this.trackPadding = (float) 20;
        this.textSize = (float) 10;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        this.textPaint = paint;
        this.textBounds = new Rect();

        // TypedValue unit 1 is COMPLEX_UNIT_DIP, and the cast to int drops the fractional pixel.
        this.thumbRadius = (float) ((int) TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics()));
        this.strokeHalf = this.thumbRadius / (float) 2;
        this.activeTrackPaint.setStrokeWidth(this.strokeHalf);
        this.trackStrokeWidth = this.strokeHalf - (float) 4;
        this.inactiveTrackPaint.setStrokeWidth(this.trackStrokeWidth);
        // The thumb starts at x = thumbRadius until setCurrentProgress or a touch moves it.
        this.thumbPosition.position = this.thumbRadius;
        this.trackY = this.thumbRadius * (float) 5;
        this.trackPadding = this.thumbRadius;
        this.textSize = (float) ((int) TypedValue.applyDimension(1, 12.0F, context.getResources().getDisplayMetrics()));
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
    }

    /**
     * Same setup as the AttributeSet constructor, for creating the view in code.
     */
    public SeekBarWithText(Context context) {
        super(context);
        this.thumbRadius = (float) 20;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#f45389"));
        this.activeTrackPaint = paint;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#959595"));
        this.inactiveTrackPaint = paint;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#f45389"));
        this.thumbPaint = paint;
        this.thumbPosition = new ThumbPosition(0.0F, 0.0F);
        this.trackY = (float) 100;
        this.trackPadding = (float) 20;
        this.textSize = (float) 10;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        this.textPaint = paint;
        this.textBounds = new Rect();

        this.thumbRadius = (float) ((int) TypedValue.applyDimension(1, 8.0F, context.getResources().getDisplayMetrics()));
        this.strokeHalf = this.thumbRadius / (float) 2;
        this.activeTrackPaint.setStrokeWidth(this.strokeHalf);
        this.trackStrokeWidth = this.strokeHalf - (float) 4;
        this.inactiveTrackPaint.setStrokeWidth(this.trackStrokeWidth);
        this.thumbPosition.position = this.thumbRadius;
        this.trackY = this.thumbRadius * (float) 5;
        this.trackPadding = this.thumbRadius;
        this.textSize = (float) ((int) TypedValue.applyDimension(1, 12.0F, context.getResources().getDisplayMetrics()));
        this.textPaint.setTextSize(this.textSize);
        // Both constructors set the same typeface.
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
    }

    /**
     * Mutable holder for the thumb centre x, shared by onDraw, moveThumb and setCurrentProgress.
     */
    public static final class ThumbPosition {
        public float position;

        /**
         * The second argument is ignored.
         */
        public ThumbPosition(float position, float position1) {
            this.position = position;
        }
    }
}
