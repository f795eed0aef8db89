/*
 * Forwards a click to the BaseBottomView's callback: kind 0 calls onAdjustChanged and kind 1 calls
 * onEffectChanged. The callback field is read at click time, so a callback set after construction
 * is still used. When none is set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

public final class BaseBottomViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public BaseBottomViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                BaseBottomView.Callback callback1 = ((BaseBottomView) target).callback;
                if (callback1 != null) {
                    callback1.onAdjustChanged();
                }
                break;
            case 1:
                BaseBottomView.Callback callback2 = ((BaseBottomView) target).callback;
                if (callback2 != null) {
                    callback2.onEffectChanged();
                }
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
