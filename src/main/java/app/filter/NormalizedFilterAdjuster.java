/*
 * Sets only the red channel of an RGB filter to progress divided by 100, so 60 gives 0.6; green
 * and blue are not touched here.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlRGBFilter;
import kotlin.jvm.internal.Intrinsics;

public final class NormalizedFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
          ((GlRGBFilter) filter).setRed((1.0f - 0.0f) * progress / 100.0f + 0);
    }
}
