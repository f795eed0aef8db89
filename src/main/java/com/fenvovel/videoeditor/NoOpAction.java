package com.fenvovel.videoeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that does nothing, used as the "No" answer of the exit dialog. One shared instance
 * serves every call.
 */
public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpAction instance = new NoOpAction();

    /** The same shared instance, used as the decline branch of the delete dialog. */
    public static final NoOpAction INSTANCE = instance;

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
