/*
 * Sets crosshatch spacing and line width from one progress value, which keeps the width at one
 * tenth of the spacing.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlCrosshatchFilter;
import kotlin.jvm.internal.Intrinsics;

public final class DualFieldFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        GlCrosshatchFilter dualFieldFilter = (GlCrosshatchFilter) filter;
        float progress1 = (float) progress;
        // Progress 50 gives a spacing of 0.03 and a line width of 0.003, and progress 0 gives zero
        // for both.
        dualFieldFilter.setCrossHatchSpacing(progress1 * 0.06F / 100.0F + 0.0F);
        dualFieldFilter.setLineWidth(progress1 * 0.006F / 100.0F + 0.0F);
    }

}
