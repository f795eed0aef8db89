/*
 * Cuts each channel to steps of a third with floor(c*4)/3, so 0.6 becomes 2/3.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class PosterizationFilter extends TimeShaderFilter {
    public PosterizationFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;gl_FragColor=vec4(floor(T(uv).rgb*4.0)/3.0,1.0);}");
        this.name = "Poster";
    }
}
