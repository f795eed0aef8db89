/*
 * Averages six samples from the pixel leftward in 0.006 steps, out to 0.03, alpha included, as a
 * horizontal streak.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class HighSpeedFilter extends TimeShaderFilter {
    public HighSpeedFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 s=vec4(0.0);for(int i=0;i<6;i++){s+=T(uv-vec2(float(i)*0.006,0.0));}gl_FragColor=s/6.0;}");
        this.name = "Speed";
    }
}
