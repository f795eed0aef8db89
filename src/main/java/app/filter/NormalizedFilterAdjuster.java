package app.filter;

public final class NormalizedFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }
          ((h.e.a.b.i.b0_2) filter).j = h.b.a.a.a.b(
                  1.0f - 0.0f ,progress, 100.0f, 0
          );
    }
}
