/*
 * Callable that loads the image at imagePath with rotation applied, passes it to
 * BitmapTools.downscale with 1080f, stores the result as the activity's background bitmap, builds
 * four blurred copies of rising blur strength and returns the background bitmap.
 */
package app.collage.handler;

import android.graphics.Bitmap;

import com.fenvovel.collage.view.collage.CollageActivity;

import app.template.BitmapTools;

import java.util.concurrent.Callable;

public final class CollageInitTask implements Callable<Bitmap> {
    public final CollageActivity activity;
    public final String imagePath;

    public CollageInitTask(CollageActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public Bitmap call() {
        activity.backgroundBitmap =
                BitmapTools.INSTANCE.downscale(BitmapTools.INSTANCE.loadRotatedBitmap(imagePath), 1080f);
        // Each copy is blurred from the downscaled background, not from the previous copy; levels
        // 8, 15, 22 and 30 fill the fields that BlurImageCallback puts into the thumbnails.
        activity.blurBitmap1 = BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 8);
        activity.blurBitmap2 = BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 15);
        activity.blurBitmap3 = BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 22);
        activity.blurBitmap4 = BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 30);
        return activity.backgroundBitmap;
    }

}
