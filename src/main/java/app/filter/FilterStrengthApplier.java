/*
 * Sets blur size on a GlBilateralFilter as progress / 100, so 20 gives 0.2; other filter types
 * fail the cast, and progress is not clamped.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlBilateralFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…1.
 */
public final class FilterStrengthApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlBilateralFilter) imageFilter).setBlurSize(progress * 1.0F / 100.0F + 0.0F);
    }
}
