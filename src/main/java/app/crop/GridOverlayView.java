/*
 * Holds a grid-visible flag for a square overlay view and delays hiding the grid. Turning the grid
 * on redraws at once and cancels any pending hide. Turning it off posts hideGridTask on handler,
 * which is a public field that outside code must set. HideGridRunnable then clears the flag and
 * redraws 1500 ms later. While handler is null, turning the grid off only flips the flag and posts
 * nothing.
 */
package app.crop;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public final class GridOverlayView extends View {

    public boolean showGrid;
    public Handler handler;

    /**
     * Created with this view, so the same task instance can be both posted and removed from
     * handler.
     */
    public final Runnable hideGridTask = new HideGridRunnable(this);


    public GridOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Context context = this.getContext();
        Resources resources = context.getResources();
        // ORIENTATION_UNDEFINED falls into the width-based branch together with portrait.
        int orientation = resources.getConfiguration().orientation;
        // Square view: sized by the height in landscape, by the width otherwise
        if (orientation != Configuration.ORIENTATION_PORTRAIT && orientation != Configuration.ORIENTATION_UNDEFINED) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            this.setMeasuredDimension(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), height);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            this.setMeasuredDimension(width, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        }
    }

    /**
     * Calls that don't change the flag are ignored, so repeated false calls don't re-post the hide
     * task.
     */
    public final void setShowGrid(boolean value) {
        if (this.showGrid != value) {
            this.showGrid = value;
            if (this.showGrid) {
                Handler handler = this.handler;
                if (handler != null) {
                    // Cancels a hide posted by an earlier turn-off, so that a late task can't
                    // clear the grid that has just been shown again.
                    handler.removeCallbacks(this.hideGridTask);
                }

                this.invalidate();
            } else {
                Handler handler = this.handler;
                if (handler != null) {
                    // The flag is already false here, but no redraw is requested; the repaint
                    // comes when hideGridTask runs and calls invalidate.
                    handler.postDelayed(this.hideGridTask, 1500L);
                }
            }

        }
    }
}
