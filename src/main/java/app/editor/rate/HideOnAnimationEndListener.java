/*
 * Animator listener that hides its view when the animation ends; start, repeat and cancel do
 * nothing.
 */
package app.editor.rate;

import android.animation.Animator;
import android.view.View;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public HideOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        this.view.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Held for the listener's lifetime, so an animator keeping this listener also keeps the view.
     */
    public final View view;
}
