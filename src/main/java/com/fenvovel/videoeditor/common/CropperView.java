/*
 * The activity sets the public state fields directly, and each setter calls invalidate(). onDraw
 * fits the photo into the view and draws through draw(canvas, w, h). render() calls the same
 * method on an offscreen bitmap, so screen and export share the same layering. Sticker positions
 * and the crop outline are fractions or ratios of the drawn area, so they scale between the two.
 * Touch only drags the newest sticker.
 */
package com.fenvovel.videoeditor.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.crop.CropImageView2;
import app.model.FrameItemObject;

/**
 * The photo editor's canvas: a backdrop (blurred photo or colour), the photo scaled and turned on
 * it (clipped to the frame shape CropImageView2 draws), and stickers over it. render() gives the
 * picture at the photo's own size.
 */
public final class CropperView extends View {
    /**
     * Photo to draw; onDraw draws nothing while it is null, and render needs it set.
     */
    public Bitmap bitmap;
    /**
     * Optional backdrop scaled to cover the area; null leaves only backgroundColor.
     */
    public Bitmap background;
    public int backgroundColor = Color.BLACK;
    /**
     * 1 fills the area; smaller values shrink the photo around the centre.
     */
    public float zoom = 1f;
    /**
     * Degrees, turned about the centre after zoom.
     */
    public float angle = 0f;
    /**
     * Width over height of the outline drawn on screen only; 0 or less hides it, and render never
     * draws it.
     */
    public float cropRatio = 0f;
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public CropImageView2 frame;
    /**
     * Passed to frame.zoomTo on every draw.
     */
    public int frameSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;

    /** A bitmap laid over the photo, centred at (x, y) as fractions of the photo, width w of it. */
    public static final class Sticker {
        public final Bitmap bitmap;
        public float x = 0.5f, y = 0.5f, w = 0.33f;

        public Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public CropperView(Context context) {
        super(context);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void hideLoading() {
        invalidate();
    }

    /** Fits the photo to the canvas again: no zoom, no turn. */
    public void zoomIn() {
        zoom = 1f;
        angle = 0f;
        invalidate();
    }

    public void setFrame(FrameItemObject item) {
        // The frame view is created on first use and reused; it is only laid out and used for
        // clipping in draw, never added to the view tree.
        if (frame == null) frame = new CropImageView2(getContext(), null);
        frame.setFrameItem(item);
        invalidate();
    }

    public void setFrameSize(int percent) {
        frameSize = percent;
        invalidate();
    }

    public void addSticker(Bitmap sticker) {
        stickers.add(new Sticker(sticker));
        invalidate();
    }

    public Bitmap render() {
        // Output has the photo's pixel size, and stickers and zoom land at the same relative
        // places as on screen.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(out), out.getWidth(), out.getHeight());
        return out;
    }

    private void draw(Canvas canvas, int w, int h) {
        canvas.drawColor(backgroundColor);
        if (background != null) {
            // Cover scale: the larger ratio, centred so any overflow spills equally. Example:
            // 400x300 area, 200x200 backdrop gives s = 2, drawn 400x400 from top -50.
            float s = Math.max(w / (float) background.getWidth(), h / (float) background.getHeight());
            float bw = background.getWidth() * s, bh = background.getHeight() * s;
            canvas.drawBitmap(background, null, new RectF((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2), paint);
        }
        Matrix m = new Matrix();
        // Stretches the photo to w by h times zoom, then shifts it to stay centred: zoom 0.85 and
        // w 1000 give an x offset of 75.
        m.setScale(w / (float) bitmap.getWidth() * zoom, h / (float) bitmap.getHeight() * zoom);
        m.postTranslate(w * (1 - zoom) / 2, h * (1 - zoom) / 2);
        m.postRotate(angle, w / 2f, h / 2f);
        // save/restore keeps the frame clip to the photo, so the stickers drawn after it are not
        // clipped.
        canvas.save();
        if (frame != null) {
            frame.layout(0, 0, w, h);
            frame.zoomTo(frameSize);
            frame.clipToShape(canvas);
        }
        canvas.drawBitmap(bitmap, m, paint);
        canvas.restore();
        for (Sticker st : stickers) {
            // Sticker height follows its own aspect ratio.
            float sw = st.w * w, sh = sw * st.bitmap.getHeight() / st.bitmap.getWidth();
            canvas.drawBitmap(st.bitmap, null, new RectF(st.x * w - sw / 2, st.y * h - sh / 2, st.x * w + sw / 2, st.y * h + sh / 2), paint);
        }
    }

    /**
     * Largest centred rect with the photo's aspect that fits the view: a 1080x1920 view and a
     * 2000x1000 photo give s 0.54, a 1080x540 rect at top 690.
     */
    private Rect frame() {
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * s), h = Math.round(bitmap.getHeight() * s);
        int l = (getWidth() - w) / 2, t = (getHeight() - h) / 2;
        return new Rect(l, t, l + w, t + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        Rect f = frame();
        canvas.save();
        canvas.translate(f.left, f.top);
        draw(canvas, f.width(), f.height());
        // Same fit rule as the activity's crop, so the outlined area is what onAdjustChanged cuts.
        if (cropRatio > 0) {
            float cw = Math.min(f.width(), f.height() * cropRatio), ch = cw / cropRatio;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(3f);
            canvas.drawRect((f.width() - cw) / 2, (f.height() - ch) / 2, (f.width() + cw) / 2, (f.height() + ch) / 2, paint);
            // Back to fill so later draws with the shared paint are unaffected.
            paint.setStyle(Paint.Style.FILL);
        }
        canvas.restore();
    }

    /** Drags the newest sticker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stickers.isEmpty() || bitmap == null) return false;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Rect f = frame();
            Sticker st = stickers.get(stickers.size() - 1);
            // Movement is divided by the drawn size so positions stay fractions of the photo.
            st.x += (event.getX() - lastX) / f.width();
            st.y += (event.getY() - lastY) / f.height();
            invalidate();
        }
        // Stored on every event, down included, so the first move is measured from the touch
        // point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
