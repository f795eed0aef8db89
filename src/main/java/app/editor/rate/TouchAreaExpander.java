/*
 * Runnable that grows a view's touch area by extra pixels on every side and installs it on parent
 * as a TouchDelegate.
 */
package app.editor.rate;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final int extra;
    public final View target;
    public final View parent;

    @Override // java.lang.Runnable
    public final void run() {
        Rect rect = new Rect();
        // getHitRect gives bounds in parent coordinates and is only meaningful after layout.
        // Example: 0,0,40,40 with extra 10 becomes -10,-10,50,50.
        this.target.getHitRect(rect);
        rect.top -= this.extra;
        rect.bottom += this.extra;
        rect.left -= this.extra;
        rect.right += this.extra;
        // A view holds one TouchDelegate, so this replaces any earlier one on parent.
        this.parent.setTouchDelegate(new TouchDelegate(rect, this.target));
    }

    public TouchAreaExpander(View view, int i, View parent) {
        this.extra = i;
        this.target = view;
        this.parent = parent;
    }
}
