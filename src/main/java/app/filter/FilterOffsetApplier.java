/*
 * Sets brightness on a GlBrightnessFilter as 2 * progress / 100 - 1, so 0 gives -1, 50 gives 0 and
 * 75 gives 0.5; other filter types fail the cast.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlBrightnessFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра −1…1.
 */
public final class FilterOffsetApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlBrightnessFilter) imageFilter).setBrightness((1.0F - -1.0F) * progress / 100.0F + -1.0F);
    }
}
