package app.editor.rate;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener<Bitmap> {
    public final Function1<Bitmap, Unit> callback;

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
        this.callback.invoke(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke((Bitmap) resource);
        return true;
    }

    public ThumbnailLoadListener(Function1<Bitmap, Unit> callback) {
        this.callback = callback;
    }
}
