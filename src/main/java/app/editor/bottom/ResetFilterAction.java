/*
 * Removes all filters from the bottom view's shared group and gives the GPU image a plain vertex
 * and fragment shader pair instead. It then requests a render and starts an EffectPreviewTask so
 * the callback receives the unfiltered image. As a Function0 it takes no argument and returns
 * Unit.
 */
package app.editor.bottom;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ResetFilterAction extends Lambda implements Function0 {
    public final BaseBottomView bottomView;

    public ResetFilterAction(BaseBottomView bottomView) {
        super(0);
        this.bottomView = bottomView;
    }

    @Override
    public Object invoke() {
        // getFilters() is null-checked before clearing, and a group without a list is left as it
        // is.
        List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> filters = this.bottomView.filterGroup.getFilters();
        if (filters != null) {
            filters.clear();
        }
        jp.co.cyberagent.android.gpuimage.GPUImage gpuImage = BaseBottomView.getGpuImageOf(this.bottomView);
        // Pass-through filter that draws the image unchanged.
        gpuImage.setFilter(new jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}"));
        // The render is requested after the filter swap so the redraw uses the new shaders.
        gpuImage.requestRender();
        new BaseBottomView.EffectPreviewTask(this.bottomView.callback).execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.bottomView)});
        return Unit.INSTANCE;
    }
}
