package app.filter;

public final class InvertedRangeFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }
        h.e.a.b.i.z_2 ir = (h.e.a.b.i.z_2) filter;
        float f = (float) progress;
        // Passes 99 and 1 after progress and 100. The int progress is widened to float first.
        ir .j =  h.b.a.a.a.b(
                f,
                99.0f,
                100.0f,
                1.0f
        );
    }
}
