/*
 * Forwards every progress change of its seek bar, whether from the user or from code, to the panel
 * callback's onRotationChanged. Touch start and stop do nothing.
 */
package app.editor.bottom;

import android.widget.SeekBar;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseBottomView bottomView;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekProgressListener(BaseBottomView baseBottomView) {
        this.bottomView = baseBottomView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BaseBottomView.Callback callback = this.bottomView.callback;
        if (callback != null) {
            // The bar's current progress is read back instead of using the progress argument, and
            // a null bar reports 0.
            callback.onRotationChanged(seekBar != null ? seekBar.getProgress() : 0);
        }
    }
}
