/*
 * Callable that renders one filter item's thumbnail: it decodes the demo_filter drawable into the
 * adapter's sourceBitmap on first use, runs the item's GPU filter over it with GPUImage, and
 * scales the result down to fit 240 by 240 pixels when both sides are large enough. The decoded
 * source is stored on the adapter, so every task for that adapter reuses the same bitmap.
 */
package app.filter3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

import app.filter2.FilterItem;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterThumbTask<V> implements Callable {

    public FilterThumbTask(FilterAdapter filterAdapter, FilterItem filterItem) {
        this.owner = filterAdapter;
        this.item = filterItem;
    }

    @Override
    public Object call() {
        GPUImage gPUImage;
        // Decoding happens only while sourceBitmap is null; if decoding yields null, the check
        // below fails and the call ends in NullPointerException.
        if (this.owner.sourceBitmap == null) {
            FilterAdapter filterAdapter = this.owner;
            filterAdapter.sourceBitmap = BitmapFactory.decodeResource(filterAdapter.context.getResources(), DrawableIds.demo_filter);
        }
        Context context = this.owner.context;
        Bitmap bitmap = this.owner.sourceBitmap;
        if (bitmap != null) {
            GPUImageFilter gPUImageFilter = this.item.gpuFilter;
            Intrinsics.checkNotNullParameter(context, "context");
            // A null gpuFilter on the item throws instead of rendering; a fresh GPUImage is built
            // for every call.
            if (gPUImageFilter != null) {
                // set the filter on the renderer and request a render
                gPUImage = new GPUImage(context);
                gPUImage.setFilter(gPUImageFilter);
                gPUImage.requestRender();
            } else {
                Intrinsics.checkNotNullParameter(gPUImageFilter, "gpuImageFilter");
                throw null;
            }
            Bitmap filtered = gPUImage.getBitmapWithFilterApplied(bitmap, false);
            Intrinsics.checkNotNullExpressionValue(filtered, "gpuImage.getBitmapWithFilterApplied(bitmap)");
            // only bitmaps at least 240px on both sides are scaled down to fit 240px
            if (filtered.getWidth() < 240.0f || filtered.getHeight() < 240.0f) {
                return filtered;
            }
            // The smaller of the two ratios wins: for 480x360 the ratios are 0.5 and 0.667, so 0.5
            // gives 240x180, fitting within 240 while keeping the aspect ratio; a 240x240 result
            // gives 1.0 and a same-size copy.
            float min = Math.min(240.0f / ((float) filtered.getWidth()), 240.0f / ((float) filtered.getHeight()));
            // Casting truncates: for 301x400 the scale is 0.6, so the width becomes 180.6 cut to
            // 180 and the height 240.
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(filtered, (int) (((float) filtered.getWidth()) * min), (int) (min * ((float) filtered.getHeight())), true);
            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "Bitmap.createScaledBitma\u2026ght*scale).toInt(), true)");
            return createScaledBitmap;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Supplies the context and holds the shared sourceBitmap that all thumbnails are rendered
     * from.
     */
    public final FilterAdapter owner;
    public final FilterItem item;
}
