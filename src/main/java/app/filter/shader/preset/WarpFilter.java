/*
 * Scales the centre offset by 1+0.2*sin(r*12-time*4), sending rings of stretch outward as time
 * grows.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class WarpFilter extends TimeShaderFilter {
    public WarpFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 p=uv-0.5;gl_FragColor=T(0.5+p*(1.0+0.2*sin(length(p)*12.0-time*4.0)));}");
        this.name = "Warp";
    }
}
