/*
 * Scales the centre offset by 1.4 times its length r before sampling, so r 0.5 gives 0.7.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class FishEyeFilter extends TimeShaderFilter {
    public FishEyeFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 p=uv-0.5;float r=length(p);gl_FragColor=T(0.5+p*r*1.4);}");
        this.name = "FishEye";
    }
}
