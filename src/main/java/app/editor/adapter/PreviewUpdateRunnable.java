/*
 * Puts a bitmap into the preview image of the row held by a BitmapUiCallback. Because it changes a
 * view, it has to run on the main thread.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.ViewIds;

public final class PreviewUpdateRunnable implements Runnable {

    public final Bitmap bitmap;
    public final BitmapUiCallback holder;

    public PreviewUpdateRunnable(BitmapUiCallback holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        View itemView = holder.holder.itemView;
        AppCompatImageView imgPreview = (AppCompatImageView) itemView.findViewById(ViewIds.imgPreview);
        // A null bitmap clears the preview image.
        imgPreview.setImageBitmap(this.bitmap);
    }

}
