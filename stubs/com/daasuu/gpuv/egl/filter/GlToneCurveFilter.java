// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

import java.io.InputStream;

public class GlToneCurveFilter extends GlFilter {
    private final InputStream stream;

    public GlToneCurveFilter(InputStream stream) { this.stream = stream; }
}
