package app.editor.bottom;

import android.content.Context;

import app.image.filter.gpu.tools.GpuFilterFactory;
import app.model.FilterObject;
import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Applies a picked filter and re-renders the preview.
 */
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
        // The list is cleared first, so the group never holds more than the newly picked filter.
        List<y.a.a.a.a.e.d0> filters = this.bottomView.filterGroup.k;
        if (filters != null) {
            filters.clear();
        }
        BaseBottomView.setItemListener(this.bottomView, filter);
        // An item without a filter config uses its lutsFilter directly, and adjustFilter keeps the
        // previous pick's holder.
        if (filter.filter == null) {
            BaseBottomView.getGpuImageOf(this.bottomView).a(filter.lutsFilter);
        } else {
            GpuFilterFactory gpuFilterFactory = GpuFilterFactory.INSTANCE;
            Context context = this.bottomView.getContext();
            GpuFilterFactory.FilterConfig filterConfig = filter.filter;
            y.a.a.a.a.e.d0 gpuImageFilter = gpuFilterFactory.create(context, filterConfig.path);
            this.bottomView.filterGroup.a(gpuImageFilter);
            BaseBottomView.getGpuImageOf(this.bottomView).a(this.bottomView.filterGroup);
            // adjustFilter is replaced on each config-based pick, so ValueProgressHandler sees the
            // new filter.
            this.bottomView.adjustFilter = new GpuFilterFactory.GpuFilterHolder(gpuImageFilter);
            GpuFilterFactory.GpuFilterHolder adjustFilter = this.bottomView.adjustFilter;
            if (adjustFilter != null) {
                // Only adjustable filters receive the item's stored value.
                if (adjustFilter.isAdjustable()) {
                    GpuFilterFactory.GpuFilterHolder adjustFilter2 = this.bottomView.adjustFilter;
                    if (adjustFilter2 != null) {
                        adjustFilter2.setValue(filter.value);
                    }
                }
            }
        }
        // Runs for both branches before the preview task.
        BaseBottomView.getGpuImageOf(this.bottomView).a();
        new BaseBottomView.EffectPreviewTask(this.bottomView.callback).execute(new y.a.a.a.a.b[]{BaseBottomView.getGpuImageOf(this.bottomView)});
    }
}
