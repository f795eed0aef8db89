// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlHueFilter extends GlFilter {
    private float hue;
    public void setHue(float v) { hue = v; }
    public float getHue() { return hue; }
}
