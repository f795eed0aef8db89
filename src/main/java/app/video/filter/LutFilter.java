/*
 * Builds a GlLookUpTableFilter from a lookup image in the app assets, loading and decoding it
 * synchronously inside the constructor. A null context or null type throws a NullPointerException,
 * and the context is checked first.
 */
package app.video.filter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daasuu.gpuv.egl.filter.GlLookUpTableFilter;
import app.filter.type.LutType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a lookup-table image from assets and wraps it in a GlLookUpTableFilter.
 */
public final class LutFilter {
    public boolean ready;
    public final GlLookUpTableFilter lutFilter;
    public final LutType lookupType;

    public LutFilter(Context context, LutType lutType) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else if (lutType != null) {
            // The asset name is the LutType's string form, so the enum's toString must match a
            // file under luts with a .jpg extension.
            String path = "luts/" + lutType + ".jpg";
            if (path != null) {
                Intrinsics.checkNotNullParameter(context, "context");
                InputStream inputStream;
                try {
                    // An IOException, such as a missing asset, is rethrown unchecked through
                    // sneakyThrow and escapes the constructor.
                    inputStream = context.getAssets().open(path);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(inputStream, "context.assets.open(path)");
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    try { inputStream.close(); } catch (IOException ignored) { }
                }
                // decodeStream returns null for undecodable data, and this check then throws
                // instead of building a filter with no bitmap.
                Intrinsics.checkNotNullExpressionValue(bitmap, "BitmapFactory.decodeStream(inputStream)");
                this.lutFilter = new GlLookUpTableFilter(bitmap);
                this.lookupType = lutType;
                return;
            }
            Intrinsics.throwJavaNpe("path");
            throw null;
        } else {
            Intrinsics.throwJavaNpe("lookupType");
            throw null;
        }
    }

    public final boolean isReady() {
        return ready;
    }

    // Rethrows a checked exception without declaring it on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
