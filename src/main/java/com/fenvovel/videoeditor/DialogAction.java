/*
 * A no-argument callback whose three indexes all do the same thing: they call
 * HomeActivity.dismissDialog on owner, which forwards to the activity's OnBackPressedDispatcher.
 * HomeActivity.onBackPressed uses indexes 0 and 1 for the rate dialog and index 2 for confirming
 * exit.
 */
package com.fenvovel.videoeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final int index;
    public final Object owner;

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                HomeActivity.dismissDialog((HomeActivity) this.owner);
                return Unit.INSTANCE;
            case 1:
                HomeActivity.dismissDialog((HomeActivity) this.owner);
                return Unit.INSTANCE;
            case 2:
                HomeActivity.dismissDialog((HomeActivity) this.owner);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public DialogAction(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

}
