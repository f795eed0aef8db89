package app.filter;

public final class ClampedIntFilterAdjuster implements FilterAdjuster {
    @Override
    public void adjust(h.e.a.b.i.j filter, int progress) {
        if (filter == null) {
            z.q.c.h_2.a("filter");
            throw null;
        }

        h.e.a.b.i.a0_2 cif = (h.e.a.b.i.a0_2) filter;
        float f = (float) progress;
        // The (int) cast drops the fraction toward zero before the range check, so 37.9 becomes
        // 37. Values above 256 store 256 and return early.
        int value =(int) h.b.a.a.a.b(f, 49.0f, 100f, 1.0f);
        // Keep the value within 0..256
        if (value < 0) {
            value = 0;
        } else if (value > 256) {
            cif.j = 256;
            return;
        }
        cif.j = value;

    }
}
