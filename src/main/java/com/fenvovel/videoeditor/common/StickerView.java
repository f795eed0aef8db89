/*
 * Keeps one bitmap and one Matrix that maps it into view coordinates; drawing, hit tests, handle
 * positions and export all go through that matrix. On touch down, a handle or a point inside the
 * image picks a mode. Moves then change the matrix by translation, or by scale and rotation around
 * the image centre measured from the down position, and up or cancel ends the gesture. Handle taps
 * and selection go to the OperationListener, which decides what delete, edit and select do; the
 * time range is only stored here.
 */
package com.fenvovel.videoeditor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap on the video the user moves, scales and rotates. In edit mode it shows a frame with a
 * delete handle (top left), an edit handle for text (top right) and a scale/rotate handle (bottom
 * right). It is shown only between its start and end time.
 */
public class StickerView extends View {
    public interface OperationListener {
        void onSelected(StickerView stickerView);

        void onDeleted();

        void onEdit(StickerView stickerView);
    }

    private static final int NONE = 0, DRAG = 1, TURN = 2;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12dp in pixels; touches count within twice this.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private boolean textSticker;
    private long startTime;
    /**
     * Until set, the range covers every time from 0.
     */
    private long endTime = Long.MAX_VALUE;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX, lastY, startDistance, startAngle;
    private final Matrix startMatrix = new Matrix();

    public StickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Sets the image and centres it in a parent of width x height, at most half the parent wide. */
    public void setBitmap(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        matrix.reset();
        if (bitmap != null && width > 0 && height > 0) {
            // Never enlarged: a 200 px bitmap in a 1080 px parent stays 1:1, a 1600 px one scales
            // by 540/1600 = 0.3375.
            float scale = Math.min(1f, width / 2f / bitmap.getWidth());
            matrix.postScale(scale, scale);
            matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        }
        invalidate();
    }

    /** The sticker as drawn on the view (without handles), for export; the plain image before layout. */
    public Bitmap getBitmap() {
        // Before layout or without a bitmap, the raw bitmap itself is returned.
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return bitmap;
        }
        // A view-sized transparent image with the sticker at its current place, size and angle.
        Bitmap out = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, paint);
        return out;
    }

    public void setTextSticker(boolean textSticker) {
        this.textSticker = textSticker;
    }

    public boolean isTextSticker() {
        return textSticker;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Corners of the image on the view: top left, top right, bottom right, bottom left (x, y pairs). */
    private float[] corners() {
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            // (i + 2) % 8 wraps the last corner back to the first, closing the outline.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            // Delete (top left) and scale (bottom right) handles show in every edit state; the
            // edit handle only on text stickers.
            canvas.drawCircle(c[0], c[1], handleRadius, framePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, framePaint);
            if (textSticker) {
                canvas.drawCircle(c[2], c[3], handleRadius, framePaint);
            }
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // The hit area is twice the drawn handle radius.
        return Math.hypot(x - px, y - py) <= handleRadius * 2;
    }

    private boolean inside(float x, float y) {
        // Maps the touch back into bitmap pixels, so the test follows rotation and scale.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested before edit and edit before turn, so overlapping handles
                // resolve in that order.
                if (inEdit && near(x, y, c[0], c[1])) {
                    if (operationListener != null) operationListener.onDeleted();
                    return true;
                }
                if (inEdit && textSticker && near(x, y, c[2], c[3])) {
                    if (operationListener != null) operationListener.onEdit(this);
                    return true;
                }
                // Image centre as the midpoint of two opposite corners.
                float cx = (c[0] + c[4]) / 2f, cy = (c[1] + c[5]) / 2f;
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = TURN;
                    startMatrix.set(matrix);
                    startDistance = (float) Math.hypot(x - cx, y - cy);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                } else if (inside(x, y)) {
                    mode = DRAG;
                    if (operationListener != null) operationListener.onSelected(this);
                } else {
                    // Returning false on a down outside lets the touch reach views below.
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN && startDistance > 0) {
                    // Centre taken from startMatrix, which matches cx, cy at touch down.
                    float[] s = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    startMatrix.mapPoints(s);
                    float scale = (float) Math.hypot(x - s[0], y - s[1]) / startDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y - s[1], x - s[0])) - startAngle;
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, s[0], s[1]);
                    matrix.postRotate(angle, s[0], s[1]);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                // Other actions, such as extra fingers, are consumed without effect.
                return true;
        }
    }
}
