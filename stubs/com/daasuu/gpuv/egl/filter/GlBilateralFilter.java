// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlBilateralFilter extends GlFilter {
    private float blurSize;
    public void setBlurSize(float v) { blurSize = v; }
    public float getBlurSize() { return blurSize; }
}
