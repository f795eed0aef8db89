package app.filter;

public final class SharedFieldFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }
        h.e.a.b.i.p sharedFieldFilter = (h.e.a.b.i.p) filter;
        // Computed once, so j and k always hold the same value after each call.
        float amount = h.b.a.a.a.b(
                progress, 0.6F, 100.0F, -0.3F);
        sharedFieldFilter.j = amount;
        sharedFieldFilter.k =amount;
    }
}
