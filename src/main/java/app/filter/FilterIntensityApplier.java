package app.filter;

import h.e.a.b.i.f0;
import h.e.a.b.i.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра 0…1.
 */
public final class FilterIntensityApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        // Example: progress 50 gives 0.5. The cast throws ClassCastException unless the filter is
        // an f0.
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((f0) imageFilter).j = progress * 1.0F / 100.0F + 0.0F;
    }
}
