package com.library.greensoft.stickermodule;

import android.view.View;

import app.collage.handler.StickerPickPhotoListener;

public final class CategoryClickListener implements View.OnClickListener {
    public final StickerCollectionView.OnCategoryClickListener listener;

    public CategoryClickListener(StickerCollectionView.OnCategoryClickListener onCategoryClickListener) {
        this.listener = onCategoryClickListener;
    }

    /**
     * The wrapped callback must be a StickerPickPhotoListener, or this cast throws
     * ClassCastException on click.
     */
    @Override
    public final void onClick(View view) {
        ((StickerPickPhotoListener) this.listener).onPickPhotoClick();
    }
}
