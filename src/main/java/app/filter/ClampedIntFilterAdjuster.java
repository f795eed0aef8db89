/*
 * Turns progress into a posterize color-level count by truncating a linear map to an int and then
 * bounding it before it reaches the filter.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ClampedIntFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");

        GlPosterizeFilter cif = (GlPosterizeFilter) filter;
        float f = (float) progress;
        // Truncation drops the fraction: progress 50 gives 50*49/100+1 = 25.5, stored as 25;
        // progress 0 gives 1 and progress 100 gives 50.
        int value =(int) (f * 49.0f / 100f + 1.0f);
        // Keep the value within 0..256
        if (value < 0) {
            value = 0;
        } else if (value > 256) {
            cif.setColorLevels(256);
            return;
        }
        cif.setColorLevels(value);

    }
}
