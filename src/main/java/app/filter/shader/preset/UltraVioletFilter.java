/*
 * Swaps channels: red comes from blue as 0.9b+0.2, green from 0.2 of red, blue from green plus
 * 0.4.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class UltraVioletFilter extends TimeShaderFilter {
    public UltraVioletFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;gl_FragColor=vec4(c.b*0.9+0.2,c.r*0.2,c.g+0.4,1.0);}");
        this.name = "UV";
    }
}
