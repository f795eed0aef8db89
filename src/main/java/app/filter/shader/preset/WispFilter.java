/*
 * Adds to all channels a drifting pattern 0.15*sin(uv.x*10+time)*sin(uv.y*8-time*1.3), between
 * -0.15 and 0.15.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class WispFilter extends TimeShaderFilter {
    public WispFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;float w=0.15*sin(uv.x*10.0+time)*sin(uv.y*8.0-time*1.3);gl_FragColor=vec4(c+w,1.0);}");
        this.name = "Wisp";
    }
}
