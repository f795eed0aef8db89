// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlHighlightShadowFilter extends GlFilter {
    private float shadows;
    public void setShadows(float v) { shadows = v; }
    public float getShadows() { return shadows; }

    private float highlights;
    public void setHighlights(float v) { highlights = v; }
    public float getHighlights() { return highlights; }
}
