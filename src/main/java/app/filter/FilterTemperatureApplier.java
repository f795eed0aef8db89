/*
 * Sets white-balance temperature on a GlWhiteBalanceFilter as 6000 * progress / 100 + 2000, so 0
 * gives 2000, 50 gives 5000 and 100 gives 8000; other filter types fail the cast.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.gpuv.egl.filter.GlWhiteBalanceFilter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 2000…8000.
 */
public final class FilterTemperatureApplier implements FilterAdjuster {
    @Override
    public void adjust(GlFilter imageFilter, int progress) {
        Intrinsics.checkNotNullParameter(imageFilter, "filter");
        ((GlWhiteBalanceFilter) imageFilter).setTemperature(((8000.0F - 2000.0F) * progress / 100.0F) + 2000.0F);
    }
}
