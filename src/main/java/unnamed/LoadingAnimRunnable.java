/*
 * Runs one stage of the loading view's fly animation, chosen by kind: stage 0 animates the first
 * left and right images, stage 1 the second pair, and stage 2 the middle image. Each stage makes
 * its images visible, then calls startFlyAnimation on each with the same argument, 1500.
 */
package unnamed;

import android.view.View;

import com.fenvovel.videoeditor.common.BezierImageView;
import com.fenvovel.videoeditor.common.LoadingView;

import app.editor.ViewIds;

public final class LoadingAnimRunnable implements Runnable {

    /**
     * Must be 0, 1 or 2; any other value throws NullPointerException from throw null.
     */
    public final int kind;
    /**
     * Must be a LoadingView; its findCachedView supplies each BezierImageView by id.
     */
    public final Object target;

    public LoadingAnimRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BezierImageView rivLeftFirst = (BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_left_first);
                // Both images are made visible before either animation starts.
                rivLeftFirst.setVisibility(View.VISIBLE);
                BezierImageView rivRightFirst = (BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_right_first);
                rivRightFirst.setVisibility(View.VISIBLE);
                ((LoadingView) target).startFlyAnimation((BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_left_first), 1500);
                ((LoadingView) target).startFlyAnimation((BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_right_first), 1500);
                return;

            case 1:
                BezierImageView rivLeftSecond = (BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_left_second);
                rivLeftSecond.setVisibility(View.VISIBLE);
                BezierImageView rivRightSecond = (BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_right_second);
                rivRightSecond.setVisibility(View.VISIBLE);
                ((LoadingView) target).startFlyAnimation((BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_left_second), 1500);
                ((LoadingView) target).startFlyAnimation((BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_right_second), 1500);
                return;

            case 2:
                // The middle stage works on one image, unlike the paired stages before it.
                BezierImageView rivMiddle = (BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_middle);
                rivMiddle.setVisibility(View.VISIBLE);
                ((LoadingView) target).startFlyAnimation((BezierImageView) ((LoadingView) target).findCachedView(ViewIds.riv_middle), 1500);
                return;

            default:
                throw null;
        }
    }
}
