/*
 * An image view that shows a bitmap through a shape-shaped clip, lets the user drag, pinch-zoom
 * and twist it, and exports the part that is on screen. onTouchEvent edits drawMatrix from a
 * snapshot taken when the gesture starts and pushes it as the image matrix; the fit methods,
 * setZoomScale and rotateImage also write drawMatrix or the image matrix. onSizeChanged sets shape
 * sizes that zoomTo enlarges, and onDraw clips the canvas to the path clipToShape builds for
 * shapeType before the image is drawn. getCroppedBitmap inverts the image matrix to find which
 * part of the stored bitmap is visible.
 */
package app.crop;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.videoeditor.R;
import h.a.b.grid.geometry.PolygonPathBuilder;
import app.model.FrameItemObject;

public final class CropImageView2 extends AppCompatImageView {

    public float minZoom;
    public float maxZoom;
    public float focusX;
    public float focusY;
    public float scaleRatio;
    /**
     * Scratch buffer of nine values that getCroppedBitmap fills from the image matrix; index 2 is
     * the x translation, 5 the y translation, 0 and 3 the first column of the scale and rotation
     * part.
     */
    public float[] matrixValues;
    public boolean needsLayout;
    public boolean scaleBitmapOnLoad;
    /**
     * Shape id read by clipToShape; setFrameItem maps frame modes to these ids, and any id with no
     * case there (0 included) leaves the canvas unclipped.
     */
    public int shapeType;
    /**
     * Size of the circle, square, round rect and stars. It is 200 until onSizeChanged sets it to
     * half the view width, and zoomTo grows it from baseSize.
     */
    public float cropSize;
    public int backgroundColor;
    public GestureDetector mGestureDetector;
    public ScaleGestureDetector mScaleDetector;
    public Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * baseSize is the cropSize that zoomTo scales from. radiusX and radiusY start at a quarter of
     * the view width and height and size the polygon and rectangle shapes.
     */
    public float baseSize, radiusX, radiusY;
    /**
     * Outer to inner radius ratio of the star shapes: an inner radius of 100 gives star tips about
     * 263 pixels from the center.
     */
    public final float starRatio;
    public int sides;
    public final Path shapePath;
    /**
     * Working matrix that touch, rotateImage and setZoomScale change and then push with
     * setImageMatrix. The fit methods replace the reference with their new matrix.
     */
    public Matrix drawMatrix;
    /**
     * Copy of drawMatrix taken when a finger or a second finger goes down; each move restarts from
     * it so deltas are measured from the gesture start and do not pile up.
     */
    public final Matrix savedMatrix;
    public int mode;
    public final PointF lastTouch;
    /**
     * Midpoint of the two fingers at ACTION_POINTER_DOWN, used as the center of pinch scaling and
     * rotation.
     */
    public final PointF pivot;
    /**
     * Finger spacing at ACTION_POINTER_DOWN; it starts at 1 so that no division by zero happens
     * before any pinch.
     */
    public float lastDistance;
    public float startAngle, currentAngle;
    /**
     * Holds x0, x1, y0, y1 of the two fingers at pointer-down. It is non-null only from a second
     * finger going down until the next up, and ACTION_MOVE checks that before rotating.
     */
    public float[] touchPoints;
    public Matrix shapeMatrix;
    /**
     * Factor the heart path is scaled by around the view center; zoomTo sets it to 1 + percent /
     * 100.
     */
    public float shapeScale;
    public final PolygonPathBuilder shapeBuilder;
    public float zoomScale;
    /**
     * Baseline that setZoomScale scales from; saveMatrix and commitMatrix copy drawMatrix into it.
     */
    public Matrix zoomMatrix;
    /**
     * Not assigned in the constructor, so it stays 0; MODE_DRAG is 1 and MODE_ZOOM is 2.
     */
    public int MODE_NONE;
    public final int MODE_DRAG;
    public final int MODE_ZOOM;

    public final int MAX_PERCENT;

