/*
 * Applies a picked filter to the bottom view's GPU image and refreshes the preview. The shared
 * filter group is emptied first. An item without a filter config is applied directly through its
 * LUT filter. A configured item is built by GpuFilterFactory, placed alone in the group, wrapped
 * as adjustFilter, and set to the item's value when adjustable. Both paths end by requesting a
 * render and starting an EffectPreviewTask.
 */
package app.editor.bottom;

import android.content.Context;

import app.filter3.gpu.GpuFilterFactory;
import app.model.FilterObject;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FilterItemHandler extends Lambda implements Function1 {
    public final BaseBottomView bottomView;

    @Override
    public Object invoke(Object p1) {
        invoke((FilterObject) p1);
        return Unit.INSTANCE;
    }

    public FilterItemHandler(BaseBottomView bottomView) {
        super(1);
        this.bottomView = bottomView;
    }

    public final void invoke(FilterObject filter) {
        List<jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter> filters = this.bottomView.filterGroup.getFilters();
        if (filters != null) {
            filters.clear();
        }
        BaseBottomView.setItemListener(this.bottomView, filter);
        if (filter.filter == null) {
            // adjustFilter is not touched in this branch and keeps the holder from the previous
            // configured pick.
            BaseBottomView.getGpuImageOf(this.bottomView).setFilter(filter.lutsFilter);
        } else {
            GpuFilterFactory gpuFilterFactory = GpuFilterFactory.INSTANCE;
            Context context = this.bottomView.getContext();
            GpuFilterFactory.FilterConfig filterConfig = filter.filter;
            jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter gpuImageFilter = gpuFilterFactory.create(context, filterConfig.type);
            // Because the group was cleared above, it holds only this filter, and the group
            // itself, not the bare filter, becomes the image's filter.
            this.bottomView.filterGroup.addFilter(gpuImageFilter);
            BaseBottomView.getGpuImageOf(this.bottomView).setFilter(this.bottomView.filterGroup);
            // adjustFilter is replaced on every configured pick. ValueProgressHandler reads it to
            // decide whether the value bar is shown.
            this.bottomView.adjustFilter = new GpuFilterFactory.GpuFilterHolder(gpuImageFilter);
            GpuFilterFactory.GpuFilterHolder adjustFilter = this.bottomView.adjustFilter;
            if (adjustFilter != null) {
                if (adjustFilter.canAdjust()) {
                    GpuFilterFactory.GpuFilterHolder adjustFilter2 = this.bottomView.adjustFilter;
                    if (adjustFilter2 != null) {
                        // The item's stored value is applied only when the holder reports
                        // canAdjust().
                        adjustFilter2.adjust(filter.value);
                    }
                }
            }
        }
        BaseBottomView.getGpuImageOf(this.bottomView).requestRender();
        new BaseBottomView.EffectPreviewTask(this.bottomView.callback).execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.bottomView)});
    }
}
