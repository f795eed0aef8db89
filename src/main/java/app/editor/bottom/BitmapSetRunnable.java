/*
 * Runs on the UI thread to hand a preview bitmap to the bottom view's effect adapter and redraw
 * its list. While that adapter is still null, the bitmap is dropped and nothing is redrawn.
 */
package app.editor.bottom;

import android.graphics.Bitmap;

import app.editor.adapter.FilterAdapter;

public final class BitmapSetRunnable implements Runnable {
    public final BitmapUiCallback uiCallback;
    public final Bitmap bitmap;

    public BitmapSetRunnable(BitmapUiCallback uiCallback, Bitmap bitmap) {
        this.uiCallback = uiCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        FilterAdapter adapter = this.uiCallback.bottomView.effectAdapter;
        if (adapter != null) {
            adapter.previewBitmap = this.bitmap;
            adapter.notifyDataSetChanged();
        }
    }
}
