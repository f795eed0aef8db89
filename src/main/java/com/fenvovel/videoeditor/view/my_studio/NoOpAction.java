/*
 * Does nothing and returns Unit; its shared INSTANCE serves as the delete dialog's no action.
 */
package com.fenvovel.videoeditor.view.my_studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }


}
