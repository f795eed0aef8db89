/*
 * Tints luminance by (1, 0.9, 0.7) and subtracts up to 0.1 of hash noise whose seed changes with
 * time.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class OldMovieFilter extends TimeShaderFilter {
    public OldMovieFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;float l=L(c);float n=R(uv*fract(time+0.1))*0.1;gl_FragColor=vec4(vec3(l)*vec3(1.0,0.9,0.7)-n,1.0);}");
        this.name = "OldMovie";
    }
}
