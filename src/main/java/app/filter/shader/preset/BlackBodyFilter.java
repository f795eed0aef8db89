/*
 * Maps luminance to a ramp where red fills over 0 to 1/3, green over 1/3 to 2/3 and blue over 2/3
 * to 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BlackBodyFilter extends TimeShaderFilter {
    public BlackBodyFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=L(T(uv).rgb);gl_FragColor=vec4(clamp(vec3(l*3.0,l*3.0-1.0,l*3.0-2.0),0.0,1.0),1.0);}");
        this.name = "BlackBody";
    }
}
