// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlCrosshatchFilter extends GlFilter {
    private float crossHatchSpacing;
    public void setCrossHatchSpacing(float v) { crossHatchSpacing = v; }

    private float lineWidth;
    public void setLineWidth(float v) { lineWidth = v; }
}