    public CropImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        starRatio = 2.6341465f;
        sides = 3;
        shapePath = new Path();
        MAX_PERCENT = 100;
        drawMatrix = new Matrix();
        savedMatrix = new Matrix();
        MODE_DRAG = 1;
        MODE_ZOOM = 2;
        mode = MODE_NONE;
        lastTouch = new PointF();
        pivot = new PointF();
        lastDistance = 1f;
        shapeMatrix = new Matrix();
        shapeScale = 1f;
        shapeBuilder = new PolygonPathBuilder();
        zoomScale = 1f;
        zoomMatrix = new Matrix();
        matrixValues = new float[9];
        needsLayout = true;
        scaleBitmapOnLoad = false;
        backgroundColor = Color.WHITE;
        if (attrs != null) {
            if (context != null) {
                // Reads the background color from attribute index 3 of the CropperImageView
                // styleable, keeping white when it is absent. The array is recycled right after.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CropperImageView);
                backgroundColor = typedArray.getColor(3, backgroundColor);
                typedArray.recycle();
            }
        }
        // The last argument makes the gesture detector ignore multi-touch; the detector runs its
        // callbacks on the calling thread's looper because the handler is null.
        mGestureDetector = new GestureDetector(context, new ScrollListener(), null, true);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // MATRIX scale type is required so that setImageMatrix actually places the drawable; other
        // scale types would compute their own matrix.
        setScaleType(ImageView.ScaleType.MATRIX);
        // Default crop size of 200 pixels, used only until onSizeChanged replaces it with half the
        // width.
        cropSize = (float)(MAX_PERCENT * 2);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void setDoPreScaling(boolean value) {
    }

    /**
     * Stores the shape id and invalidates so the next onDraw clips to the new shape.
     */
    public final void setFlagBlur(int type) {
        this.shapeType = type;
        this.invalidate();
    }

    public final void setFrameItem(FrameItemObject frameItemObject) {
        int shape;

        // Frame modes not listed below fall to 0, which clipToShape does not match, so the image
        // is drawn unclipped.
        switch (frameItemObject.mode) {
            case SQUARE:
                shape = 5;
                break;
            case CIRCLE:
                shape = 1;
                break;
            case ROUND_RECT:
                shape = 11;
                break;
            case HEART:
                shape = 10;
                break;
            case RHOMBUS:
                shape = 16;
                break;
            case STAR:
                shape = 9;
                break;
            case TRIANGLE:
                shape = 14;
                break;
            case INVERT_TRIANGLE:
                shape = 15;
                break;
            case RECT_ONE:
                shape = 13;
                break;
            case RECT_TWO:
                shape = 12;
                break;
            case PENTAGON:
                shape = 7;
                break;
            case HEXAGON:
                shape = 8;
                break;
            case HEXAGON_ONE:
                shape = 17;
                break;
            case SIX_START:
                shape = 18;
                break;
            default:
                shape = 0;
                break;
        }
        setFlagBlur(shape);
    }

    public final void setMinZoom(float minZoom) {
        // Zero and negative values are ignored and the earlier minimum stays.
        if (!(minZoom <= 0)) {
            this.minZoom = minZoom;
        }
    }

    public final void setMaxZoom(float maxZoom) {
        // Zero and negative values are ignored, as in setMinZoom.
        if (maxZoom <= 0) {
            return;
        }
        this.maxZoom = maxZoom;
    }

    public final void fitLongestSide() {
        Drawable sourceDrawable = this.getDrawable();
        if (sourceDrawable != null) {
            int imageWidth = sourceDrawable.getIntrinsicWidth();
            int imageHeight = sourceDrawable.getIntrinsicHeight();
            // Despite its name this is the longer image side, so the whole image fits inside the
            // square view width.
            int minDimensionImage = Math.max(imageWidth, imageHeight);
            int canvasWidth = this.getWidth();
            // A zero width means the view has not been laid out yet; the call does nothing then.
            if (canvasWidth != 0) {
                float longestCanvasEdge = (float)canvasWidth;
                // Image pixels per view pixel. For a 2000 x 1000 image in a 1000-pixel view this
                // is 2, so the matrix scales by 0.5 to 1000 x 500 and translates by (0, 250) to
                // center it.
                float initialScale = (float)minDimensionImage / (float)canvasWidth;
                Matrix matrix = new Matrix();
                matrix.setScale(1.0F / initialScale, 1.0F / initialScale);
                matrix.postTranslate((longestCanvasEdge - (float)imageWidth / initialScale) / 2.0F, (longestCanvasEdge - (float)imageHeight / initialScale) / 2.0F);
                this.setImageMatrix(matrix);
                this.drawMatrix.reset();
                // drawMatrix now refers to the new matrix, so later touch gestures start from this
                // fit.
                this.drawMatrix = matrix;
            }
        }
    }

