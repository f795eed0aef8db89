/*
 * Wobbles rows sideways by 0.005*sin(uv.y*100+time*20) and darkens alternate halves of 200 row
 * bands to 0.85.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class TvShowFilter extends TimeShaderFilter {
    public TvShowFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv+vec2(0.005*sin(uv.y*100.0+time*20.0),0.0)).rgb;gl_FragColor=vec4(c*(0.85+0.15*step(0.5,fract(uv.y*200.0))),1.0);}");
        this.name = "TV";
    }
}
