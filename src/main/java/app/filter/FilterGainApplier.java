package app.filter;

import h.e.a.b.i.g;
import h.e.a.b.i.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…2.
 */
public final class FilterGainApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((g) imageFilter).j = (2.0F - 0.0F) * progress / 100.0F + 0.0F;
    }
}
