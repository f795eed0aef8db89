package app.collage.handler;

import android.graphics.Bitmap;

import com.fenvovel.collage.view.collage.CollageActivity;

import app.template.BitmapTools;

import java.util.concurrent.Callable;

/**
 * Loads the image at imagePath rotated and downscaled with a bound of 1080f. It also stores four
 * blurred copies of rising strength: 8, 15, 22 and 30.
 */
public final class CollageInitTask implements Callable<Bitmap> {
    public final CollageActivity activity;
    public final String imagePath;

    public CollageInitTask(CollageActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public Bitmap call() {
        CollageActivity.setBackgroundBitmap(activity,
                BitmapTools.INSTANCE.downscale(BitmapTools.INSTANCE.loadRotatedBitmap(imagePath), 1080f));
        // Every blur reads activity.backgroundBitmap, so the background must be set first.
        CollageActivity.setBlurBitmap1(activity, BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 8));
        CollageActivity.setBlurBitmap2(activity, BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 15));
        CollageActivity.setBlurBitmap3(activity, BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 22));
        CollageActivity.setBlurBitmap4(activity, BitmapTools.INSTANCE.blurCopy(activity.backgroundBitmap, 30));
        return activity.backgroundBitmap;
    }

}
