package app.video.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.filter.effect.LutBitmapFilter;
import app.filter.type.LutType;
import app.checks.h_2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a lookup-table image from assets and wraps it in a LutBitmapFilter.
 */
public final class LutFilter {
    public boolean ready;
    public final LutBitmapFilter lutFilter;
    public final LutType lookupType;

    public LutFilter(Context context, LutType lutType) {
        if (context == null) {
            h_2.a("context");
            throw null;
        } else if (lutType != null) {
            // The asset name comes from the LutType's toString(), so renaming a constant changes
            // which file is opened.
            String path = "luts/" + lutType + ".jpg";
            if (path != null) {
                if (context == null) {
                    h_2.a("context");
                    throw null;
                }
                InputStream inputStream;
                try {
                    inputStream = context.getAssets().open(path);
                } catch (IOException e) {
                    // A missing asset surfaces as the unchanged IOException, even though the
                    // constructor declares none.
                    throw sneakyThrow(e);
                }
                h_2.a(inputStream, "context.assets.open(path)");
                // decodeStream returns null for data it cannot decode. In that case the check
                // below runs before a filter is built.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                h_2.a(bitmap, "BitmapFactory.decodeStream(inputStream)");
                this.lutFilter = new LutBitmapFilter(bitmap);
                this.lookupType = lutType;
                return;
            }
            h_2.a("path");
            throw null;
        } else {
            h_2.a("lookupType");
            throw null;
        }
    }

    /**
     * Returns only the stored flag; the constructor here never sets it.
     */
    public final boolean isReady() {
        return ready;
    }

    // Rethrows a checked exception without declaring it on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
