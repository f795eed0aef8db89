/*
 * Inverts each channel at or above 0.5 and leaves lower ones, so 0.8 becomes 0.2 and 0.3 stays.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class SolarizationFilter extends TimeShaderFilter {
    public SolarizationFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;gl_FragColor=vec4(mix(c,1.0-c,step(0.5,c)),1.0);}");
        this.name = "Solarize";
    }
}
