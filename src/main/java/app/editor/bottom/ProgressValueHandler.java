/*
 * Sets the value seek bar to a given number and reveals its container, but only when the current
 * adjustFilter exists and can be adjusted. Otherwise the call changes nothing.
 */
package app.editor.bottom;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.ViewIds;
import app.filter3.gpu.GpuFilterFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressValueHandler extends Lambda implements Function1 {
    public final BaseBottomView view;

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        GpuFilterFactory.GpuFilterHolder adjustFilter = this.view.adjustFilter;
        if (adjustFilter != null && adjustFilter.canAdjust()) {
            SeekBar seekBar = (SeekBar) this.view.findViewCached(ViewIds.seekBarValue);
            // SeekBar clamps the number to the bar's range. ValueSeekListener later reads this
            // progress back when a gesture ends.
            seekBar.setProgress(intValue);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.view.findViewCached(ViewIds.constraint_value);
            // This handler only ever shows the container and never hides it.
            constraintLayout.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    public ProgressValueHandler(BaseBottomView baseBottomView) {
        super(1);
        this.view = baseBottomView;
    }
}
