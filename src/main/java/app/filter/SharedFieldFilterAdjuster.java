/*
 * Writes one derived amount to both the distance and the slope of a haze filter, so the two always
 * stay equal.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlHazeFilter;
import kotlin.jvm.internal.Intrinsics;

public final class SharedFieldFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        GlHazeFilter sharedFieldFilter = (GlHazeFilter) filter;
        // The amount runs from -0.3 at progress 0 to 0.3 at progress 100, and progress 50 gives 0.
        float amount = progress * 0.6F / 100.0F + -0.3F;
        sharedFieldFilter.setDistance(amount);
        sharedFieldFilter.setSlope(amount);
    }
}
