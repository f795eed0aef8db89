/*
 * Sets the swirl angle on a GlSwirlFilter as 2 * progress / 100, so 50 gives 1.0; other filter
 * types fail the cast, and progress is not clamped.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlSwirlFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…2.
 */
public final class FilterScaleApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlSwirlFilter) imageFilter).setAngle(progress * 2.0F / 100.0F + 0.0F);
    }
}
