/*
 * Turns a picked color entry into a call to the panel callback's onFontChanged, passing the
 * entry's first color string. Nothing happens when no callback is set.
 */
package app.editor.bottom;

import app.filter.model.ColorSpec;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorSelectHandler extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        // Only colors.get(0) is used, so an entry with an empty color list throws
        // IndexOutOfBoundsException here.
        invoke(((ColorSpec) p1).colors.get(0));
        return Unit.INSTANCE;
    }

    public ColorSelectHandler(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    public final void invoke(String colorCode) {
        BaseBottomView.Callback callback = this.bottomView.callback;
        if (callback != null) {
            callback.onFontChanged(colorCode);
        }
    }
}
