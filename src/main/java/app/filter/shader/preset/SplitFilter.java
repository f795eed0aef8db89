/*
 * Shows the whole frame four times in a 2-by-2 grid through fract(uv*2).
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class SplitFilter extends TimeShaderFilter {
    public SplitFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;gl_FragColor=T(fract(uv*2.0));}");
        this.name = "Split";
    }
}
