package com.fenvovel.videoeditor;

import z.Unit;
import z.q.b.Function0;
import app.checks.Lambda;

public final class NoOpAction extends Lambda implements Function0<Unit> {
    /**
     * Shared instance used as the decline branch of the delete dialog; it has no side effects.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.a;
    }
}
