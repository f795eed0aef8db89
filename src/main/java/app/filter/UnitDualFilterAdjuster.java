package app.filter;

public final class UnitDualFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }
        h.e.a.b.i.q unitDualFilter = (h.e.a.b.i.q) filter;
        float progress1 = (float) progress;
        // Both calls take identical arguments, so j and k always end equal. 1.0F - 0.0F is 1.0F.
        unitDualFilter.j = h.b.a.a.a.b(
                1.0F - 0.0F, progress1, 100.0F, 0.0F);
        unitDualFilter.k = h.b.a.a.a.b(
                1.0F - 0.0F, progress1, 100.0F, 0.0F);

    }
}
