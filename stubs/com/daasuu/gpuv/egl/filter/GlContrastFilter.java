// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlContrastFilter extends GlFilter {
    private float contrast;
    public void setContrast(float v) { contrast = v; }
    public float getContrast() { return contrast; }
}
