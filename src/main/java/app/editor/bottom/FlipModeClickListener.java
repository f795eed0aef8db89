/*
 * Switches the shared flip seek bar into flip mode. Setting isReady to true makes FlipSeekListener
 * report raw progress through onColorChanged. The bar is then capped at 150, its saved progress is
 * restored from the shared IntRef, the rotate label is hidden and the bar is shown.
 */
package app.editor.bottom;

import android.view.View;
import android.widget.SeekBar;

import app.editor.ViewIds;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;
import com.fenvovel.videoeditor.common.GTextView;

import kotlin.jvm.internal.Ref;

public final class FlipModeClickListener implements View.OnClickListener {
    public final BaseBottomView bottomView;
    public final Ref.IntRef progressRef;

    @Override
    public final void onClick(View v) {
        this.bottomView.isReady = true;
        SeekBar seekBarFlip = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
        // The maximum is set before the progress so a saved value above the previous maximum is
        // not clamped. For example, 120 would be cut to 100 under SeekBar's default maximum of
        // 100.
        seekBarFlip.setMax(150);
        SeekBar seekBarFlip2 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
        seekBarFlip2.setProgress(this.progressRef.element);
        GTextView tvRotate = (GTextView) this.bottomView.findViewCached(ViewIds.tvRotate);
        tvRotate.setVisibility(View.GONE);
        SeekBar seekBarFlip3 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarFlip);
        seekBarFlip3.setVisibility(View.VISIBLE);
    }

    public FlipModeClickListener(BaseBottomView baseBottomView, Ref.IntRef intRef) {
        this.bottomView = baseBottomView;
        this.progressRef = intRef;
    }
}
