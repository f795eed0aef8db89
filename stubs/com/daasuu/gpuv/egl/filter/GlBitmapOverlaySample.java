// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlBitmapOverlaySample extends GlFilter {
    private final Bitmap bitmap;

    public GlBitmapOverlaySample(Bitmap bitmap) { this.bitmap = bitmap; }
}
