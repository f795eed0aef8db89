/*
 * Seek bar listener that feeds the bar's progress, converted to float, into the collage frame's
 * scale offset on every change; touch start and stop are ignored.
 */
package app.collage.handler;

import android.widget.SeekBar;

import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;

import app.editor.ViewIds;

public final class CollageFrameScaleListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageActivity activity;

    public CollageFrameScaleListener(CollageActivity activity) {
        this.activity = activity;
    }

    /**
     * Fires for changes made in code as well as by dragging, since fromUser is not checked; a
     * progress of 40 gives setScaleOffset(40f).
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout))
                .setScaleOffset((float) seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
