/*
 * Sets the solarize threshold on a GlSolarizeFilter as progress / 100, so 30 gives 0.3; other
 * filter types fail the cast, and progress is not clamped.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlSolarizeFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…1.
 */
public final class FilterIntensityApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlSolarizeFilter) imageFilter).setThreshold(progress * 1.0F / 100.0F + 0.0F);
    }
}
