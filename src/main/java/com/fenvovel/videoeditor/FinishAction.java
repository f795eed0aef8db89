/*
 * Header callback that finishes the PreviewActivity held in target; action codes 0 and 1 both call
 * finish and return Unit, and any other code reaches throw null, which throws a
 * NullPointerException.
 */
package com.fenvovel.videoeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;

    public FinishAction(int i, Object obj) {
        super(0);
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        int i = this.action;
        if (i == 0) {
            ((PreviewActivity) this.target).finish();
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((PreviewActivity) this.target).finish();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
