package app.filter;

import h.e.a.b.i.d;
import h.e.a.b.i.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Переводит положение ползунка (0…100) в значение фильтра −1…1.
 */
public final class FilterOffsetApplier implements FilterAdjuster {
    @Override
    public void adjust(j imageFilter, int progress) {
        Intrinsics.checkParameterIsNotNull(imageFilter, "filter");
        ((d) imageFilter).j = (1.0F - -1.0F) * progress / 100.0F + -1.0F;
    }
}
