/*
 * Draws a white, shadowed bar whose top edge dips into a semicircular notch centred horizontally,
 * with two small rounded fillets joining the notch to the flat edge. Both constructors set the
 * same fixed sizes and paint. onDraw rebuilds the outline from the current width and height
 * through getPath on every draw, then fills it.
 */
package com.fenvovel.video_filter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import android.util.TypedValue;

public final class BottomBarWithCircleCenter extends View {
    /**
     * Raw pixels, not converted from dp: it serves as the shadow blur radius and as the y of the
     * flat top edge, leaving room above for the shadow.
     */
    public final float topOffset;
    /**
     * In dp; it is the radius of each fillet arc that joins the flat edge to the notch.
     */
    public final float cutoutGap;
    public final Paint paint;

    /** The size of the circular cutout (the center is always half the bar width).  */
    public final float cutoutSize;

    public BottomBarWithCircleCenter(Context context, AttributeSet attributes) {
        super(context, attributes);
        topOffset = 10.0F;
        cutoutGap = 24.0F;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setShadowLayer(topOffset, 1.0F, 1.0F, Color.parseColor("#e5e5e5"));
        // A software layer is set so that the shadow layer on this filled path is rendered when
        // hardware acceleration is on.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.paint = paint;
        cutoutSize = 42.0F;
    }

    private Path getPath() {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so dp becomes pixels; the int cast truncates the
        // fraction.
        float cutoutSizePixels = (int) TypedValue.applyDimension(1, cutoutSize, getContext().getResources().getDisplayMetrics());
        float cutoutGapPixels = (int) TypedValue.applyDimension(1, cutoutGap, getContext().getResources().getDisplayMetrics());
        RectF arcBounds = new RectF();
        // The fillet circle (radius gap) touches the notch circle (radius size) from outside, so r
        // is the distance between their centres.
        float r = cutoutSizePixels + cutoutGapPixels;

        // Calculate magic numbers for drawing the arcs that join the bar to the cutout
        float x1 = (float) Math.sqrt(r * r - cutoutGapPixels * cutoutGapPixels);
        // Worked numbers at density 1: r = 66, x1 = sqrt(66² − 24²) ≈ 61.48, angle = atan(24 /
        // 61.48) ≈ 21.3°, and xOffsetForArc ≈ 4.52.
        double angleDegrees = (float) Math.atan(cutoutGapPixels / x1) * 180 / 3.141592653589793;
        // Shifting each fillet box toward the centre by this amount puts the fillet centre x1 away
        // horizontally and gap away vertically from the notch centre, so the two circles meet at
        // distance r.
        float xOffsetForArc = r - x1;

        Path path = new Path();
        path.moveTo(0.0F, 0.0F + topOffset);
        path.lineTo(getWidth() / 2.0F - cutoutSizePixels - cutoutGap, 0.0F + topOffset);

        float angle = (float) angleDegrees;

        // Left side of entry cutout
        arcBounds.set(
                getWidth() / 2.0F - cutoutSizePixels - cutoutGapPixels * 2.0F + xOffsetForArc,
                0.0F + topOffset,
                getWidth() / 2.0F - cutoutSizePixels + xOffsetForArc,
                topOffset + cutoutGapPixels * 2.0F
        );
        // Starts at the top of the left fillet (-90°) and sweeps clockwise 90 − angle degrees,
        // about 68.7° in the example, ending where it touches the notch.
        path.arcTo(arcBounds, -90.0F, 90.0F - angle, false);

        // Central cutout
        arcBounds.set(
                getWidth() / 2.0F - cutoutSizePixels,
                -cutoutSizePixels + topOffset,
                getWidth() / 2.0F + cutoutSizePixels,
                topOffset + cutoutSizePixels
        );
        // The negative sweep runs from 180 − angle down through 90° (the bottom on screen) to
        // angle, so the notch dips below the bar's top edge.
        path.arcTo(arcBounds, 180.0F - angle, -(180.0F - 2 * angle), false);

        // Right side of entry cutout
        arcBounds.set(
                getWidth() / 2.0F + cutoutSizePixels - xOffsetForArc,
                0.0F + topOffset,
                getWidth() / 2.0F + cutoutSizePixels + cutoutGapPixels * 2.0F - xOffsetForArc,
                cutoutGapPixels * 2.0F + topOffset
        );
        // Starts at the right fillet's tangent point with the notch and sweeps up to its top,
        // which sits level with topOffset.
        path.arcTo(arcBounds, angle + -180.0F, 90.0F - angle, false);
        // The remaining lines close the rectangle down to the view's bottom edge.
        path.lineTo(getWidth(), 0.0F + topOffset);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0.0F, getHeight());
        path.lineTo(0.0F, 0.0F + topOffset);
        path.close();
        return path;
    }

    public BottomBarWithCircleCenter(Context context) {
        super(context);
        topOffset = 10.0F;
        cutoutGap = 24.0F;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setShadowLayer(topOffset, 1.0F, 1.0F, Color.parseColor("#e5e5e5"));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.paint = paint;
        cutoutSize = 42.0F;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            canvas.drawPath(getPath(), paint);
        }
    }

}
