/*
 * Darkens rows by a factor between 0.6 and 1 following sin(uv.y*800+time*10), so the bands move.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class CrtFilter extends TimeShaderFilter {
    public CrtFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb*(0.8+0.2*sin(uv.y*800.0+time*10.0));gl_FragColor=vec4(c,1.0);}");
        this.name = "CRT";
    }
}
