/*
 * Animates a view's layout height from its height at construction time to a target height. Each
 * frame writes the interpolated height into the layout params and requests a new layout pass.
 * Growing and shrinking get different durations and easing curves.
 */
package editor.animation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.view.animation.Interpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public final class HeightAnimation extends Animation {
    public View mView;
    public int startHeight;
    public int targetHeight;

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        View view = this.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast truncates toward zero. For start 100, target 400 and fraction 0.5: 100 +
        // (int)(300*0.5) = 250.
        layoutParams.height = this.startHeight + ((int) (((float) (this.targetHeight - this.startHeight)) * f));
        View view2 = this.mView;
        if (view2 != null) {
            view2.requestLayout();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the animation framework that the view's bounds change while it
        // runs.
        return true;
    }

    public HeightAnimation(View view, int i) {
        if (view != null) {
            this.mView = view;
            View view2 = this.mView;
            if (view2 != null) {
                // The start height is read once here; for a view that has not been laid out yet,
                // getHeight returns 0.
                this.startHeight = view2.getHeight();
                this.targetHeight = i;
                // Growing uses 300 ms with fast-out-slow-in easing. Shrinking, or an equal target,
                // uses 200 ms with fast-out-linear-in easing.
                if (this.targetHeight > this.startHeight) {
                    setDuration(300);
                    Interpolator interpolator = new FastOutSlowInInterpolator();
                    setInterpolator(interpolator);
                    return;
                }
                setDuration(200);
                Interpolator interpolator = new FastOutLinearInInterpolator();
                setInterpolator(interpolator);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        Intrinsics.throwJavaNpe("view");
        throw null;
    }
}
