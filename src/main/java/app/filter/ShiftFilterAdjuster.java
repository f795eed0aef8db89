package app.filter;

public final class ShiftFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }

                    ((h.e.a.b.i.x_2) filter).j =  h.b.a.a.a.b(
                            progress,
                            1.0f,
                            100.0f,
                            0.0f
                    );
    }
}
