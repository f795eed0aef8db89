/*
 * Applies the adjust seek bar's value once the user lifts their finger. It re-adds the brightness
 * filter, stores the progress in the current adjust mode, and pushes the progress into the active
 * adjustable filter. It then redraws the GPU image and starts a preview task. Progress changes
 * during a drag do nothing, so this work runs once per gesture.
 */
package app.editor.bottom;

import android.os.AsyncTask;
import android.widget.SeekBar;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.ViewIds;
import app.filter3.gpu.GpuFilterFactory;
import app.model.AdjustItem;

public final class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseBottomView view;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public AdjustSeekListener(BaseBottomView baseBottomView) {
        this.view = baseBottomView;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.view.addFilter(this.view.brightnessFilter);
        AdjustItem blurAdapter = this.view.blurAdapter;
        if (blurAdapter != null) {
            AdjustItem.AdjustMode current = blurAdapter.mode;
            if (current != null) {
                SeekBar seekBar2 = (SeekBar) this.view.findViewCached(ViewIds.seekBarAdjust);
                current.value = seekBar2.getProgress();
            }
        }
        GpuFilterFactory.GpuFilterHolder adjustFilter = this.view.adjustFilter;
        if (adjustFilter != null) {
            SeekBar seekBar3 = (SeekBar) this.view.findViewCached(ViewIds.seekBarAdjust);
            adjustFilter.adjust(seekBar3.getProgress());
        }
        // The redraw and preview run even when both null checks above were skipped, so every
        // gesture refreshes the image.
        BaseBottomView.getGpuImageOf(this.view).requestRender();
        AsyncTask effectPreviewTask = new BaseBottomView.EffectPreviewTask(this.view.callback);
        effectPreviewTask.execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.view)});
    }
}
