// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {
    public enum Position { RIGHT_BOTTOM }

    private final Bitmap bitmap;
    private final Position position;

    public GlWatermarkFilter(Bitmap bitmap, Position position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
