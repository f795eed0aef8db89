package app.filter;

public final class DualFieldFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }
        h.e.a.b.i.h_2 dualFieldFilter = (h.e.a.b.i.h_2) filter;
        float progress1 = (float) progress;
        // j and k come from the same progress with constants 0.06 and 0.006; k's constant is a
        // tenth of j's.
        dualFieldFilter.j = h.b.a.a.a.b(progress1, 0.06F, 100.0F, 0.0F);
        dualFieldFilter.k = h.b.a.a.a.b(progress1, 0.006F, 100.0F, 0.0F);
    }

}
