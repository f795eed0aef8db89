/*
 * Outputs mid-grey plus twice the difference between samples 0.003 behind and ahead diagonally, so
 * flat areas stay grey.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BeveledFilter extends TimeShaderFilter {
    public BeveledFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 a=T(uv-0.003);vec4 b=T(uv+0.003);gl_FragColor=vec4(vec3(0.5)+(a.rgb-b.rgb)*2.0,1.0);}");
        this.name = "Beveled";
    }
}
