/*
 * Maps progress onto a hue angle as 360*progress/100, so 25 gives 90 and 100 gives 360; the filter
 * must be a hue filter.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlHueFilter;
import kotlin.jvm.internal.Intrinsics;

public final class HueFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
            ((GlHueFilter) filter).setHue((360.0f - 0.0f) * progress / 100.0f + 0);
    }
}
