// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlRGBFilter extends GlFilter {
    private float red;
    public void setRed(float v) { red = v; }
}
