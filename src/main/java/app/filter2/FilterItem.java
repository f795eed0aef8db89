/*
 * Both public constructors funnel into the private one, which takes a ready filter or one built by
 * GpuFilterFactory from a type, wraps it in a FilterAdapter.FilterBinder, records whether that
 * binder has a control, and passes the starting progress 100 to it. filter and gpuFilter hold the
 * same instance and label equals title.
 */
package app.filter2;

import android.content.Context;

import app.filter3.FilterAdapter;
import app.filter3.gpu.GpuFilterFactory;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** One row of the collage filter list: its title, its filter and the binder that adjusts it. */
public final class FilterItem {
    public final String title;
    public final String label;
    public final GpuFilterFactory.FilterType filterType;
    public final GPUImageFilter filter;
    public final GPUImageFilter gpuFilter;
    public final FilterAdapter.FilterBinder binder;
    public final boolean adjustable;
    public boolean selected;
    public int progress = 100;

    public FilterItem(String title, GPUImageFilter filter, Context context) {
        // context is not used on this path and filterType stays null.
        this(title, null, filter);
    }

    public FilterItem(String title, GpuFilterFactory.FilterType type, Context context) {
        this(title, type, GpuFilterFactory.create(context, type));
    }

    private FilterItem(String title, GpuFilterFactory.FilterType type, GPUImageFilter filter) {
        this.title = title;
        this.label = title;
        this.filterType = type;
        this.filter = filter;
        this.gpuFilter = filter;
        this.binder = new FilterAdapter.FilterBinder(filter);
        this.adjustable = binder.hasControl();
        binder.applyProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Returns the stored instance on every call rather than building a new filter.
     */
    public GPUImageFilter createFilter() {
        return filter;
    }
}
