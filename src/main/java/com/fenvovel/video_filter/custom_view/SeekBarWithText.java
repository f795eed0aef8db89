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

/**
 * Horizontal seek bar whose progress runs from 0 to 1 and maps linearly onto the thumb's x
 * position. While the thumb is dragged, it also shows the value as a whole percent.
 */
public final class SeekBarWithText extends View {

    public boolean dragging;
    public float touchX;

    public interface ProgressChangeListener {
    }

    public final ProgressChangeListener getProgressChangeListener() {
        return this.progressChangeListener;
    }

    public ProgressChangeListener progressChangeListener;
    public float thumbRadius;
    public float strokeHalf;
    public float trackStrokeWidth;
    public Paint activeTrackPaint;
    public Paint inactiveTrackPaint;
    public final Paint thumbPaint;
    public final ThumbPosition thumbPosition;
    public float trackY;
    public float trackPadding;
    public float progress;
    public float textSize;
    public final Paint textPaint;
    public final Rect textBounds;

    public final void setProgressChangeListener(ProgressChangeListener var1) {
        this.progressChangeListener = var1;
    }

    @Override
    public void onDraw(Canvas var1) {
        float var2;
        if (var1 != null) {
            // The track is a horizontal line at y = thumbRadius + trackY, inset by thumbRadius +
            // trackPadding at both ends.
            var2 = this.thumbRadius + this.trackPadding;
            float var3 = this.thumbRadius + this.trackY;
            float var4 = (float) this.getWidth() - this.thumbRadius - this.trackPadding;
            float var5 = this.thumbRadius + this.trackY;
            Paint var10001 = this.inactiveTrackPaint;
            var1.drawLine(var2, var3, var4, var5, var10001);
        }

        // The active segment is drawn after the inactive one so it covers it. It ends trackPadding
        // short of the thumb center.
        if (var1 != null) {
            var2 = this.thumbRadius + this.trackPadding;
            float var8 = this.thumbRadius + this.trackY;
            float var7 = this.thumbPosition.position - this.trackPadding;
            float var3 = this.thumbRadius + this.trackY;
            Paint var6 = this.activeTrackPaint;
            var1.drawLine(var2, var8, var7, var3, var6);
        }

        if (var1 != null) {
            var1.drawCircle(this.thumbPosition.position, this.thumbRadius + this.trackY, this.thumbRadius, this.thumbPaint);
        }

        // While dragging, a larger bubble above the track shows the percentage.
        if (this.dragging) {
            if (var1 != null) {
                // The bubble is centered at y = 2 * thumbRadius with radius 2 * thumbRadius, so
                // its top touches the view's top edge.
                var1.drawCircle(this.thumbPosition.position, this.thumbRadius * 2.0F, this.thumbRadius * 2.0F, this.thumbPaint);
            }

            // The percent is truncated: 0.999 shows as 99.
            String var9 = String.valueOf((int) (this.progress * 100));
            this.textPaint.getTextBounds(var9, 0, var9.length(), this.textBounds);
            if (var1 != null) {
                // textBounds.width() / 2 is integer division, so an odd text width rounds down
                // before centering.
                var2 = this.thumbPosition.position - this.textBounds.width() / 2;
                float var10 = this.thumbRadius * 2 + this.textBounds.height() / 2;
                Paint var11 = this.textPaint;
                var1.drawText(var9, var2, var10, var11);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent var1) {
        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. A down event moves
        // the thumb at once, and so does each move event.
        if (var1 != null && var1.getAction() == 0) {
            this.touchX = var1.getX() + this.touchOffset();
            this.dragging = true;
            this.moveThumb(this.touchX);
        } else if (var1 != null && (var1.getAction() == 1 || var1.getAction() == MotionEvent.ACTION_CANCEL)) {
            this.dragging = false;
            // Redraw so the percentage bubble disappears.
            this.invalidate();
        } else if (var1 != null && var1.getAction() == 2) {
            this.touchX = var1.getX() + this.touchOffset();
            this.dragging = true;
            this.moveThumb(this.touchX);
        }

        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Only negative values are clamped, to 0. Values above 1 are kept. getWidth is 0 before
     * layout, so a call made then positions the thumb from a zero width.
     */
    public final void setCurrentProgress(float var1) {
        this.progress = var1;
        float var2 = this.progress;
        if (this.progress < (float) 0) {
            var2 = (float) 0;
        }

        this.progress = var2;
        // Example: width 400, radius and padding 16, progress 0.5 gives 336 * 0.5 + 32 = 200.
        this.thumbPosition.position = ((float) this.getWidth() - (float) 2 * this.thumbRadius - (float) 2 * this.trackPadding) * this.progress + this.thumbRadius + this.trackPadding;
        this.invalidate();
    }

    private float touchOffset() {
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (float) MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) lp) : 0.0F;
    }

    // Converts the touch x into a thumb position clamped to the track and notifies the listener.
    public final void moveThumb(float var1) {
        android.view.ViewGroup.LayoutParams var2 = this.getLayoutParams();
        int var6;
        if (var2 instanceof ViewGroup.MarginLayoutParams) {
            var6 = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) var2);
        } else {
            var6 = 0;
        }

