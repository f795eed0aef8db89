/*
 * Handles a picked adjust item. The item is recorded on the bottom view, and a GPU filter is built
 * for the item's filter type. When the item's mode is NONE, the adjust seek bar is disabled and
 * the preview is reset. For any other mode, the bar is enabled and moved to the mode's value. The
 * Function1 bridge invoke(Object) casts the argument and always returns Unit.
 */
package app.editor.bottom;

import android.widget.SeekBar;

import app.filter3.gpu.GpuFilterFactory;
import app.editor.ViewIds;
import app.model.AdjustItem;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdjustItemHandler extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        invoke((AdjustItem) p1);
        return Unit.INSTANCE;
    }

    public AdjustItemHandler(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    public final void invoke(AdjustItem adjustItem) {
        this.bottomView.blurAdapter = adjustItem;
        // The filter is created before the mode check, so even a NONE item replaces
        // brightnessFilter, and the NONE branch then applies that new filter to the GPU image.
        this.bottomView.brightnessFilter = GpuFilterFactory.INSTANCE.create(this.bottomView.getContext(), adjustItem.fillter.type);
        if (adjustItem.mode == AdjustItem.AdjustMode.NONE) {
            SeekBar seekBarAdjust = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarAdjust);
            seekBarAdjust.setEnabled(false);
            BaseBottomView.getGpuImageOf(this.bottomView).setFilter(BaseBottomView.getBrightnessFilter(this.bottomView));
            // The shared filter group is emptied so it no longer holds an earlier pick.
            // EffectPreviewTask then runs on the GPU image with the panel's callback.
            this.bottomView.filterGroup.getFilters().clear();
            new BaseBottomView.EffectPreviewTask(this.bottomView.callback).execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.bottomView)});
            return;
        }
        SeekBar seekBarAdjust2 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarAdjust);
        seekBarAdjust2.setEnabled(true);
        SeekBar seekBarAdjust3 = (SeekBar) this.bottomView.findViewCached(ViewIds.seekBarAdjust);
        // For other modes the bar is enabled before its progress is set to mode.value, so a bar
        // disabled by an earlier NONE pick becomes usable again.
        seekBarAdjust3.setProgress(adjustItem.mode.value);
    }
}