    public final void fitLongestSideTopLeft() {
        Drawable sourceDrawable = this.getDrawable();
        if (sourceDrawable != null) {
            int imageWidth = sourceDrawable.getIntrinsicWidth();
            int imageHeight = sourceDrawable.getIntrinsicHeight();
            int minDimensionImage = Math.max(imageWidth, imageHeight);
            int canvasWidth = this.getWidth();
            if (canvasWidth != 0) {
                float initialScale = (float)minDimensionImage / (float)canvasWidth;
                Matrix matrix = new Matrix();
                matrix.setScale(1.0F / initialScale, 1.0F / initialScale);
                // Same scale as fitLongestSide but with no offset, so the image sits at the
                // top-left corner.
                matrix.postTranslate(0.0F, 0.0F);
                this.setImageMatrix(matrix);
                this.drawMatrix.reset();
                this.drawMatrix = matrix;
            }
        }
    }

    public final void fitShortestSide() {
        Drawable sourceDrawable = this.getDrawable();
        if (sourceDrawable != null) {
            int imageWidth = sourceDrawable.getIntrinsicWidth();
            int imageHeight = sourceDrawable.getIntrinsicHeight();
            int minDimensionImage = Math.min(imageWidth, imageHeight);
            int canvasWidth = this.getWidth();
            if (canvasWidth != 0) {
                float longestCanvasEdge = (float)canvasWidth;
                // Uses the shorter side, so the image covers the view width and the long side
                // overflows. For a 2000 x 1000 image in a 1000-pixel view the scale is 1 and the
                // offset (-500, 0) centers it.
                float initialScale = (float)minDimensionImage / (float)canvasWidth;
                Matrix matrix = new Matrix();
                matrix.setScale(1.0F / initialScale, 1.0F / initialScale);
                matrix.postTranslate((longestCanvasEdge - (float)imageWidth / initialScale) / 2.0F, (longestCanvasEdge - (float)imageHeight / initialScale) / 2.0F);
                this.setImageMatrix(matrix);
                this.drawMatrix.reset();
                this.drawMatrix = matrix;
            }
        }
    }

