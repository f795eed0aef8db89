/*
 * Drives both the shadows and the highlights of a highlight-shadow filter from one progress value,
 * so the two stay equal.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlHighlightShadowFilter;
import kotlin.jvm.internal.Intrinsics;

public final class UnitDualFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(GlFilter filter, int progress) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        GlHighlightShadowFilter unitDualFilter = (GlHighlightShadowFilter) filter;
        float progress1 = (float) progress;
        // Progress 40 gives 0.4 for each setting, and progress 0 gives 0.
        unitDualFilter.setShadows((1.0F - 0.0F) * progress1 / 100.0F + 0.0F);
        unitDualFilter.setHighlights((1.0F - 0.0F) * progress1 / 100.0F + 0.0F);

    }
}
