package app.filter;

import h.e.a.b.i.a;
import h.e.a.b.i.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…1.
 */
public final class FilterStrengthApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        // Example: progress 25 gives 0.25. Nothing clamps the result, so progress above 100 gives
        // more than 1.
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((a) imageFilter).l = progress * 1.0F / 100.0F + 0.0F;
    }
}
