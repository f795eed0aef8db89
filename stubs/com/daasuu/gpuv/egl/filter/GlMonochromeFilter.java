// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlMonochromeFilter extends GlFilter {
    private float intensity;
    public void setIntensity(float v) { intensity = v; }
}
