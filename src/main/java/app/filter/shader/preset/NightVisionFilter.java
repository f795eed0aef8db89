/*
 * Sets red and blue to 0.1 and green to 1.5 times luminance plus up to 0.15 of time-varying hash
 * noise.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class NightVisionFilter extends TimeShaderFilter {
    public NightVisionFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=L(T(uv).rgb);float n=R(uv+fract(time))*0.15;gl_FragColor=vec4(0.1,l*1.5+n,0.1,1.0);}");
        this.name = "Night";
    }
}
