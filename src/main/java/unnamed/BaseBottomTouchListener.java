/*
 * Routes touches to one of three static panel openers on BaseBottomView, chosen by kind: 0 effect,
 * 1 filter, 2 adjust. Each case consumes the touch by returning true, and any other kind throws
 * NullPointerException from throw null.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

public final class BaseBottomTouchListener implements View.OnTouchListener {

    public final int kind;
    /**
     * Must be a BaseBottomView, since every case casts it.
     */
    public final Object target;

    public BaseBottomTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind){
            case 0:
                BaseBottomView.showEffectPanel((BaseBottomView) target);
                return true;

            case 1:
                BaseBottomView.showFilterPanel((BaseBottomView) target);
                return true;

            case 2:
                BaseBottomView.showAdjustPanel((BaseBottomView) target);
                return true;

            default:
                throw null;
        }
    }
}
