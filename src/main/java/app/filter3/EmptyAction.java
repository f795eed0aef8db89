package app.filter3;

/**
 * Does nothing. It holds no state, so one shared instance serves every caller.
 */
public final class EmptyAction extends z.q.c.i implements z.q.b.a {
    public static final EmptyAction instance;

    @Override
    public Object invoke() {
        return z.m.a;
    }

    static {
        instance = new EmptyAction();
    }

    public EmptyAction() {
        super(0);
    }
}