        float var3 = (float) var6;
        // The x is measured from the outer edge of the start margin. The start margin (0 without margin params)
        // is subtracted, then the radius and padding. With that value 0 and radius and padding
        // both 16, a raw x of 200 puts the thumb at 168.
        float var4 = var1 - var3 - this.thumbRadius - this.trackPadding;
        int var5 = this.getWidth();
        android.view.ViewGroup.LayoutParams var10000 = this.getLayoutParams();
        if (var10000 instanceof ViewGroup.MarginLayoutParams) {
            var6 = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) var10000);
        } else {
            var6 = 0;
        }

        // The right clamp tests the raw x and the left clamp tests the shifted position. Both pin
        // the thumb to the same limits that onDraw and setCurrentProgress use, so progress stays
        // within 0..1.
        if (var1 >= (float) var5 + (float) var6) {
            var4 = (float) this.getWidth() - this.thumbRadius - this.trackPadding;
        } else if (var4 <= this.trackPadding + this.thumbRadius) {
            var4 = this.thumbRadius + this.trackPadding;
        }

        this.thumbPosition.position = var4;
        // Inverse of setCurrentProgress. Example: width 400 with radius and padding 16 gives a
        // usable length of 400 - 64 = 336, so a position of 168 gives (168 - 32) / 336 ≈ 0.405.
        this.progress = (this.thumbPosition.position - this.thumbRadius - this.trackPadding) / ((float) this.getWidth() - (float) 2 * this.thumbRadius - (float) 2 * this.trackPadding);
        // Each move stores the 0..1 fraction in adjustValues and passes the truncated percent
        // (0.405 becomes 40) to the matching item, then re-applies the filters. Types not in the
        // switch only re-apply.
        ProgressChangeListener var10 = this.progressChangeListener;
        if (var10 != null) {
            float var9 = this.progress;
            int var11 = (int) (var9 * (float) 100);
            // The listener is cast to FilterVideoActivity.FilterProgressListener, so any other
            // implementation fails with ClassCastException. adjustType must be non-null, because a
            // switch on a null enum throws NullPointerException.
            FilterType var8 = ((FilterVideoActivity.FilterProgressListener) var10).activity.adjustType;
            FilterAdjuster var12;
            FilterVideoActivity var13;
            switch (var8) {
                case BRIGHTNESS:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.brightness = var9;
                    var12 = ((FilterVideoActivity.FilterProgressListener) var10).activity.brightnessItem;
                    var12.setLevel(var11);
                    break;
                case CONTRAST:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.contrast = var9;
                    var12 = ((FilterVideoActivity.FilterProgressListener) var10).activity.contrastItem;
                    var12.setLevel(var11);
                    break;
                case SATURATION:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.saturation = var9;
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.saturationItem.setLevel(var11);
                    break;
                case WARMTH:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.warmth = var9;
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.warmthItem.setLevel(var11);
                    break;
                case FADE:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.fade = var9;
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.fadeItem.setLevel(var11);
                    break;
                case SHADOW:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.shadow = var9;
                    ((FilterVideoActivity.FilterProgressListener) var10).activity.shadowItem.setLevel(var11);
                    break;
                case HIGHLIGHT:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.highlight = var9;
                    ((FilterVideoActivity.FilterProgressListener) var10).activity.highlightItem.setLevel(var11);
                    break;
                case HUE:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.hue = var9;
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.hueItem.setLevel(var11);
                    break;
                case SHARPEN:
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.adjustValues.sharpness = var9;
                    var13 = ((FilterVideoActivity.FilterProgressListener) var10).activity;
                    var13.sharpenItem.setLevel(var11);
            }

            ((FilterVideoActivity.FilterProgressListener) var10).activity.applyFilters();
        }

        this.invalidate();
    }

    public SeekBarWithText(Context var1, AttributeSet var2) {
        super(var1, var2);
        this.thumbRadius = (float) 20;
        Paint var4 = new Paint();
        var4.setStyle(Paint.Style.STROKE);
        var4.setAntiAlias(true);
        var4.setColor(Color.parseColor("#f45389"));
        this.activeTrackPaint = var4;
        var4 = new Paint();
        var4.setStyle(Paint.Style.STROKE);
        var4.setAntiAlias(true);
        var4.setColor(Color.parseColor("#959595"));
        this.inactiveTrackPaint = var4;
        var4 = new Paint();
        var4.setStyle(Paint.Style.FILL);
        var4.setAntiAlias(true);
        var4.setColor(Color.parseColor("#f45389"));
        this.thumbPaint = var4;
        this.thumbPosition = new ThumbPosition(0.0F, 0.0F);
        this.trackY = (float) 100;
        this.trackPadding = (float) 20;
        this.textSize = (float) 10;
        var4 = new Paint();
        var4.setStyle(Paint.Style.FILL);
        var4.setAntiAlias(true);
        var4.setColor(Color.parseColor("#ffffff"));
        this.textPaint = var4;
        this.textBounds = new Rect();

        // toPixels results are truncated to whole pixels and replace the defaults set above. If
        // the 8F becomes 16 px, the active stroke is 8, the inactive stroke 4, trackY 80 and
        // trackPadding 16.
        this.thumbRadius = (float) ((int) TypedValue.applyDimension(1, 8.0F, var1.getResources().getDisplayMetrics()));
        this.strokeHalf = this.thumbRadius / (float) 2;
        this.activeTrackPaint.setStrokeWidth(this.strokeHalf);
        this.trackStrokeWidth = this.strokeHalf - (float) 4;
        this.inactiveTrackPaint.setStrokeWidth(this.trackStrokeWidth);
        this.thumbPosition.position = this.thumbRadius;
        this.trackY = this.thumbRadius * (float) 5;
        this.trackPadding = this.thumbRadius;
        this.textSize = (float) ((int) TypedValue.applyDimension(1, 12.0F, var1.getResources().getDisplayMetrics()));
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTypeface(ResourcesCompat.getFont(var1, R.font.roboto_bold));
    }

    public SeekBarWithText(Context var1) {
        super(var1);
        this.thumbRadius = (float) 20;
        Paint var3 = new Paint();
        var3.setStyle(Paint.Style.STROKE);
        var3.setAntiAlias(true);
        var3.setColor(Color.parseColor("#f45389"));
        this.activeTrackPaint = var3;
        var3 = new Paint();
        var3.setStyle(Paint.Style.STROKE);
        var3.setAntiAlias(true);
        var3.setColor(Color.parseColor("#959595"));
        this.inactiveTrackPaint = var3;
        var3 = new Paint();
        var3.setStyle(Paint.Style.FILL);
        var3.setAntiAlias(true);
        var3.setColor(Color.parseColor("#f45389"));
        this.thumbPaint = var3;
        this.thumbPosition = new ThumbPosition(0.0F, 0.0F);
        this.trackY = (float) 100;
        this.trackPadding = (float) 20;
        this.textSize = (float) 10;
        var3 = new Paint();
        var3.setStyle(Paint.Style.FILL);
        var3.setAntiAlias(true);
        var3.setColor(Color.parseColor("#ffffff"));
        this.textPaint = var3;
        this.textBounds = new Rect();

        this.thumbRadius = (float) ((int) TypedValue.applyDimension(1, 8.0F, var1.getResources().getDisplayMetrics()));
        this.strokeHalf = this.thumbRadius / (float) 2;
        this.activeTrackPaint.setStrokeWidth(this.strokeHalf);
        this.trackStrokeWidth = this.strokeHalf - (float) 4;
        this.inactiveTrackPaint.setStrokeWidth(this.trackStrokeWidth);
        this.thumbPosition.position = this.thumbRadius;
        this.trackY = this.thumbRadius * (float) 5;
        this.trackPadding = this.thumbRadius;
        this.textSize = (float) ((int) TypedValue.applyDimension(1, 12.0F, var1.getResources().getDisplayMetrics()));
        this.textPaint.setTextSize(this.textSize);
        // Both constructors set the same typeface.
        this.textPaint.setTypeface(ResourcesCompat.getFont(var1, R.font.roboto_bold));
    }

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
