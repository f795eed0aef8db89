// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlPosterizeFilter extends GlFilter {
    private int colorLevels;
    public void setColorLevels(int v) { colorLevels = v; }
}
