/*
 * Handles clicks for three kinds on a BaseBottomView. Kind 0 sends onFrameChanged and kind 1 sends
 * onFilterChanged to the view's callback, which is read at click time and skipped when null. Kind
 * 2 toggles the value panel.
 */
package unnamed;

import android.view.View;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

public final class BottomPanelEditListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public BottomPanelEditListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseBottomView.Callback callback0 = ((BaseBottomView) target).callback;
                if (callback0 != null) {
                    callback0.onFrameChanged();
                }
                break;

            case 1:
                BaseBottomView.Callback callback3 = ((BaseBottomView) target).callback;
                if (callback3 != null) {
                    callback3.onFilterChanged();
                }
                break;

            case 2:
                ((BaseBottomView) target).toggleValuePanel();
                break;

            default:
                // Kinds outside 0 to 2 throw NullPointerException, since throw null throws that
                // exception.
                throw null;
        }
    }
}
