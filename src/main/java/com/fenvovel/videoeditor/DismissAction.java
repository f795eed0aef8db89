/*
 * A no-argument callback that does nothing for either index and returns Unit. Its two shared
 * instances are passed as the two callbacks of the rate dialog shown from HomeActivity.initData.
 * Any other index throws a NullPointerException.
 */
package com.fenvovel.videoeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public DismissAction(int index) {
        super(0);
        this.index = index;
    }

    public final int index;
    public static final DismissAction dismissAction = new DismissAction(0);
    public static final DismissAction cancelAction = new DismissAction(1);

}
