/*
 * In 20 row bands reseeded by floor(time*10), bands whose hash reaches 0.7 split red and blue
 * sideways by (r-0.5)*0.1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class GlitchFilter extends TimeShaderFilter {
    public GlitchFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float r=R(vec2(floor(uv.y*20.0),floor(time*10.0)));vec2 o=vec2((r-0.5)*0.1*step(0.7,r),0.0);gl_FragColor=vec4(T(uv+o).r,T(uv).g,T(uv-o).b,1.0);}");
        this.name = "Glitch";
    }
}
