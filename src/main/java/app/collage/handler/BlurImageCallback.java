/*
 * Observer that, when a bitmap arrives, runs the given callback and then fills the background
 * panel's five round thumbnails with the activity's background bitmap and its four blurred copies.
 * It also outlines the thumbnail holding blurBitmap1 and shows blurBitmap1 as the full-size
 * background image. Subscription, error and completion events are ignored, so a failed load leaves
 * the views unchanged.
 */
package app.collage.handler;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.collage.view.collage.CollageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.editor.ViewIds;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlurImageCallback implements Observer<Bitmap> {
    public final CollageActivity activity;
    public final Function1<? super Bitmap, Unit> callback;

    public BlurImageCallback(CollageActivity activity, Function1<? super Bitmap, Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap t) {
        // The callback runs first, before any view is touched; the views below read the activity
        // fields rather than t, so they show whatever those fields hold at this moment.
        callback.invoke(t);
        ((CircleImageView) activity.findViewCached(ViewIds.layoutBackground).findViewById(ViewIds.imgBlur3))
                .setImageBitmap(activity.backgroundBitmap);
        ((CircleImageView) activity.findViewCached(ViewIds.layoutBackground).findViewById(ViewIds.imgBlur4))
                .setImageBitmap(activity.blurBitmap1);
        ((CircleImageView) activity.findViewCached(ViewIds.layoutBackground).findViewById(ViewIds.imgBlur5))
                .setImageBitmap(activity.blurBitmap2);
        ((CircleImageView) activity.findViewCached(ViewIds.layoutBackground).findViewById(ViewIds.imgBlur6))
                .setImageBitmap(activity.blurBitmap3);
        ((CircleImageView) activity.findViewCached(ViewIds.layoutBackground).findViewById(ViewIds.imgBlur7))
                .setImageBitmap(activity.blurBitmap4);
        // imgBlur4, the blur-level-1 thumbnail, gets the border, matching blurBitmap1 set just below.
        activity.applyBlurBorder(
                (CircleImageView) activity.findViewCached(ViewIds.layoutBackground).findViewById(ViewIds.imgBlur4));
        ((AppCompatImageView) activity.findViewCached(ViewIds.imageBackground))
                .setImageBitmap(activity.blurBitmap1);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
