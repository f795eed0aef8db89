/*
 * Maps luminance to false colour: blue falls to zero at 0.5, green peaks at 0.5, red climbs from
 * 0.25 to 0.75.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class ThermalFilter extends TimeShaderFilter {
    public ThermalFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=L(T(uv).rgb);gl_FragColor=vec4(clamp(vec3(l*2.0-0.5,1.0-abs(l*2.0-1.0),1.0-l*2.0),0.0,1.0),1.0);}");
        this.name = "Thermal";
    }
}