    public final Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        } else {
            // When the bitmap was downscaled on load, the matrix is post-scaled by 1 / scaleRatio
            // before its values are read.
            Matrix matrix = getImageMatrix();
            if (scaleBitmapOnLoad) {
                matrix.postScale(1.0F / scaleRatio, 1.0F / scaleRatio);
            }

            Bitmap bm;
            Bitmap result = null;
            float x2;
            float y2;
            float width2;

            matrix.getValues(matrixValues);
            x2 = matrixValues[2];
            matrix.getValues(matrixValues);
            y2 = matrixValues[5];
            matrix.getValues(matrixValues);
            // Scale length of the matrix's first column, which stays right when the image is also
            // rotated.
            width2 = (float)Math.hypot(matrixValues[0], matrixValues[3]);
            // This branch applies only when the image's top-left is inside the view on both axes
            // and the scale is at most minZoom; minZoom is 0 until setMinZoom is called.
            if (x2 > 0.0F && y2 > 0.0F && width2 <= minZoom) {
                // Whole image is visible: pad it to a square on the background color
                bm = bitmap;
                int color = backgroundColor;
                if (bm != null) {
                    int side = Math.max(bm.getWidth(), bm.getHeight());
                    result = Bitmap.createBitmap(side, side, bm.getConfig());
                    Canvas canvas = new Canvas(result);
                    canvas.drawColor(color);
                    // Centers the bitmap on the square: a 300 x 100 bitmap gives a 300-pixel
                    // square drawn at (0, 100); a 100 x 300 one is drawn at (100, 0).
                    canvas.drawBitmap(bm, bm.getWidth() > bm.getHeight() ? 0 : (bm.getHeight() - bm.getWidth()) / 2, bm.getHeight() <= bm.getWidth() ? (bm.getWidth() - bm.getHeight()) / 2 : 0, null);
                }

                return result;
            } else {
                // Visible area in bitmap coordinates
                float width, x, y, height;
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                RectF visible = new RectF(0F, 0F, (float)this.getWidth(), (float)this.getHeight());
                // Maps the view rectangle through the inverse matrix into bitmap pixels; under
                // rotation mapRect gives its axis-aligned bounding box.
                inverse.mapRect(visible);
                // Clips the mapped rectangle to the bitmap bounds so the createBitmap calls below
                // stay inside the source.
                visible.intersect(0F, 0F, (float)bitmap.getWidth(), (float)bitmap.getHeight());
                y = visible.top;
                height = visible.height();
                x = visible.left;
                width = visible.width();
                matrix = new Matrix();
                matrix.setScale(1.0F / width2, 1.0F / width2);

                // Landscape or square bitmap. If the top edge is at or below the view top, the
                // full bitmap height is kept for the visible column range and padded to a square;
                // otherwise the exact visible rectangle is cut.
                if (bitmap.getHeight() <= bitmap.getWidth()) {
                    if (y2 >= 0.0F) {
                        bm = Bitmap.createBitmap(bitmap, (int)x, 0, (int)width, bitmap.getHeight(), null, true);
                        int color = backgroundColor;
                        if (bm != null) {
                            int side = Math.max(bm.getWidth(), bm.getHeight());
                            result = Bitmap.createBitmap(side, side, bm.getConfig());
                            Canvas canvas = new Canvas(result);
                            canvas.drawColor(color);
                            canvas.drawBitmap(bm, bm.getWidth() > bm.getHeight() ? 0 : (bm.getHeight() - bm.getWidth()) / 2, bm.getHeight() <= bm.getWidth() ? (bm.getWidth() - bm.getHeight()) / 2 : 0, null);
                        }
                    } else {
                        result = Bitmap.createBitmap(bitmap, (int)x, (int)y, (int)width, (int)height, null, true);
                    }
                    return result;
                }

                // Portrait bitmap: the same choice with axes swapped, keeping the full width for
                // the visible rows when the left edge is at or right of the view's left.
                if (x2 >= 0.0F) {
                    bm = Bitmap.createBitmap(bitmap, 0, (int)y, bitmap.getWidth(), (int)height, null, true);
                    int color = backgroundColor;
                    if (bm != null) {
                        int side = Math.max(bm.getWidth(), bm.getHeight());
                        result = Bitmap.createBitmap(side, side, bm.getConfig());
                        Canvas canvas = new Canvas(result);
                        canvas.drawColor(color);
                        canvas.drawBitmap(bm, bm.getWidth() > bm.getHeight() ? 0 : (bm.getHeight() - bm.getWidth()) / 2, bm.getHeight() <= bm.getWidth() ? (bm.getWidth() - bm.getHeight()) / 2 : 0, null);
                    }
                } else {
                    result = Bitmap.createBitmap(bitmap, (int)x, (int)y, (int)width, (int)height, null, true);
                }
                return result;
            }
        }
    }

    /**
     * Distance between pointers 0 and 1; the event must carry at least two pointers.
     */
    public final float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt((double)(x * x + y * y));
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; in screen
     * coordinates y grows downward.
     */
    public final float getRotationAngle(MotionEvent event) {
        double delta_x = (double)(event.getX(0) - event.getX(1));
        double delta_y = (double)(event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float)Math.toDegrees(radians);
    }

    public final void fitFillMatrix() {
        Drawable sourceDrawable = this.getDrawable();
        if (sourceDrawable != null) {
            int imageWidth = sourceDrawable.getIntrinsicWidth();
            int imageHeight = sourceDrawable.getIntrinsicHeight();
            int minDimensionImage = Math.max(imageWidth, imageHeight);
            int canvasWidth = this.getWidth();
            if (canvasWidth != 0) {
                float longestCanvasEdge = (float)canvasWidth;
                float initialScale = (float)minDimensionImage / (float)canvasWidth;
                Matrix matrix = new Matrix();
                matrix.setScale(1.0F / initialScale, 1.0F / initialScale);
                // Unlike fitLongestSide the offset is not halved, so the scaled image is pushed to
                // the right or bottom edge: a 2000 x 1000 image in a 1000-pixel view is moved by
                // (0, 500).
                matrix.postTranslate(longestCanvasEdge - (float)imageWidth / initialScale, longestCanvasEdge - (float)imageHeight / initialScale);
                this.setImageMatrix(matrix);
            }
        }
    }

    public final boolean translateOnScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Matrix m = this.getImageMatrix();
        // The scroll distance is the previous position minus the current one, so it is negated to
        // move the image with the finger.
        m.postTranslate(-distanceX, -distanceY);
        this.setImageMatrix(m);
        this.invalidate();
        return true;
    }

    public final void flipHorizontal() {
        if (bitmap == null)
            return;

        Matrix matrix = new Matrix();
        // preScale(-1, 1) mirrors across the vertical axis; createBitmap with that matrix produces
        // a mirrored copy of the same size.
        matrix.preScale(-1f, 1f);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The mirrored copy becomes the stored bitmap and is rescaled again when scaleBitmapOnLoad
        // is set; the image matrix is left as it was.
        setImageBitmap(scaledBitmap);
    }

    public final void saveMatrix() {
        zoomMatrix.set(drawMatrix);
    }

    public final void commitMatrix() {
        zoomMatrix.set(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 255 removes the pointer index so second-finger down and up events match the
        // cases below.
        switch (event.getAction() & 255) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(drawMatrix);
                lastTouch.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                touchPoints = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // Restarts from the snapshot and applies the total movement since ACTION_DOWN:
                    // a finger moved from (100, 100) to (130, 90) translates by (30, -10).
                    drawMatrix.set(savedMatrix);
                    float dx = event.getX() - lastTouch.x;
                    float dy = event.getY() - lastTouch.y;
                    drawMatrix.postTranslate(dx, dy);
                } else if (mode == MODE_ZOOM) {
                    float newDist = getPointerDistance(event);
                    // Spacing of 10 pixels or less is skipped so near-zero distances do not
                    // produce extreme scale factors.
                    if (newDist > 10.0F) {
                        drawMatrix.set(savedMatrix);
                        // Scale is relative to the spacing at pointer-down: fingers 100 pixels
                        // apart then 150 apart give 1.5 about the pivot.
                        float scale = newDist / lastDistance;
                        drawMatrix.postScale(scale, scale, pivot.x, pivot.y);
                    }

                    if (touchPoints != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {
                        currentAngle = getRotationAngle(event);
                        float angleDiff = currentAngle - startAngle;
                        // Rotates about the same pivot by the change in finger angle since
                        // pointer-down, on top of the scale just applied.
                        drawMatrix.postRotate(angleDiff, pivot.x, pivot.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mode = MODE_NONE;
                touchPoints = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = getPointerDistance(event);
                // The matrix is snapshotted and zoom mode entered only when the fingers are more
                // than 10 pixels apart; otherwise the drag keeps going, but the finger positions
                // and start angle are still recorded.
                if (lastDistance > 10F) {
                    savedMatrix.set(drawMatrix);
                    pivot.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                    mode = MODE_ZOOM;
                }

                touchPoints = new float[4];
                touchPoints[0] = event.getX(0);
                touchPoints[1] = event.getX(1);
                touchPoints[2] = event.getY(0);
                touchPoints[3] = event.getY(1);

                startAngle = getRotationAngle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                touchPoints = null;
        }

        // Every event, including ones that changed nothing, pushes drawMatrix; returning true
        // keeps the following events of the gesture coming to this view.
        setImageMatrix(drawMatrix);
        return true;
    }

    public final float getMaxZoom() {
        return this.maxZoom;
    }

    public final float getMinZoom() {
        return this.minZoom;
    }

    public final Bitmap getBitmapCrop() {
        return this.bitmap;
    }

    public final GestureDetector getMGestureDetector() {
        return this.mGestureDetector;
    }

    public final void setMGestureDetector(GestureDetector gestureDetector) {
        this.mGestureDetector = gestureDetector;
    }

    public final ScaleGestureDetector getMScaleDetector() {
        return this.mScaleDetector;
    }

    public final void setMScaleDetector(ScaleGestureDetector scaleDetector) {
        this.mScaleDetector = scaleDetector;
    }

    public final Matrix getZoomMatrix() {
        return this.zoomMatrix;
    }

    public final void setZoomMatrix(Matrix matrix) {
        this.zoomMatrix = matrix;
    }

    public final void zoomTo(int percent) {
        // baseSize is set in onSizeChanged, so this works only after the first sizing. With an
        // 800-pixel width, baseSize is 400 and percent 50 gives cropSize 600, radiusX 300 and
        // shapeScale 1.5.
        cropSize = baseSize * percent / 100.0F + baseSize;
        radiusX = getWidth() / 4.0F + getWidth() / 4.0F * percent / 100.0F;
        radiusY = getHeight() / 4.0F + getHeight() / 4.0F * percent / 100.0F;
        shapeScale = 1f + percent / 100.0F;
        invalidate();
    }

    public final void setZoomScale(float scale) {
        zoomScale = scale;
        // Starts from zoomMatrix each time, so the scale is absolute: calling with 2 twice gives
        // 2x, not 4x. Changes made since the last saveMatrix, such as rotateImage, are dropped.
        drawMatrix.set(zoomMatrix);
        drawMatrix.postScale(zoomScale, zoomScale, (float)getMeasuredWidth() / 2.0F, (float)getMeasuredHeight() / 2.0F);
        setImageMatrix(drawMatrix);
    }

    @Override
    public void onDraw(Canvas canvas) {
        new PointF();
        // The clip is set before super.onDraw so the image is drawn only inside the shape path.
        clipToShape(canvas);
        super.onDraw(canvas);
    }

    // Builds the path for the current shape type and clips the canvas to it
    public final void clipToShape(Canvas canvas) {
        float centerY;
        float centerX;
        float left;
        float top;
        float innerRadius;
        float outerRadius;

        shapePath.reset();
        switch (shapeType) {
            case 1:
                // Circle of diameter cropSize at the view center; after sizing that is half the
                // view width.
                shapePath.addCircle((float)getWidth() / 2.0F, (float)getHeight() / 2.0F, cropSize / 2F, Path.Direction.CW);
                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 5:
                sides = 4;
                shapePath.reset();
                // Square: four sides with radius two thirds of cropSize and a start angle of 45
                // degrees.
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, cropSize * 2 / 3f, 0F, 45F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 7:
                sides = 5;
                shapePath.reset();
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, radiusX, 0F, 270F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 8:
                sides = 6;
                shapePath.reset();
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, radiusX, 0F, 90F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 9:
                centerX = (float)getWidth() / 2.0F;
                centerY = (float)getHeight() / 2.0F;
                innerRadius = cropSize / 4.0F;
                // With the default cropSize of half the width, an 800-pixel view gives an inner
                // radius of 100 and tips about 263 pixels out.
                outerRadius = starRatio * cropSize / 4.0F;
                int starPoints = 5;

                buildPolygonPath(centerX, centerY, innerRadius, outerRadius, starPoints);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 10: {
                shapePath.reset();
                shapeMatrix.reset();
                centerX = (float)getWidth() / 2.0F;
                centerY = (float)getHeight() / 2.0F;
                float offsetX = (float)getWidth() / 4.0F;
                float offsetY = (float)getHeight() / 4.0F;

                // The heart is laid out in view pixels from the center and quarter offsets. For an
                // 800 x 800 view it starts at the top dip (400, 280), swings out to x near 214 and
                // 586 at y 360, and meets at the bottom point (400, 600).
                float startX = centerX / 2 + offsetX;
                float startY = centerY / 5 + offsetY;
                shapePath.moveTo(startX, startY);

                float upperY = centerY / 15 + offsetY;
                float lobeY = 2 * centerY / 5 + offsetY;
                shapePath.cubicTo(5 * centerX / 14 + offsetX, offsetY, offsetX, upperY, centerX / 28 + offsetX, lobeY);

                float middleY = 2 * centerY / 3 + offsetY;
                float lowerY = 5 * centerY / 6 + offsetY;
                shapePath.cubicTo(centerX / 14 + offsetX, middleY, 3 * centerX / 7 + offsetX, lowerY, startX, offsetY + centerY);

                shapePath.cubicTo(4 * centerX / 7.0F + offsetX, lowerY, 13 * centerX / 14.0F + offsetX, middleY,
                        27 * centerX / 28.0F + offsetX, lobeY);
                shapePath.cubicTo(offsetX + centerX, upperY, 9 * centerX / 14.0F + offsetX, offsetY, startX, startY);
                // Scales the finished outline by shapeScale around the measured center, so zoomTo
                // resizes the heart without changing its build coordinates.
                shapeMatrix.postScale(shapeScale, shapeScale, (float)getMeasuredWidth() / 2.0F, (float)getMeasuredHeight() / 2.0F);
                shapePath.transform(shapeMatrix);
                shapePath.close();

                if (canvas != null)
                    canvas.save();

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            }
            case 11:
                sides = 4;
                shapePath.reset();
                // Same as the square except that the sixth argument is 100 instead of 0.
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, cropSize * 2 / 3f, 100F, 45F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 12:
                shapePath.reset();
                // Wide rectangle 2 x radiusX by radiusX, centered: an 800 x 800 view with radiusX
                // 200 gives 200..600 across and 300..500 down.
                left = (float)(getWidth() / 2) - radiusX;
                float right = (float)(getWidth() / 2) + radiusX;
                top = (float)getHeight() / 2.0F - radiusX / 2.0F;
                float bottom = (float)getHeight() / 2.0F + radiusX / 2.0F;

                shapePath.addRect(new RectF(left, top, right, bottom), Path.Direction.CW);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 13:
                shapePath.reset();
                top = (float)(getHeight() / 2) - radiusY;
                bottom = (float)(getHeight() / 2) + radiusY;
                // Tall rectangle radiusY wide and 2 x radiusY high. Its horizontal center comes
                // from the height as well, so it lines up with the width's center only when the
                // view is square.
                left = (float)getHeight() / 2.0F - radiusY / 2.0F;
                right = (float)getHeight() / 2.0F + radiusY / 2.0F;

                shapePath.addRect(new RectF(left, top, right, bottom), Path.Direction.CW);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 14:
                sides = 3;
                shapePath.reset();
                // Triangle with radius radiusX and a start angle of 270; the inverted triangle
                // below differs only in using 90.
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, radiusX, 0F, 270F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 15:
                sides = 3;
                shapePath.reset();
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, radiusX, 0F, 90F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 16:
                sides = 4;
                shapePath.reset();
                // Rhombus: four sides with radius radiusX and a start angle of 270 instead of the
                // square's 45.
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, radiusX, 0F, 270F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 17:
                sides = 6;
                shapePath.reset();
                // Six sides with a start angle of 0, where the HEXAGON case uses 90.
                shapeBuilder.buildPolygonPoints(shapePath, sides, (float)getWidth() / 2.0F, (float)getHeight() / 2.0F, radiusX, 0F, 0F);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
            case 18:
                centerX = (float)getWidth() / 2.0F;
                centerY = (float)getHeight() / 2.0F;
                innerRadius = cropSize / 4.0F;
                outerRadius = starRatio * cropSize / 4.0F;
                int sixStarPoints = 6;

                buildPolygonPath(centerX, centerY, innerRadius, outerRadius, sixStarPoints);

                if (canvas != null)
                    canvas.clipPath(shapePath);
                break;
        }
    }


    // Star path: vertices on innerRadius, points halfway between them on outerRadius, rotated by 90 degrees
    public final void buildPolygonPath(float cx, float cy, float innerRadius, float outerRadius, int numPoints) {
        // Step between inner vertices: 72 degrees for five points, 60 for six; the path has twice
        // as many corners as points.
        double angle = (2 * Math.PI) / numPoints;
        shapePath.reset();

        shapePath.moveTo((float) (Math.cos(0.0) * innerRadius + cx), (float) (Math.sin(0.0) * innerRadius + cy));
        double halfAngle = angle / 2.0;
        shapePath.lineTo((float) (Math.cos(0 + halfAngle) * outerRadius + cx), (float) (Math.sin(0 + halfAngle) * outerRadius + cy));

        for (int i = 1; i < numPoints; i++) {
            double vertexAngle = i * angle;
            shapePath.lineTo((float) (Math.cos(vertexAngle) * innerRadius + cx), (float) (Math.sin(vertexAngle) * innerRadius + cy));
            shapePath.lineTo((float) (Math.cos(vertexAngle + halfAngle) * outerRadius + cx), (float) (Math.sin(vertexAngle + halfAngle) * outerRadius + cy));
        }

        Matrix rotationMatrix = new Matrix();
        float rotationDegrees = 90f;
        rotationMatrix.setRotate(rotationDegrees, cx, cy);
        // A clockwise 90-degree turn: for five points the tip that began at 180 degrees ends at
        // 270, straight above the center.
        shapePath.transform(rotationMatrix);


        shapePath.close();
    }



    public final void rotateImage(float degrees) {
        // Adds to the current rotation about the view center; zoomMatrix is not updated, so call
        // saveMatrix before the next setZoomScale to keep it.
        drawMatrix.postRotate(degrees, (float) getMeasuredWidth() / 2, (float) getMeasuredHeight() / 2);
        setImageMatrix(drawMatrix);
    }


    // Keeps the view square, sized by width in portrait and by height in landscape
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Context context = this.getContext();
        Resources resources = context.getResources();
        Configuration mConfiguration = resources.getConfiguration();
        int ori = mConfiguration.orientation;
        int size;
        int sizeSpec;
        // Configuration orientation 1 is portrait and 0 is undefined; every other value takes the
        // side length from the height instead of the width.
        if (ori != 1 && ori != 0) {
            size = MeasureSpec.getSize(heightMeasureSpec);
            sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            this.setMeasuredDimension(sizeSpec, size);
        } else {
            size = MeasureSpec.getSize(widthMeasureSpec);
            sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            this.setMeasuredDimension(size, sizeSpec);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // True only when needsLayout is set, whatever changed is; the flag is cleared once a
        // drawable is present.
        if ((changed || this.needsLayout) && this.needsLayout) {
            Drawable sourceDrawable = this.getDrawable();
            if (sourceDrawable != null) {
                int sourceHeight = sourceDrawable.getIntrinsicHeight();
                int sourceWidth = sourceDrawable.getIntrinsicWidth();
                Math.min(sourceHeight, sourceWidth);
                this.needsLayout = false;
            }

        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Resets the shape sizes for the new width and height, which discards any earlier zoomTo
        // percent.
        baseSize = cropSize = w / 2F;
        radiusX = w / 4f;
        radiusY = h / 4f;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setImageBitmap(Bitmap bmpOriginal) {
        // Set again on every new bitmap so the next onLayout clears it once the new drawable is in
        // place.
        this.needsLayout = true;
        if (bmpOriginal == null) {
            this.bitmap = null;
            super.setImageBitmap((Bitmap)null);
        } else {
            this.bitmap = bmpOriginal;
            if (scaleBitmapOnLoad) {
                // Downscale factor that makes the longer side equal the view width: a 3000 x 2000
                // bitmap in a 1000-pixel view gives 3 and a 1000 x 666 display copy, while the
                // bitmap field keeps the original.
                scaleRatio = (float)Math.max(bmpOriginal.getWidth(), bmpOriginal.getHeight()) / (float)this.getWidth();
                bmpOriginal = Bitmap.createScaledBitmap(bmpOriginal, (int)((float)bmpOriginal.getWidth() / scaleRatio), (int)((float)bmpOriginal.getHeight() / scaleRatio), false);
            } else {
                scaleRatio = 1.0F;
            }

            super.setImageBitmap(bmpOriginal);
            this.requestLayout();
        }

    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale is applied on top of the current image matrix around the gesture focus,
            // which is also stored in focusX and focusY.
            Matrix matrix = getImageMatrix();
            float scaleFactor = detector.getScaleFactor();
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            float scale = matrixValues[0];
            // Never zoom out below 0.2
            if (scale < 0.2F) {
                // Overwrites only the two diagonal entries, so translation is kept: 0.25 scaled by
                // 0.5 gives 0.125, which is raised to 0.2.
                matrixValues[0] = matrixValues[4] = 0.2F;
                matrix.setValues(matrixValues);
            }

            setImageMatrix(matrix);
            invalidate();
            return true;
        }
    }

    public final class ScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 != null && e2 != null) {
                // Scrolls with more than one finger are left to pinch handling and move nothing.
                if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
                    return false;

                translateOnScroll(e1, e2, distanceX, distanceY);
                // Returns false even after moving the image.
                return false;
            }
            return false;
        }
    }
}
