/*
 * Brightens by 0.3 the cells of a 120-by-30 grid, scrolling with time*20, whose hash reaches 0.97,
 * giving streaks.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class RainFilter extends TimeShaderFilter {
    public RainFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float r=step(0.97,R(vec2(floor(uv.x*120.0),floor(uv.y*30.0+time*20.0))));gl_FragColor=vec4(T(uv).rgb+r*0.3,1.0);}");
        this.name = "Rain";
    }
}
