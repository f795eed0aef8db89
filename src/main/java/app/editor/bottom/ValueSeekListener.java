/*
 * Applies the value seek bar once a drag ends. The progress is read back from seekBarValue and
 * passed to the active adjustFilter; then the GPU image is redrawn and a preview task is started.
 * Progress changes during the drag do nothing, so this work runs once per gesture.
 */
package app.editor.bottom;

import android.os.AsyncTask;
import android.widget.SeekBar;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import app.editor.ViewIds;
import app.filter3.gpu.GpuFilterFactory;

public final class ValueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseBottomView view;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public ValueSeekListener(BaseBottomView baseBottomView) {
        this.view = baseBottomView;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        GpuFilterFactory.GpuFilterHolder adjustFilter = this.view.adjustFilter;
        if (adjustFilter != null) {
            // The progress is read from seekBarValue by id rather than from the seekBar argument.
            SeekBar seekBar2 = (SeekBar) this.view.findViewCached(ViewIds.seekBarValue);
            adjustFilter.adjust(seekBar2.getProgress());
        }
        BaseBottomView baseBottomView = this.view;
        BaseBottomView.getGpuImageOf(this.view).requestRender();
        AsyncTask effectPreviewTask = new BaseBottomView.EffectPreviewTask(baseBottomView.callback);
        effectPreviewTask.execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.view)});
    }
}
