/*
 * Takes a selected string and passes it unchanged to the bottom view callback's onTextChanged.
 * When no callback is attached, the string is ignored.
 */
package app.editor.bottom;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnPathSelected extends Lambda implements Function1 {
    public final BaseBottomView view;

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        BaseBottomView.Callback callback = this.view.callback;
        if (callback != null) {
            callback.onTextChanged(str);
        }
        return Unit.INSTANCE;
    }

    public OnPathSelected(BaseBottomView baseBottomView) {
        super(1);
        this.view = baseBottomView;
    }
}
