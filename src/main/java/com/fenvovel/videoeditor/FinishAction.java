package com.fenvovel.videoeditor;

import z.Unit;
import z.q.b.Function0;
import app.checks.Lambda;

/**
 * Codes 0 and 1 both finish the activity; any other code throws NullPointerException. target must
 * be a PreviewActivity.
 */
public final class FinishAction extends Lambda implements Function0<Unit> {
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
            return Unit.a;
        } else if (i == 1) {
            ((PreviewActivity) this.target).finish();
            return Unit.a;
        } else {
            throw null;
        }
    }
}
