package app.filter;

import h.e.a.b.i.j;
import h.e.a.b.i.l0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра −1.2…1.2.
 */
public final class FilterShiftApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        // The span is 2.4: progress 0 gives −1.2, 50 gives 0, and 100 gives 1.2.
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((l0) imageFilter).a(((1.2F - -1.2F) * progress / 100.0F) + -1.2F);
    }
}
