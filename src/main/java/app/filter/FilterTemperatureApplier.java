package app.filter;

import h.e.a.b.i.j;
import h.e.a.b.i.p0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 2000…8000.
 */
public final class FilterTemperatureApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((p0) imageFilter).a(((8000.0F - 2000.0F) * progress / 100.0F) + 2000.0F);
    }
}
