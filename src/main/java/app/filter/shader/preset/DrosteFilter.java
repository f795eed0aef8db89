/*
 * Repeats the frame in nested squares: the centre offset is scaled by 2^floor(log2(0.5/m)), so
 * m=0.2 gives k=2.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class DrosteFilter extends TimeShaderFilter {
    public DrosteFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 p=uv-0.5;float m=max(abs(p.x),abs(p.y));float k=exp2(floor(log2(0.5/m)));gl_FragColor=T(fract(p*k+0.5));}");
        this.name = "Droste";
    }
}
