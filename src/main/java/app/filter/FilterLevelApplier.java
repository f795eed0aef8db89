package app.filter;

import h.e.a.b.i.c;
import h.e.a.b.i.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…1.
 */
public final class FilterLevelApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((c) imageFilter).l = progress * 1.0F / 100.0F + 0.0F;
    }
}
