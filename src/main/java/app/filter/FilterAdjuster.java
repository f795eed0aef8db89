package app.filter;

public interface FilterAdjuster {
    /**
     * Implementations throw on a null filter and cast it to one concrete subtype.
     */
    void adjust(h.e.a.b.i.j filter, int progress);
}
