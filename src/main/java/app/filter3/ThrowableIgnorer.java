package app.filter3;

/**
 * Ignores its argument. It holds no state, so one shared instance serves every caller.
 */
public final class ThrowableIgnorer extends z.q.c.i implements z.q.b.b {
    public static final ThrowableIgnorer instance;

    @Override
    public Object a(Object value) {
        return z.m.a;
    }

    static {
        instance = new ThrowableIgnorer();
    }

    public ThrowableIgnorer() {
        super(1);
    }
}
