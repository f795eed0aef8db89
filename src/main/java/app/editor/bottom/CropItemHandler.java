/*
 * Forwards a picked crop ratio item to the panel callback's onEffectItemPicked and does nothing
 * when no callback is set. The bridge invoke(Object) casts the argument and returns Unit.
 */
package app.editor.bottom;

import app.model.CropItem;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CropItemHandler extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        invoke((CropItem) p1);
        return Unit.INSTANCE;
    }

    public CropItemHandler(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    /**
     * TabSelectHandler installs this handler as the RatioAdapter's click handler the first time
     * the CROP tab opens.
     */
    public final void invoke(CropItem cropItem) {
        BaseBottomView.Callback callback = this.bottomView.callback;
        if (callback != null) {
            callback.onEffectItemPicked(cropItem);
        }
    }
}
