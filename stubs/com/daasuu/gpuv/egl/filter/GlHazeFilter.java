// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlHazeFilter extends GlFilter {
    private float distance;
    public void setDistance(float v) { distance = v; }

    private float slope;
    public void setSlope(float v) { slope = v; }
}
