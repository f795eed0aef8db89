/*
 * Maps progress to gamma as 3*progress/100, so 50 gives 1.5 and 100 gives 3.0; the filter must be
 * a gamma filter.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlGammaFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ScaledFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        ((GlGammaFilter) filter).setGamma((3.0f - 0.0f) * progress / 100.0f + 0);
    }
}
