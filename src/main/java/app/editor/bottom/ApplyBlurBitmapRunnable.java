/*
 * Hands a bitmap to the filter adapter as its preview image and refreshes the list. RunOnUiHandler
 * posts it to the UI thread because adapter updates belong on that thread.
 */
package app.editor.bottom;

import android.graphics.Bitmap;

import app.editor.adapter.FilterAdapter;

public final class ApplyBlurBitmapRunnable implements Runnable {
    public final RunOnUiHandler owner;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        FilterAdapter filterAdapter = this.owner.view.filterAdapter;
        if (filterAdapter != null) {
            filterAdapter.previewBitmap = this.bitmap;
            filterAdapter.notifyDataSetChanged();
        }
    }

    public ApplyBlurBitmapRunnable(RunOnUiHandler runOnUiHandler, Bitmap bitmap) {
        this.owner = runOnUiHandler;
        this.bitmap = bitmap;
    }
}
