/*
 * Quantises luminance into four steps 0 to 3 and picks the matching mix between a dark and a light
 * green.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class GameBoyFilter extends TimeShaderFilter {
    public GameBoyFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=floor(L(T(uv).rgb)*3.99);gl_FragColor=vec4(mix(vec3(0.06,0.22,0.06),vec3(0.61,0.74,0.06),l/3.0),1.0);}");
        this.name = "GameBoy";
    }
}
