/*
 * Shifts each row sideways by 0.02*sin(uv.y*25+time*4), so the waves travel as time grows.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class WavyFilter extends TimeShaderFilter {
    public WavyFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;gl_FragColor=T(uv+vec2(0.02*sin(uv.y*25.0+time*4.0),0.0));}");
        this.name = "Wavy";
    }
}
