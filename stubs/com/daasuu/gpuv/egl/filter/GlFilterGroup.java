// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

import java.util.List;

public class GlFilterGroup extends GlFilter {
    private final List<GlFilter> filters;

    public GlFilterGroup(List<GlFilter> filters) { this.filters = filters; }

    public List<GlFilter> getFilters() { return filters; }
}
