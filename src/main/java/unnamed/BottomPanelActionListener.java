/*
 * Toggles the value panel of the BaseBottomView held in target when clicked. Kinds 0 and 1 do the
 * same thing, and any other kind throws NullPointerException from throw null.
 */
package unnamed;

import android.view.View;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

public final class BottomPanelActionListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public BottomPanelActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BaseBottomView) target).toggleValuePanel();
                break;

            case 1:
                ((BaseBottomView) target).toggleValuePanel();
                break;

            default:
                throw null;
        }
    }
}
