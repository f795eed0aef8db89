/*
 * Handles user drags on the shared flip seek bar, branching on the view's isReady flag. When
 * isReady is set, it stores the raw progress and reports it through onColorChanged. Otherwise it
 * reports the change since the last offset-shifted value through onOpacityChanged. Touch start
 * calls onPanelClosed, and touch end resets the stored value to 75 and calls onApply.
 */
package app.editor.bottom;

import android.widget.SeekBar;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.jvm.internal.Ref;

public final class FlipSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseBottomView bottomView;
    public final int offset;
    public final Ref.IntRef valueTempRef;
    public final Ref.IntRef valueRef;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as the mode listeners restoring a position, arrive
        // with fromUser false and are ignored.
        if (fromUser) {
            if (this.bottomView.isReady) {
                this.valueRef.element = progress;
                BaseBottomView.Callback callback = this.bottomView.callback;
                if (callback != null) {
                    callback.onColorChanged(this.valueRef.element);
                }
            } else {
                BaseBottomView.Callback callback2 = this.bottomView.callback;
                if (callback2 != null) {
                    // Reports the change relative to the last applied value.
                    callback2.onOpacityChanged(this.offset + progress - this.valueTempRef.element);
                }
                // The stored value includes offset so the next delta compares like with like. With
                // offset 10, a move from progress 30 to 35 reports 10+35-40 = 5.
                this.valueTempRef.element = progress + this.offset;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BaseBottomView.Callback callback = this.bottomView.callback;
        if (callback != null) {
            callback.onPanelClosed();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Every drag end, in either mode, leaves 75 in the shared IntRef, so any holder of the
        // same ref reads 75 afterwards.
        this.valueRef.element = 75;
        BaseBottomView.Callback callback = this.bottomView.callback;
        if (callback != null) {
            callback.onApply();
        }
    }

    public FlipSeekListener(BaseBottomView baseBottomView, int i, Ref.IntRef intRef, Ref.IntRef intRef2) {
        this.bottomView = baseBottomView;
        this.offset = i;
        this.valueTempRef = intRef;
        this.valueRef = intRef2;
    }
}
