/*
 * Shrinks a bitmap to fit within 500 by 500 pixels when both sides exceed 500, keeping its aspect
 * ratio, then hands it to the activity as an image sticker.
 */
package app.collage.handler;

import android.graphics.Bitmap;

import com.fenvovel.collage.view.collage.CollageActivity;

public final class BitmapScaleTask implements Runnable {
    public final CollageActivity owner;
    public final Bitmap bitmap;

    public BitmapScaleTask(CollageActivity owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;

        // Example: 2000 by 1000 gives scale min(0.25, 0.5) = 0.25, so the result is 500 by 250; a
        // 1000 by 300 bitmap is passed on unchanged.
        if (bitmap.getWidth() > 500.0f && bitmap.getHeight() > 500.0f) {

            //Now resize it, keep its scale:
            float scale = Math.min(
                    500.0f / bitmap.getWidth(),
                    500.0f / bitmap.getHeight()
            );

            bitmap = Bitmap.createScaledBitmap(
                    bitmap, (int) (scale * bitmap.getWidth()), (int) (scale * bitmap.getHeight()), true
            );
        }

        owner.addImageSticker(bitmap);
    }

}
