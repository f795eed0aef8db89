/*
 * Maps progress linearly onto saturation after casting the filter to the saturation type, so a
 * filter of another type throws ClassCastException.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlSaturationFilter;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleScaleFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");

                GlSaturationFilter dsf = (GlSaturationFilter) filter;

                // The float factor avoids integer division: progress 50 gives 2.0*50/100 = 1.0.
                dsf.setSaturation((2.0f - 0.0f) * progress / 100.0f + 0);
    }
}
