/*
 * Switches the shared flip seek bar into rotate mode. Clearing isReady makes FlipSeekListener
 * report deltas. The bar's maximum is set to 360, the rotate label is hidden and the bar is shown,
 * then the bar is positioned from a saved rotation. A saved value of zero means nothing is stored
 * yet, so initialProgress is used; otherwise the saved value minus progressOffset becomes the
 * position.
 */
package app.editor.bottom;

import android.view.View;
import android.widget.SeekBar;

import app.editor.ViewIds;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;
import com.fenvovel.videoeditor.common.GTextView;

import kotlin.jvm.internal.Ref;

public final class RotateModeClickListener implements View.OnClickListener {
    public final BaseBottomView bottomView;
    public final Ref.IntRef progressRef;
    public final int initialProgress;
    public final int progressOffset;

    @Override
    public final void onClick(View v) {
        this.bottomView.isReady = false;
        SeekBar seekBarFlip = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
        seekBarFlip.setMax(360);
        GTextView tvRotate = (GTextView) this.bottomView.findViewCached(ViewIds.tvRotate);
        tvRotate.setVisibility(View.GONE);
        SeekBar seekBarFlip2 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
        seekBarFlip2.setVisibility(View.VISIBLE);
        // Example: with progressOffset 180, a saved 200 puts the bar at 20. A saved 100 gives -80,
        // which setProgress clamps to 0.
        if (this.progressRef.element == 0) {
            SeekBar seekBarFlip3 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
            seekBarFlip3.setProgress(this.initialProgress);
            return;
        }
        SeekBar seekBarFlip4 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
        seekBarFlip4.setProgress(this.progressRef.element - this.progressOffset);
    }

    public RotateModeClickListener(BaseBottomView baseBottomView, Ref.IntRef intRef, int i, int i2) {
        this.bottomView = baseBottomView;
        this.progressRef = intRef;
        this.initialProgress = i;
        this.progressOffset = i2;
    }
}
