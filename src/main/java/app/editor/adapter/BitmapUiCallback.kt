/*
 * Receives a bitmap on whatever thread calls it and posts a PreviewUpdateRunnable with itself and
 * that bitmap to the holder's Activity UI thread.
 */
package app.editor.adapter

import android.app.Activity
import android.graphics.Bitmap

class BitmapUiCallback(
    @JvmField val holder: VideoAdapter.VideoViewHolder
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        (holder.itemView.context as Activity).runOnUiThread(
            PreviewUpdateRunnable(
                this,
                bitmap
            )
        )
    }
}
