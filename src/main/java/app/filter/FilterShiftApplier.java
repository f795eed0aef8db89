/*
 * Sets vibrance on a GlVibranceFilter as 2.4 * progress / 100 - 1.2, so 50 gives 0 and 25 gives
 * -0.6; other filter types fail the cast.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlVibranceFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра −1.2…1.2.
 */
public final class FilterShiftApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlVibranceFilter) imageFilter).setVibrance(((1.2F - -1.2F) * progress / 100.0F) + -1.2F);
    }
}
