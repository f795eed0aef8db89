/*
 * Shows the value seek bar for the current adjustable filter. Given a progress number, it moves
 * seekBarValue there and makes constraint_value visible, but only when bottomView.adjustFilter
 * exists and reports canAdjust(). The Object bridge accepts any Number.
 */
package app.editor.bottom;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.filter3.gpu.GpuFilterFactory;
import app.editor.ViewIds;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ValueProgressHandler extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    public ValueProgressHandler(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    @Override
    public Object invoke(Object p1) {
        // intValue truncates, so 42.9 sets progress 42.
        invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Nothing is hidden or reset when the filter cannot be adjusted, so the bar and its container
     * keep their previous state.
     */
    public final void invoke(int progress) {
        GpuFilterFactory.GpuFilterHolder adjustFilter = this.bottomView.adjustFilter;
        if (adjustFilter != null) {
            if (adjustFilter.canAdjust()) {
                SeekBar seekBarValue = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarValue);
                seekBarValue.setProgress(progress);
                ConstraintLayout constraint_value = (ConstraintLayout) this.bottomView.findViewCached(ViewIds.constraint_value);
                constraint_value.setVisibility(View.VISIBLE);
            }
        }
    }
}
