/*
 * Samples at a per-pixel hash offset of up to 0.01 each way, scattering the image like rough
 * glass.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class FrostedFilter extends TimeShaderFilter {
    public FrostedFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 o=(vec2(R(uv),R(uv.yx))-0.5)*0.02;gl_FragColor=T(uv+o);}");
        this.name = "Frosted";
    }
}
