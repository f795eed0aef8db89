/*
 * Samples one colour per cell of a 64-by-64 grid and floors each channel to eighths.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class LowQualityFilter extends TimeShaderFilter {
    public LowQualityFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;gl_FragColor=vec4(floor(T(floor(uv*64.0)/64.0).rgb*8.0)/8.0,1.0);}");
        this.name = "LowQ";
    }
}
