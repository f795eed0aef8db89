/*
 * Adds the squared distance from the centre to every channel, brightening toward the corners; r
 * 0.5 adds 0.25.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class FresnelFilter extends TimeShaderFilter {
    public FresnelFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 p=uv-0.5;float r=length(p);gl_FragColor=vec4(T(uv).rgb+vec3(pow(r,2.0)),1.0);}");
        this.name = "Fresnel";
    }
}
