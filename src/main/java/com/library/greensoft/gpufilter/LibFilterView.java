/*
 * Builds a filter panel entirely in code and lays it out with a ConstraintSet. The panel holds a
 * confirm image button, a text label, a seek bar that starts invisible, and a horizontal
 * RecyclerView of filters. Every constructor calls initViews, so the adapter exists before
 * setCallback or setBitmap use it. setCallback stores the owner's listener and installs a
 * FilterUiListener wrapping it on the adapter. setBitmap hands a bitmap to the adapter for its
 * previews.
 */
package com.library.greensoft.gpufilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetPaths;
import app.filter3.DrawableIds;
import app.filter3.FilterAdapter;
import app.filter3.FilterSeekListener;
import app.filter3.HideToolsListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintSet;

public class LibFilterView extends ConstraintLayout {
    public OnFilterListener callback;
    public FilterAdapter adapter;
    public AppCompatImageView confirmButton;
    public RecyclerView filterList;
    public AppCompatTextView labelView;
    public AppCompatSeekBar seekBar;

    public LibFilterView(Context context) {
        super(context);
        initViews();
    }

    public LibFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public LibFilterView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }

    /**
     * Creates the four children, adds them and gives each a generated id, then clones and rewrites
     * the constraints. The ids have to be set before constraints.clone(this) and connect read
     * getId.
     */
    public final void initViews() {
        setClickable(true);
        setFocusable(true);
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The padding is 12 converted to pixels by AssetPaths.pixels with unit code 1. The int
        // cast drops any fraction.
        int padding = (int) AssetPaths.pixels(context, "context.resources", 1, 12.0f);
        this.confirmButton = new AppCompatImageView(getContext());
        this.confirmButton.setPadding(padding, padding, padding, padding);
        this.confirmButton.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_check_vector));
        this.confirmButton.setOnClickListener(new HideToolsListener(this));
        this.labelView = new AppCompatTextView(getContext());
        this.labelView.setTextColor(Color.parseColor("#000000"));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the label text is 14sp.
        this.labelView.setTextSize(2, 14.0f);
        this.seekBar = new AppCompatSeekBar(getContext());
        AppCompatSeekBar appCompatSeekBar = this.seekBar;
        Context context2 = getContext();
        Intrinsics.checkNotNullParameter(context2, "context");
        int height = (int) AssetPaths.pixels(context2, "context.resources", 1, 32.0f);
        // Width -1 is MATCH_PARENT. The height is 32 with unit code 1, converted to whole pixels.
        appCompatSeekBar.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        this.seekBar.setOnSeekBarChangeListener(new FilterSeekListener(this));
        // INVISIBLE keeps the hidden bar's space, so the button and label above it keep their
        // positions when it is shown.
        this.seekBar.setVisibility(View.INVISIBLE);
        this.filterList = new RecyclerView(getContext());
        this.adapter = new FilterAdapter(getContext());
        this.filterList.setAdapter(this.adapter);
        // Orientation 0 is horizontal, and false keeps the items in normal rather than reversed
        // order.
        this.filterList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        addView(this.confirmButton);
        addView(this.labelView);
        addView(this.seekBar);
        addView(this.filterList);
        this.confirmButton.setId(View.generateViewId());
        this.labelView.setId(View.generateViewId());
        this.seekBar.setId(View.generateViewId());
        this.filterList.setId(View.generateViewId());
        // Filter list at the bottom, seek bar above it, confirm button above the seek bar; the label sits level with the button.
        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this);
        // ConstraintSet anchor codes: 3 is TOP, 4 is BOTTOM, 6 is START and 7 is END. The filter
        // list is pinned to the parent's bottom and spans start to end.
        constraints.connect(this.filterList.getId(), 4, ConstraintSet.PARENT_ID, 4);
        constraints.connect(this.filterList.getId(), 6, ConstraintSet.PARENT_ID, 6);
        constraints.connect(this.filterList.getId(), 7, ConstraintSet.PARENT_ID, 7);
        constraints.connect(this.seekBar.getId(), 4, this.filterList.getId(), 3);
        constraints.connect(this.seekBar.getId(), 6, ConstraintSet.PARENT_ID, 6);
        constraints.connect(this.seekBar.getId(), 7, ConstraintSet.PARENT_ID, 7);
        // The button has only an END constraint horizontally, so it sits at the parent's end edge.
        constraints.connect(this.confirmButton.getId(), 4, this.seekBar.getId(), 3);
        constraints.connect(this.confirmButton.getId(), 7, ConstraintSet.PARENT_ID, 7);
        // The label is tied to both parent edges, which centres it horizontally.
        constraints.connect(this.labelView.getId(), 3, this.confirmButton.getId(), 3);
        constraints.connect(this.labelView.getId(), 7, ConstraintSet.PARENT_ID, 7);
        constraints.connect(this.labelView.getId(), 6, ConstraintSet.PARENT_ID, 6);
        constraints.applyTo(this);
        super.setConstraintSet(null);
    }

    /**
     * The callback is stored and also wrapped into a new adapter listener, so each call replaces
     * the adapter's previous listener.
     */
    public void setCallback(OnFilterListener onFilterListener) {
        this.callback = onFilterListener;
        this.adapter.listener = new FilterUiListener(this, onFilterListener);
    }

    /**
     * Nothing is kept here; the bitmap goes straight to the adapter.
     */
    public void setBitmap(Bitmap bitmap) {
        this.adapter.updatePreview(bitmap);
    }

    /**
     * Declares no methods.
     */
    public interface OnFilterListener {
    }

    /** Ties the filter list to this view and its owner's callback. */
    public static final class FilterUiListener implements FilterAdapter.FilterSelectionListener {
        /**
         * Both fields are set once by the constructor and never reassigned.
         */
        public final LibFilterView view;
        public final OnFilterListener callback;

        public FilterUiListener(LibFilterView view, OnFilterListener callback) {
            this.view = view;
            this.callback = callback;
        }
    }
}
