/*
 * Adapts a Glide bitmap request to one callback, which gets null when the load fails and the
 * bitmap when it is ready.
 */
package app.editor.rate;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final Function1<? super Bitmap, Unit> callback;

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
        this.callback.invoke(null);
        // Returning false lets Glide go on with its own failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke(resource);
        // Returning true tells Glide the listener handled the bitmap, so the target is not given
        // it.
        return true;
    }

    public BitmapLoadListener(Function1<? super Bitmap, Unit> callback) {
        this.callback = callback;
    }
}
