/*
 * Ripples vertically by 0.02*sin(uv.x*20+time*3) and scales red, green and blue by 1.3, 0.8 and
 * 0.5.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class MoltenFilter extends TimeShaderFilter {
    public MoltenFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 o=vec2(0.0,0.02*sin(uv.x*20.0+time*3.0));vec3 c=T(uv+o).rgb;gl_FragColor=vec4(c*vec3(1.3,0.8,0.5),1.0);}");
        this.name = "Molten";
    }
}
