/*
 * Contract for writing an integer progress value into a GL filter's parameters.
 */
package app.filter;

import com.daasuu.gpuv.egl.filter.GlFilter;

public interface FilterAdjuster {
    void adjust(GlFilter filter, int progress);
}
