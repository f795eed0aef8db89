/*
 * Shared zero-argument callback that does nothing and returns Unit, for places that require a
 * Function0 but need no action.
 */
package app.filter3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }


    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
