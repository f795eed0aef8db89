// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlOpacityFilter extends GlFilter {
    private float opacity;
    public void setOpacity(float v) { opacity = v; }
    public float getOpacity() { return opacity; }
}
