/*
 * A sticker picker panel with a category bar at the top and a seven-column sticker grid filling
 * the space below. The bar is inflated from layout_sticker_category, and the grid uses a
 * StickerAdapter that starts on the asset path "sticker/s1". Every constructor runs initLayout,
 * which sizes and ids both views, adds them, constrains them, and gives three category images
 * StickerSelectClickListener instances with indices 0, 1 and 2. setCallback must come after this,
 * because it replaces the adapter's item listener and wires the category_image view. Item clicks
 * decode the sticker asset into a Bitmap for onStickerClick, and category_image clicks go to
 * onPickPhotoClick.
 */
package com.library.greensoft.stickermodule;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import app.res.ids.ViewIds;
import app.sticker.model.StickerModel;
import app.sticker.ui.StickerAdapter;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StickerSelectClickListener;

import androidx.constraintlayout.widget.ConstraintSet;

public final class StickerCollectionView extends ConstraintLayout {
    /**
     * Set by setCallback or setMCallback. Only setCallback also rewires the adapter and the
     * category image.
     */
    public OnCategoryClickListener callback;
    public View categoryView;
    public StickerAdapter adapter;
    public RecyclerView recyclerView;

    public StickerCollectionView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        initLayout();
    }

    /**
     * Each field is re-read and null-checked before use, and every else branch calls
     * Intrinsics.throwNpe, which throws a NullPointerException. The throw null after it is never
     * reached, so any null here aborts construction instead of skipping a step. The return after
     * wiring the third category is the only normal exit.
     */
    public final void initLayout() {
        // Inflating with a null root leaves the layout's own root size unused, which is why
        // explicit layout params are set below.
        this.categoryView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sticker_category, null);
        View view = this.categoryView;
        if (view != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the bar is 48dp tall. For example, at
            // density 2.0 this gives 96 pixels, and the cast truncates any fraction.
            int applyDimension = (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics());
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, applyDimension));
            View view2 = this.categoryView;
            if (view2 != null) {
                view2.setId(View.generateViewId());
                this.recyclerView = new RecyclerView(getContext());
                Context context2 = getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                // The adapter starts on this asset path. The category listeners created below
                // receive this view and an index.
                this.adapter = new StickerAdapter(context2, "sticker/s1");
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(this.adapter);
                    RecyclerView recyclerView2 = this.recyclerView;
                    if (recyclerView2 != null) {
                        Context context3 = getContext();
                        // Seven stickers per grid row.
                        recyclerView2.setLayoutManager(new GridLayoutManager(context3, 7));
                        RecyclerView recyclerView3 = this.recyclerView;
                        if (recyclerView3 != null) {
                            recyclerView3.setId(View.generateViewId());
                            RecyclerView recyclerView4 = this.recyclerView;
                            if (recyclerView4 != null) {
                                // Width -1 is MATCH_PARENT and height 0 is match-constraints, so
                                // the grid's height comes from its top and bottom constraints. It
                                // fills from the bar's bottom to the parent's bottom.
                                recyclerView4.setLayoutParams(new ConstraintLayout.LayoutParams(-1, 0));
                                // Both children are added before constraints.clone(this), so the
                                // cloned set already contains entries for their ids.
                                addView(this.categoryView);
                                addView(this.recyclerView);
                                // Category bar pinned to the top, sticker grid filling the space below it.
                                ConstraintSet constraints = new ConstraintSet();
                                constraints.clone(this);
                                View view3 = this.categoryView;
                                if (view3 != null) {
                                    // Anchor codes: 3 is TOP, 4 is BOTTOM, 6 is START and 7 is
                                    // END. The bar is pinned to the parent's top and spans start
                                    // to end.
                                    constraints.connect(view3.getId(), 3, ConstraintSet.PARENT_ID, 3);
                                    View view4 = this.categoryView;
                                    if (view4 != null) {
                                        constraints.connect(view4.getId(), 6, ConstraintSet.PARENT_ID, 6);
                                        View view5 = this.categoryView;
                                        if (view5 != null) {
                                            constraints.connect(view5.getId(), 7, ConstraintSet.PARENT_ID, 7);
                                            RecyclerView recyclerView5 = this.recyclerView;
                                            if (recyclerView5 != null) {
                                                int id = recyclerView5.getId();
                                                View view6 = this.categoryView;
                                                if (view6 != null) {
                                                    // The grid's top follows the bar's bottom, so the
                                                    // bar's 48dp height sets where the grid begins.
                                                    constraints.connect(id, 3, view6.getId(), 4);
                                                    RecyclerView recyclerView6 = this.recyclerView;
                                                    if (recyclerView6 != null) {
                                                        constraints.connect(recyclerView6.getId(), 6, ConstraintSet.PARENT_ID, 6);
                                                        RecyclerView recyclerView7 = this.recyclerView;
                                                        if (recyclerView7 != null) {
                                                            constraints.connect(recyclerView7.getId(), 4, ConstraintSet.PARENT_ID, 4);
                                                            RecyclerView recyclerView8 = this.recyclerView;
                                                            if (recyclerView8 != null) {
                                                                constraints.connect(recyclerView8.getId(), 7, ConstraintSet.PARENT_ID, 7);
                                                                constraints.applyTo(this);
                                                                setConstraintSet(null);
                                                                // The three category images get listeners with
                                                                // indices 0, 1 and 2 in that order. The casts assume
                                                                // AppCompatImageView, and a missing id makes
                                                                // setOnClickListener throw a NullPointerException.
                                                                View view7 = this.categoryView;
                                                                if (view7 != null) {
                                                                    ((AppCompatImageView) view7.findViewById(ViewIds.category_01)).setOnClickListener(new StickerSelectClickListener(0, this));
                                                                    View view8 = this.categoryView;
                                                                    if (view8 != null) {
                                                                        ((AppCompatImageView) view8.findViewById(ViewIds.category_02)).setOnClickListener(new StickerSelectClickListener(1, this));
                                                                        View view9 = this.categoryView;
                                                                        if (view9 != null) {
                                                                            ((AppCompatImageView) view9.findViewById(ViewIds.category_03)).setOnClickListener(new StickerSelectClickListener(2, this));
                                                                            return;
                                                                        }
                                                                        Intrinsics.throwNpe();
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwNpe();
                                                                throw null;
                                                            }
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * A null argument makes checkNotNullParameter throw, and the throw null after it is
     * unreachable. A null adapter means initLayout has not completed, and that case also throws.
     */
    public final void setCallback(OnCategoryClickListener onCategoryClickListener) {
        if (onCategoryClickListener != null) {
            this.callback = onCategoryClickListener;
            StickerAdapter stickerAdapter = this.adapter;
            if (stickerAdapter != null) {
                // Each tap opens the tapped model's asset path. try-with-resources closes the
                // stream even when decoding fails. BitmapFactory.decodeStream returns null for
                // undecodable data, and that null is passed on unchanged. On an IOException the
                // trace is printed and onStickerClick is not called.
                stickerAdapter.listener = new StickerAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(StickerModel stickerModel) {
                        try (InputStream stream = getContext().getAssets().open(stickerModel.getAssetPath())) {
                            onCategoryClickListener.onStickerClick(BitmapFactory.decodeStream(stream));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                };
                View view = this.categoryView;
                if (view != null) {
                    // Unlike the category lookups in initLayout, a missing category_image is
                    // skipped silently, so pick-photo clicks are then simply not wired.
                    View findViewById = view.findViewById(ViewIds.category_image);
                    if (findViewById != null) {
                        ((AppCompatImageView) findViewById).setOnClickListener(new CategoryClickListener(onCategoryClickListener));
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(onCategoryClickListener, "callback");
            throw null;
        }
    }

    /**
     * The attrs argument must be non-null, or checkNotNullParameter throws before initLayout runs.
     */
    public StickerCollectionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initLayout();
    }

    public final OnCategoryClickListener getMCallback() {
        return this.callback;
    }

    /**
     * Only replaces the field. The adapter and category_image keep the listeners set by the last
     * setCallback.
     */
    public final void setMCallback(OnCategoryClickListener onCategoryClickListener) {
        this.callback = onCategoryClickListener;
    }

    public StickerCollectionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        initLayout();
    }

    /**
     * onPickPhotoClick comes from category_image clicks. onStickerClick receives the decoded asset
     * bitmap, which may be null.
     */
    public interface OnCategoryClickListener {
        void onPickPhotoClick();

        void onStickerClick(Bitmap bitmap);
    }
}
