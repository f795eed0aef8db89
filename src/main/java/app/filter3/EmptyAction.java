/*
 * A no-argument Kotlin function object that does nothing and returns Unit, shared through one
 * static instance for use as a callback.
 */
package app.filter3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction instance;

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        instance = new EmptyAction();
    }

    public EmptyAction() {
        super(0);
    }
}
