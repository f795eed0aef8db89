// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlWhiteBalanceFilter extends GlFilter {
    private float temperature;
    public void setTemperature(float v) { temperature = v; }

    private float tint;
    public void setTint(float v) { tint = v; }
}
