/*
 * Seek bar listener that passes the bar's current progress, as a float, to the collage frame's
 * margin size on every change; touch start and stop do nothing.
 */
package app.collage.handler;

import android.widget.SeekBar;

import com.fenvovel.collage.custom_view.CollageFrameLayout;
import com.fenvovel.collage.view.collage.CollageActivity;

import app.editor.ViewIds;

public final class CollageFrameAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final CollageActivity activity;

    public CollageFrameAlphaListener(CollageActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads seekBar.getProgress() instead of the progress argument; during this callback both hold
     * the same value.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((CollageFrameLayout) activity.findViewCached(ViewIds.collageFrameLayout))
                .applyMarginSize((float) seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

}
