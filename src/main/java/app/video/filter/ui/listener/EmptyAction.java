/*
 * A zero-argument Kotlin function that does nothing and returns Unit; the shared INSTANCE serves
 * wherever a no-op Function0 is needed.
 */
package app.video.filter.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
