/*
 * Sets a luminance-threshold filter's threshold to progress divided by 100, so 50 gives 0.5; a
 * filter of another type makes the cast throw ClassCastException.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlLuminanceThresholdFilter;
import kotlin.jvm.internal.Intrinsics;

public final class UnitFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
            ((GlLuminanceThresholdFilter) filter).setThreshold(progress * 1.0f / 100.0f + 0.0f);
    }
}
