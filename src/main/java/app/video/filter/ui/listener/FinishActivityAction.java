/*
 * A zero-argument Kotlin function that calls finish on the Activity it was given each time it is
 * invoked, then returns Unit.
 */
package app.video.filter.ui.listener;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity callback;

    public FinishActivityAction(Activity callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.callback.finish();
        return Unit.INSTANCE;
    }
}
