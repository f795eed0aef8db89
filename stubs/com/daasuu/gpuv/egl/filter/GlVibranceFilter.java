// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlVibranceFilter extends GlFilter {
    private float vibrance;
    public void setVibrance(float v) { vibrance = v; }
}
