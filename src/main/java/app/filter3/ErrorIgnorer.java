/*
 * Shared one-argument callback that accepts a Throwable and discards it, returning Unit.
 */
package app.filter3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorIgnorer extends Lambda implements Function1 {

    public static final ErrorIgnorer instance = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-null Throwable is swallowed; a non-Throwable throws ClassCastException, and null
        // reaches checkNotNullParameter, which throws, so the trailing throw is never reached.
        if (((Throwable) obj) != null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
    }
}
