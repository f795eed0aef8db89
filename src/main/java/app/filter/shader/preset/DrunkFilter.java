/*
 * Averages two samples offset either way by 0.01 times (sin(time*2), cos(time*3)), a doubled image
 * that sways.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class DrunkFilter extends TimeShaderFilter {
    public DrunkFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 o=0.01*vec2(sin(time*2.0),cos(time*3.0));gl_FragColor=(T(uv+o)+T(uv-o))*0.5;}");
        this.name = "Drunk";
    }
}
