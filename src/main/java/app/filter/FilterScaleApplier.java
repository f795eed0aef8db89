package app.filter;

import h.e.a.b.i.h0;
import h.e.a.b.i.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…2.
 */
public final class FilterScaleApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        // Example: progress 50 gives 1.0, and progress 100 gives 2.0.
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((h0) imageFilter).j = progress * 2.0F / 100.0F + 0.0F;
    }
}
