/*
 * Lays out one child view per template part, each showing one image, and coordinates selection,
 * editing and image swapping across them. addCollageView must run first: it rebuilds
 * listCollageView, and every other method indexes into that list by currentImageSelect. Touches
 * flow from each item's listener into either selectCollageView or swapCollageViews, depending on
 * changePositionMode, while a touch on the bare layout clears the selection and leaves swap mode.
 * Edits such as filters, rotation and bitmaps go to the selected item, and some, like the GPU
 * filter, go to all items when none is selected. The layout itself can be scaled down and clipped
 * to a shape path.
 */
package com.fenvovel.collage.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import listener.CollageItemView;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.template.ShapePathFactory;
import app.model.FrameItemObject;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollageFrameLayout extends FrameLayout {
    /**
     * While true, an inside touch on an item swaps its images with the selected item instead of
     * selecting it, and onDraw outlines the whole layout.
     */
    public boolean changePositionMode;
    public float cornerRadius;
    public Path clipPath;
    public Function2<? super Integer, ? super Integer, Unit> changePositionListener;
    public ArrayList<CollageItemView> listCollageView = new ArrayList<>();
    public float margin;
    /**
     * Each item receives this listener when addCollageView creates it, so a replacement set
     * through setOnClickImage only reaches items created afterwards.
     */
    public CollageItemView.OnImageClickListener onClickImage = new CollageItemView.OnImageClickListener() {
        @Override
        public void onImageClick(int selectItem) {
            Log.e("onClickImage", "-->");
        }
    };
    public float scaleOffset;
    /**
     * Index into listCollageView of the selected item, or -1 for none; every per-image operation
     * checks it is above -1 before indexing.
     */
    public int currentImageSelect = -1;

    public final void setChangePositionCallback(Function2<? super Integer, ? super Integer, Unit> changePositionListener) {
        this.changePositionListener = changePositionListener;
    }

    public final Rect fullRect = new Rect();

    public final Paint borderPaint = new Paint();

    /**
     * Kept so changeClipPathSize can rebuild the unscaled path for the same shape.
     */
    public FrameItemObject.FrameShape clipMode = FrameItemObject.FrameShape.NONE;

    public CollageFrameLayout(Context context) {
        super(context);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Selection is cleared before swap mode is turned off; because selectCollageView
                // does nothing while swap mode is on, a background tap during swap mode ends swap
                // mode but keeps the current selection.
                selectCollageView(-1);
                setChangePositionMode(false);
                return true;
            }
        });
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(20);
        borderPaint.setColor(Color.parseColor("#FFA20F"));
    }

    public CollageFrameLayout(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                selectCollageView(-1);
                setChangePositionMode(false);
                return true;
            }
        });
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(20);
        borderPaint.setColor(Color.parseColor("#FFA20F"));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void addCollageView(Template templateInfo, ArrayList<String> imageListPath, int maxSize, final Function0<Unit> touchOutSideCallback) {
        // Items from any earlier call are dropped and detached before new ones are built, so
        // indices always match the new template.
        listCollageView = new ArrayList<>();
        currentImageSelect = -1;
        removeAllViews();
        Log.e("addCollageView", "--> templatePartList " + templateInfo.parts.size());
        Log.e("addCollageView", "--> imageListPath " + imageListPath.size());
        ArrayList<TemplatePart> arrayList = templateInfo.parts;
        // Every part needs exactly one image path; on a mismatch the method returns with the
        // layout already emptied.
        if (arrayList.size() != imageListPath.size()) {
            return;
        }

        if (arrayList.size() == 1) {
            Context context = getContext();
            final CollageItemView itemView = new CollageItemView(context);
            listCollageView.add(itemView);
            addView(itemView);
            itemView.setIndex(0);
            itemView.setOnClick(onClickImage);
            TemplatePart part = templateInfo.parts.get(0);
            String imagePath = imageListPath.get(0);
            itemView.setPart(part, imagePath, maxSize);
            itemView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Keeps ancestors from intercepting the rest of this gesture, so the single
                    // image's own pan and zoom handling gets every move event.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    boolean inside = itemView.handleTouch(motionEvent);
                    if (inside) {
                        if (changePositionMode) {
                            swapCollageViews(CollageFrameLayout.this, itemView.getIndex());
                        } else {
                            selectCollageView(itemView.getIndex());
                        }
                        return true;
                    } else {
                        selectCollageView(-1);
                        changePositionMode = false;
                        touchOutSideCallback.invoke();
                    }
                    return true;
                }
            });
            // Makes the only image current without calling setItemSelected, so filters and edits
            // target it even before it is tapped.
            currentImageSelect = 0;
        } else {
            int i = 0;
            for (int l = templateInfo.parts.size(); i < l; i++) {
                Context context = getContext();
                final CollageItemView itemView = new CollageItemView(context);
                listCollageView.add(itemView);
                addView(itemView);
                itemView.setIndex(i);
                itemView.setOnClick(onClickImage);
                TemplatePart part = templateInfo.parts.get(i);
                String imagePath = imageListPath.get(i);
                itemView.setPart(part, imagePath, maxSize);
                itemView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        boolean inside = itemView.handleTouch(motionEvent);
                        if (inside) {
                            if (changePositionMode) {
                                swapCollageViews(CollageFrameLayout.this, itemView.getIndex());
                            } else {
                                selectCollageView(itemView.getIndex());
                            }
                            return true;
                        } else {
                            selectCollageView(-1);
                            changePositionMode = false;
                            touchOutSideCallback.invoke();
                        }
                        // With several parts, an outside touch is left unconsumed so the item's
                        // own touch handling still receives it; the single-part listener returns
                        // true in this case.
                        return false;
                    }
                });
            }

        }
    }

    public final void applyGpuFilter(GPUImageFilter gpuImageFilter) {
        // With a selection, only that image is filtered; with none, for example after a background
        // tap, every image gets the same filter.
        if (currentImageSelect > -1) {
            listCollageView.get(currentImageSelect).setGpuFilter(gpuImageFilter);
        } else {
            for (CollageItemView view : listCollageView) {
                view.setGpuFilter(gpuImageFilter);
            }
        }
    }

    public final void applyTemplate(Template templateInfo, int scale) {
        // Only the stored margin is reset here; the items keep whatever margin setMargin last gave
        // them.
        margin = 0f;

        for (int i = 0, l = templateInfo.parts.size(); i < l; i++) {
            // Assumes listCollageView holds at least as many items as the template has parts, as
            // it does after addCollageView with the same template.
            CollageItemView itemView = listCollageView.get(i);
            TemplatePart part = templateInfo.parts.get(i);
            itemView.setPart(part, scale);
        }
    }

    public final void applyMarginSize(float margin) {
        this.margin = margin;
        for (CollageItemView view : listCollageView) {
            view.setMargin(margin);
        }
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final void applyCornerRadius(int radius) {
        // The 0 to 100 input maps onto 0 to 150 pixels, for example radius 40 gives 150 * 40 / 100
        // = 60.
        cornerRadius = 150 * radius / 100f;
        for (CollageItemView view : listCollageView) {
            view.setCornerRadius(cornerRadius);
        }
    }

    // Swaps the images of the selected view and the view at the given index
    public static final void swapCollageViews(CollageFrameLayout frameLayout, int to) {
        // With nothing selected there is no source image, so the call is ignored and swap mode
        // stays on.
        if (frameLayout.currentImageSelect >= 0) {
            // Both the displayed and the original bitmap move, so a later reset on either item
            // restores the image it now shows.
            Bitmap firstBitmap = frameLayout.listCollageView.get(to).getImageBitmap();
            Bitmap firstOriginalBitmap = frameLayout.listCollageView.get(to).getOriginalBitmap();
            frameLayout.listCollageView.get(to).setImages(frameLayout.listCollageView.get(frameLayout.currentImageSelect).getImageBitmap(), frameLayout.listCollageView.get(frameLayout.currentImageSelect).getOriginalBitmap());
            frameLayout.listCollageView.get(frameLayout.currentImageSelect).setImages(firstBitmap, firstOriginalBitmap);
            Function2<? super Integer, ? super Integer, Unit> listener = frameLayout.changePositionListener;
            if (listener != null) {
                // The listener gets (selected index, tapped index) before swap mode ends;
                // currentImageSelect itself is unchanged.
                Unit unit = (Unit) listener.invoke(frameLayout.currentImageSelect, to);
            }
            frameLayout.setChangePositionMode(false);
        }
    }

    public final void setChangePositionMode(boolean changePositionMode) {
        this.changePositionMode = changePositionMode;
        for (CollageItemView view : listCollageView) {
            // Each item is told and redrawn so its own swap indicator matches; this layout is
            // invalidated too for the border in onDraw.
            view.setChangePositionState(changePositionMode);
            view.invalidate();
        }
        invalidate();
    }

    public final float getMargin() {
        return margin;
    }

    public final void setScaleOffset(float scaleOffset) {
        this.scaleOffset = scaleOffset;
        // The layout shrinks about its pivot by the offset in pixels, for example width 1000 and
        // offset 100 give (1000 - 100) / 1000 = 0.9; it needs a laid-out, non-zero width.
        float scale = (getWidth() - this.scaleOffset) / getWidth();
        setScaleX(scale);
        setScaleY(scale);
    }

    public final void setClipPath(FrameItemObject.FrameShape mode) {
        clipMode = mode;
        // The path is sized from the current width, so calling this before layout builds it for
        // width zero.
        clipPath = ShapePathFactory.instance.createPath(mode, getWidth());
        invalidate();
    }

    public final void selectCollageView(int position) {
        // While swapping, taps must not move the selection, since swapCollageViews uses
        // currentImageSelect as the source.
        if (!changePositionMode) {
            if (currentImageSelect > -1) {
                listCollageView.get(currentImageSelect).setItemSelected(false);
            }
            currentImageSelect = position;
            if (position > -1) {
                listCollageView.get(position).setItemSelected(true);
            }
        }
    }

    public final float getScaleOffset() {
        return scaleOffset;
    }

    public final void changeClipPathSize(int width) {
        if (clipPath == null) {
            return;
        }

        // Rebuilding from the shape each time keeps repeated calls from compounding the scale;
        // without an earlier setClipPath the method does nothing.
        clipPath = ShapePathFactory.instance.createPath(clipMode, getWidth());
        Matrix matrix = new Matrix();
        // The path shrinks about the centre by the spacing, for example width 800 and spacing 80
        // give (800 - 80) / 800 = 0.9.
        float scale = (float) (getWidth() - width) / getWidth();
        Log.e("changePathSize", "scale --> " + scale);
        Log.e("changePathSize", "space --> " + width);
        matrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        clipPath.transform(matrix);
        invalidate();
    }

    public final void resetCurrentImage() {
        if (currentImageSelect > -1) {
            listCollageView.get(currentImageSelect).resetImage();
        }
    }

    public final void rotateCurrentImage() {
        if (currentImageSelect > -1) {
            listCollageView.get(currentImageSelect).rotateImage();
        }
    }

    public final void setCurrentBitmap(Bitmap bitmap) {
        if (currentImageSelect > -1) {
            listCollageView.get(currentImageSelect).setBitmap(bitmap);
        }
    }

    public final void loadCurrentImage(String imagePath) {
        // The file is decoded even when no image is selected, in which case the bitmap is simply
        // discarded.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (currentImageSelect > -1) {
            CollageItemView itemView = listCollageView.get(currentImageSelect);
            itemView.setBitmap(bitmap, imagePath);
        }
    }

    public final void deselectAllViews() {
        for (CollageItemView view : listCollageView) {
            view.setItemSelected(false);
        }
    }

    @SuppressWarnings("unchecked")
    public final Function2<Integer, Integer, Unit> getChangePositionCallback() {
        return (Function2<Integer, Integer, Unit>) changePositionListener;
    }

    public final Bitmap getCurrentImageBitmap() {
        if (currentImageSelect > -1) {
            return listCollageView.get(currentImageSelect).getImageBitmap();
        } else {
            return null;
        }
    }

    public final int getCurrentImageSelect() {
        return currentImageSelect;
    }

    public final Bitmap getCurrentOriginalBitmap() {
        if (currentImageSelect > -1) {
            return listCollageView.get(currentImageSelect).getOriginalBitmap();
        } else {
            return null;
        }
    }

    public final ArrayList<CollageItemView> getListCollageView() {
        return listCollageView;
    }

    public final CollageItemView.OnImageClickListener getOnClickImage() {
        return onClickImage;
    }

    public final void setOnClickImage(CollageItemView.OnImageClickListener listener) {
        onClickImage = listener;
    }

    public final void setPositionCallback(Function2<? super Integer, ? super Integer, Unit> changePosition) {
        this.changePositionListener = changePosition;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipPath != null && clipPath != null) {
            if (canvas != null) {
                // Clipping after the layout's own drawing limits everything drawn afterwards on
                // this canvas, including the border, to the shape.
                canvas.clipPath(clipPath);
            }

        }
        // Border shown while the images can be swapped
        if (changePositionMode) {
            // The stroke of 20 is centred on the edge, so only its inner half, 10 pixels, lands
            // inside the bounds.
            fullRect.set(0, 0, getWidth(), getHeight());
            if (canvas != null) {
                canvas.drawRect(fullRect, borderPaint);
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
