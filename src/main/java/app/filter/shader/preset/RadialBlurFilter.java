/*
 * Averages eight samples toward the centre, scaling the centre offset from 1.0 down to 0.93 in
 * 0.01 steps.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class RadialBlurFilter extends TimeShaderFilter {
    public RadialBlurFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 s=vec4(0.0);for(int i=0;i<8;i++){s+=T(0.5+(uv-0.5)*(1.0-float(i)*0.01));}gl_FragColor=s/8.0;}");
        this.name = "Radial";
    }
}
