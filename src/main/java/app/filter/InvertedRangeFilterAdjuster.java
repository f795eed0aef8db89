/*
 * Sets a pixelation filter's pixel size from progress, and the cast throws for any other filter
 * type.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlPixelationFilter;
import kotlin.jvm.internal.Intrinsics;

public final class InvertedRangeFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        GlPixelationFilter ir = (GlPixelationFilter) filter;
        float f = (float) progress;
        // The offset of 1 makes progress 0 give 1 rather than 0; 50 gives 50.5 and 100 gives 100.
        ir.setPixel(f * 99.0f / 100.0f + 1.0f);
    }
}
