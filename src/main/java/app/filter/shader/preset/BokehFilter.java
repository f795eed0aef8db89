/*
 * Averages eight samples 0.785 radians apart on a 0.01 circle around each pixel; the centre itself
 * is not sampled.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BokehFilter extends TimeShaderFilter {
    public BokehFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 s=vec4(0.0);for(int i=0;i<8;i++){float a=float(i)*0.785;s+=T(uv+0.01*vec2(cos(a),sin(a)));}gl_FragColor=s/8.0;}");
        this.name = "Bokeh";
    }
}
