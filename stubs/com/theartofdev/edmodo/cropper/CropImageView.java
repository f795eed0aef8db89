// Stands in for android-image-cropper's CropImageView (not to be had here): shows a bitmap with a
// crop box that a finger drags; the box is the whole image, or the largest centred box of a fixed
// aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    private final RectF box = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint boxPaint = new Paint();
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(3);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetBox();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetBox();
    }

    /**
     * This stub only stores the ratio, which takes effect once setFixedAspectRatio(true) is
     * called, while the library's setAspectRatio also turns the fixed ratio on.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetBox();
    }

    /** The box in image pixels. */
    private void resetBox() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            float s = Math.min(w / aspectX, h / aspectY);
            w = s * aspectX;
            h = s * aspectY;
        }
        box.set((bitmap.getWidth() - w) / 2f, (bitmap.getHeight() - h) / 2f, (bitmap.getWidth() + w) / 2f, (bitmap.getHeight() + h) / 2f);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, Math.round(box.left), Math.round(box.top),
                Math.max(1, Math.round(box.width())), Math.max(1, Math.round(box.height())));
    }

    private float fitScale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = fitScale();
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2f, (getHeight() - bitmap.getHeight() * s) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF shown = new RectF();
        matrix.mapRect(shown, box);
        canvas.drawRect(shown, boxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // A drag anywhere moves the whole box, kept inside the image, and the box never changes
        // size here, while the library resizes the crop window when its edges or corners are
        // dragged.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float s = fitScale();
            float dx = Math.max(-box.left, Math.min(bitmap.getWidth() - box.right, (event.getX() - lastX) / s));
            float dy = Math.max(-box.top, Math.min(bitmap.getHeight() - box.bottom, (event.getY() - lastY) / s));
            box.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
