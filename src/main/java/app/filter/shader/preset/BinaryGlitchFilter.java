/*
 * Turns each pixel black or white at luminance 0.5, shifting any of 40 row bands 0.05 sideways
 * when its time-reseeded hash reaches 0.8.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BinaryGlitchFilter extends TimeShaderFilter {
    public BinaryGlitchFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float r=R(vec2(floor(uv.y*40.0),floor(time*8.0)));vec2 p=uv+vec2(step(0.8,r)*0.05,0.0);gl_FragColor=vec4(vec3(step(0.5,L(T(p).rgb))),1.0);}");
        this.name = "Binary";
    }
}
