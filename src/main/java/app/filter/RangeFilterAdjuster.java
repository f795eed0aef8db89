/*
 * Maps progress onto exposure as progress*20/100 - 10, centred on zero: 0 gives -10, 50 gives 0
 * and 100 gives 10.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlExposureFilter;
import kotlin.jvm.internal.Intrinsics;

public final class RangeFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        ((GlExposureFilter) filter).setExposure(progress * 20.0F / 100.0f + -10.0f);
    }
}
