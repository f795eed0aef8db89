package app.filter;

public final class DoubleScaleFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }

                h.e.a.b.i.c0 dsf = (h.e.a.b.i.c0) filter;

                // 2.0f - 0.0f is 2.0f. The cast above throws for any other filter subtype.
                dsf.j=h.b.a.a.a.b(
                        2.0f - 0.0f, progress, 100.0f,  0
                );
    }
}
