// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlBrightnessFilter extends GlFilter {
    private float brightness;
    public void setBrightness(float v) { brightness = v; }
    public float getBrightness() { return brightness; }
}
