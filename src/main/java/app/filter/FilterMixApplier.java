package app.filter;

import h.e.a.b.i.j;
import h.e.a.b.i.m0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…1.
 */
public final class FilterMixApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((m0) imageFilter).l = progress * 1.0F / 100.0F + 0.0F;
    }
}
