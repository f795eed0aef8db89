// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlSphereRefractionFilter extends GlFilter {
    private float radius;
    public void setRadius(float v) { radius = v; }

    private float aspectRatio;
    public void setAspectRatio(float v) { aspectRatio = v; }

    private android.graphics.PointF centerPosition;
    public void setCenterPosition(android.graphics.PointF v) { centerPosition = v; }
}
