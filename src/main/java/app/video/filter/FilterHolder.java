/*
 * Creates the GL filter for one filter type through VideoFilterFactory and wraps it in a
 * FilterAdjuster. When that adjuster has an adjuster object, the stored intensity of 50 is applied
 * at once. The enabled flag starts false and is left for callers to set.
 */
package app.video.filter;

import android.content.Context;

import com.daasuu.gpuv.egl.filter.GlFilter;
import app.filter.type.VideoFilterFactory;
import app.filter.type.VideoFilterType;

import kotlin.jvm.internal.Intrinsics;

public final class FilterHolder {
    public final VideoFilterType filterType;
    public final GlFilter filter;
    public final FilterAdjuster controller;
    public boolean enabled;
    public int intensity = 50;

    public final GlFilter getFilter() {
        return this.filter;
    }

    public final VideoFilterType getFilterType() {
        return this.filterType;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A null context or filterType raises a NullPointerException naming the parameter before any
     * field is assigned.
     */
    public FilterHolder(Context context, VideoFilterType filterType) {
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        } else if (filterType == null) {
            Intrinsics.throwJavaNpe("filterType");
            throw null;
        } else {
            this.filterType = filterType;
            GlFilter createdFilter = VideoFilterFactory.INSTANCE.createFilter(context, filterType);
            this.filter = createdFilter;
            // Built from this.filter, so it has to come after the filter is assigned. The
            // intensity initializer has already run here, so setLevel below receives 50.
            this.controller = new FilterAdjuster(this.filter);
            // Only a filter that can be adjusted takes the starting intensity.
            if (this.controller.adjuster != null) {
                this.controller.setLevel(this.intensity);
            }
        }
    }
}
