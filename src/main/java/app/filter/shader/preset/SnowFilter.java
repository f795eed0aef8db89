/*
 * Adds full white to cells of a 100-by-60 grid, sliding with sin(time) and scrolling with time*8,
 * whose hash reaches 0.985.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class SnowFilter extends TimeShaderFilter {
    public SnowFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float s=step(0.985,R(vec2(floor(uv.x*100.0+sin(time)),floor(uv.y*60.0+time*8.0))));gl_FragColor=vec4(T(uv).rgb+s,1.0);}");
        this.name = "Snow";
    }
}
