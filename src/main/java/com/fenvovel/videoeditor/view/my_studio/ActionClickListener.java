/*
 * Routes a click to one of two actions on a MyStudioActivity, chosen by an integer code: 0 toggles
 * select-all and 1 acts like the back key. Any other code makes onClick throw.
 */
package com.fenvovel.videoeditor.view.my_studio;

import android.view.View;
import android.view.View.OnClickListener;

public final class ActionClickListener implements OnClickListener {

    public final int action;

    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (action) {
            // Flip the mode first, then apply the new value to every item and refresh the header
            // count.
            case 0:
                ((MyStudioActivity) target).setSelectMode(!((MyStudioActivity) target).getSelectMode());
                ((MyStudioActivity) target).adapter.setAllSelected(((MyStudioActivity) target).getSelectMode());
                ((MyStudioActivity) target).updateHeader();
                break;
            case 1:
                ((MyStudioActivity) target).onBackPressed();
                break;
            default:
                throw null;
        }
    }

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }



}
