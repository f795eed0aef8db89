/*
 * Applies a filter picked from the list to the GPU preview. It clears the filter group, notifies
 * the item listener, and then takes one of two paths. An item without a filter config sets its
 * lookup filter directly on the GPU image. An item with a config builds a GPU filter from its
 * type, adds it to the group and sets the group. In both paths the new filter becomes adjustFilter
 * and, if adjustable, receives the item's stored value; then the image is redrawn and a preview
 * task is started.
 */
package app.editor.bottom;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

import java.util.List;

import app.filter3.gpu.GpuFilterFactory;
import app.model.FilterObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectedHandler extends Lambda implements Function1 {
    public final BaseBottomView view;

    @Override
    public Object invoke(Object obj) {
        FilterObject filterObject = (FilterObject) obj;
        // Clearing the group first leaves it holding only the filter added below, so successive
        // picks do not stack.
        List list = this.view.filterGroup.getFilters();
        if (list != null) {
            list.clear();
        }
        BaseBottomView.setItemListener(this.view, filterObject);
        GpuFilterFactory.GpuFilterHolder gpuFilterHolder;
        if (filterObject.filter == null) {
            BaseBottomView.getGpuImageOf(this.view).setFilter(filterObject.lutsFilter);
            jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter lutsFilter = filterObject.lutsFilter;
            // An item without a filter config must carry a lookup filter; a null one ends in a
            // NullPointerException here.
            if (lutsFilter == null) {
                throw new NullPointerException();
            }
            this.view.adjustFilter = new GpuFilterFactory.GpuFilterHolder(lutsFilter);
            gpuFilterHolder = this.view.adjustFilter;
            if (gpuFilterHolder != null && gpuFilterHolder.canAdjust()) {
                gpuFilterHolder = this.view.adjustFilter;
                if (gpuFilterHolder != null) {
                    gpuFilterHolder.adjust(filterObject.value);
                }
            }
        } else {
            GpuFilterFactory gpuFilterFactory = GpuFilterFactory.INSTANCE;
            Context context = this.view.getContext();
            GpuFilterFactory.FilterConfig filter = filterObject.filter;
            if (filter == null) {
                throw new NullPointerException();
            }
            jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter gpuFilter = gpuFilterFactory.create(context, filter.type);
            this.view.filterGroup.addFilter(gpuFilter);
            BaseBottomView.getGpuImageOf(this.view).setFilter(this.view.filterGroup);
            // adjustFilter wraps the new filter, so later seek bar gestures adjust this selection.
            this.view.adjustFilter = new GpuFilterFactory.GpuFilterHolder(gpuFilter);
            gpuFilterHolder = this.view.adjustFilter;
            if (gpuFilterHolder != null && gpuFilterHolder.canAdjust()) {
                gpuFilterHolder = this.view.adjustFilter;
                if (gpuFilterHolder != null) {
                    gpuFilterHolder.adjust(filterObject.value);
                }
            }
        }
        BaseBottomView.getGpuImageOf(this.view).requestRender();
        AsyncTask effectPreviewTask = new BaseBottomView.EffectPreviewTask(this.view.callback);
        effectPreviewTask.execute(new jp.co.cyberagent.android.gpuimage.GPUImage[]{BaseBottomView.getGpuImageOf(this.view)});
        return Unit.INSTANCE;
    }

    public FilterSelectedHandler(BaseBottomView baseBottomView) {
        super(1);
        this.view = baseBottomView;
    }
}
