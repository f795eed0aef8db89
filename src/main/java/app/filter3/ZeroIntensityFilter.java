package app.filter3;

import y.a.a.a.a.e.u0;

public class ZeroIntensityFilter extends u0 {
    /**
     * Always passes 0.0f to u0; callers cannot choose another value.
     */
    public ZeroIntensityFilter() {
        super(0.0f);
    }
}
