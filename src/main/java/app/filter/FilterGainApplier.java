/*
 * Sets contrast on a GlContrastFilter as 2 * progress / 100, so 50 gives 1.0; other filter types
 * fail the cast, and progress is not clamped.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlContrastFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…2.
 */
public final class FilterGainApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlContrastFilter) imageFilter).setContrast((2.0F - 0.0F) * progress / 100.0F + 0.0F);
    }
}
