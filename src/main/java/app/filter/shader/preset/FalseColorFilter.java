/*
 * Replaces each colour by a blend from (0,0,0.5) at luminance 0 to (1,0.3,0) at luminance 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class FalseColorFilter extends TimeShaderFilter {
    public FalseColorFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=L(T(uv).rgb);gl_FragColor=vec4(mix(vec3(0.0,0.0,0.5),vec3(1.0,0.3,0.0),l),1.0);}");
        this.name = "False";
    }
}
