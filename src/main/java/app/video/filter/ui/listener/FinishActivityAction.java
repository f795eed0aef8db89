package app.video.filter.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that finishes the activity reached through the given callback.
 */
public final class FinishActivityAction extends Lambda implements Function0<Unit> {
    public final ExitCallback callback;

    public FinishActivityAction(ExitCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.callback.this$0.finish();
        return Unit.INSTANCE;
    }
}
