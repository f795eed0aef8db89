// Stands in for GPUVideo-android's filter of this name (com.daasuu.gpuv, a GL renderer not served): it only holds its values.
package com.daasuu.gpuv.egl.filter;

public class GlFilter {
    public String name;
    protected final String vertexShader, fragmentShader;

    public GlFilter() { this(null, null); }

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void setup() {}

    public void onDraw() {}

    public void release() {}

    public int getHandle(String name) { return 0; }
}
