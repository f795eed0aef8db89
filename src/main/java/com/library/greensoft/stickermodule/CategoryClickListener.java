/*
 * Adapts a StickerCollectionView.OnCategoryClickListener to a View click listener. A click on any
 * view it is attached to calls onPickPhotoClick, whichever view was clicked.
 */
package com.library.greensoft.stickermodule;

import android.view.View;

import app.collage.handler.StickerPickPhotoListener;

public final class CategoryClickListener implements View.OnClickListener {
    public final StickerCollectionView.OnCategoryClickListener listener;

    public CategoryClickListener(StickerCollectionView.OnCategoryClickListener onCategoryClickListener) {
        this.listener = onCategoryClickListener;
    }

    /**
     * Forwards the click to the wrapped callback's pick-photo method.
     */
    @Override
    public final void onClick(View view) {
        this.listener.onPickPhotoClick();
    }
}
