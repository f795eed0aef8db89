package com.library.greensoft.stickermodule;

import android.view.View;


public final class CategoryClickListener implements View.OnClickListener {
    public final StickerCollectionView.OnCategoryClickListener listener;

    public CategoryClickListener(StickerCollectionView.OnCategoryClickListener onCategoryClickListener) {
        this.listener = onCategoryClickListener;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onPickPhotoClick();
    }
}
