/*
 * A one-argument Kotlin function object that ignores its argument and returns Unit; its shared
 * instance serves as the error callback of the preview subscription.
 */
package app.filter3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThrowableIgnorer extends Lambda implements Function1 {
    public static final ThrowableIgnorer instance;

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }

    static {
        instance = new ThrowableIgnorer();
    }

    public ThrowableIgnorer() {
        super(1);
    }
}
