/*
 * Rounds each channel to the nearest fifth, then tints by 1.05 red, 0.95 green and 0.85 blue.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class DawnBringerFilter extends TimeShaderFilter {
    public DawnBringerFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;gl_FragColor=vec4(floor(c*5.0+0.5)/5.0*vec3(1.05,0.95,0.85),1.0);}");
        this.name = "Dawn";
    }
}
