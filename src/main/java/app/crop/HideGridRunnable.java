/*
 * Runnable that GridOverlayView.setShowGrid posts with a delay; it clears the view's grid flag and
 * requests a redraw.
 */
package app.crop;

public final class HideGridRunnable implements Runnable {

    public final GridOverlayView gridView;

    public HideGridRunnable(GridOverlayView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void run() {
        gridView.showGrid = false;
        gridView.invalidate();
    }
}
