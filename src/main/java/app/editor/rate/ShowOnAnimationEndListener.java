/*
 * Makes the view visible as soon as the animator it listens to starts, so a view hidden beforehand
 * appears with the first frame; the end, cancel and repeat callbacks do nothing.
 */
package app.editor.rate;

import android.animation.Animator;
import android.view.View;

/** Shows the given view when its (slide-in) animation starts. */
public final class ShowOnAnimationEndListener implements Animator.AnimatorListener {
    public final View view;

    public ShowOnAnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Set at start, so the view stays visible even if the animation is later cancelled.
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
