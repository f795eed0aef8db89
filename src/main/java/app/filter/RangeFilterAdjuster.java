package app.filter;

public final class RangeFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }
        ((h.e.a.b.i.i) filter).j =   h.b.a.a.a.b(
   progress, 20.0F, 100.0f, -10.0f
        );
    }
}
