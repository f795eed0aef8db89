// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlLookUpTableFilter extends GlFilter {
    private final Bitmap bitmap;

    public GlLookUpTableFilter(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
}
