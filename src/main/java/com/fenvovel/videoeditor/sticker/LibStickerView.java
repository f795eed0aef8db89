package com.fenvovel.videoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenvovel.videoeditor.common.StickerView;

/**
 * An image sticker on the collage: the editor's StickerView with its own listener type.
 */
public class LibStickerView extends StickerView {
    public interface OperationListener {
        void onEdit(LibStickerView itemView);

        void onSelected(LibStickerView itemView);

        void onDelete();
    }

    public LibStickerView(Context context) {
        super(context);
    }

    /** Centres the image as if in a square as wide as the screen. */
    public void setBitmap(Bitmap bitmap) {
        int size = getResources().getDisplayMetrics().widthPixels;
        setBitmap(bitmap, size, size);
    }

    public void setOperationListener(final OperationListener listener) {
        setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onSelected(StickerView stickerView) {
                listener.onSelected(LibStickerView.this);
            }

            @Override
            public void onDeleted() {
                listener.onDelete();
            }

            @Override
            public void onEdit(StickerView stickerView) {
                listener.onEdit(LibStickerView.this);
            }
        });
    }
}
