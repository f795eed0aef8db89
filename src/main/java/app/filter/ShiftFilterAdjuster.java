/*
 * Sets opacity to progress divided by 100, so 0 gives 0.0 and 75 gives 0.75; any filter that is
 * not an opacity filter makes the cast throw.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlOpacityFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ShiftFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");

                    ((GlOpacityFilter) filter).setOpacity(progress * 1.0f / 100.0f + 0.0f);
    }
}
