/*
 * Seek bar listener that sets the collage frame's corner radius to the bar's progress on every
 * change, whether it comes from the user or from code; touch start and stop do nothing.
 */
package app.collage.handler;

import android.widget.SeekBar;

import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;

import app.editor.ViewIds;

public final class CollageFrameOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageActivity activity;

    public CollageFrameOpacityListener(CollageActivity activity) {
        this.activity = activity;
    }

    /**
     * The int progress is passed straight through with no scaling, so a progress of 20 gives
     * applyCornerRadius(20).
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout)).applyCornerRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
