/*
 * Removes every effect from the GPU preview. It empties the filter group and installs a plain
 * GPUImageFilter whose fragment shader samples the input texture without changing it. It then
 * redraws the image and starts a preview task.
 */
package app.editor.bottom;

import android.os.AsyncTask;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetShaderAction extends Lambda implements Function0 {
    public final BaseBottomView view;

    @Override
    public Object invoke() {
        // The group is emptied too, so a later setFilter with the group does not bring back old
        // filters.
        List list = this.view.filterGroup.getFilters();
        if (list != null) {
            list.clear();
        }
        // Replace the current filter with a pass-through shader.
        jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = BaseBottomView.getGpuImageOf(this.view);
        gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"));
        // The redraw is requested before the preview task starts, in the same order as the other
        // handlers.
        gpuImage.requestRender();
        AsyncTask effectPreviewTask = new BaseBottomView.EffectPreviewTask(this.view.callback);
        effectPreviewTask.execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.view)});
        return Unit.INSTANCE;
    }

    public ResetShaderAction(BaseBottomView baseBottomView) {
        super(0);
        this.view = baseBottomView;
    }
}
