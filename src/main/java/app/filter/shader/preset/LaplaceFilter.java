/*
 * Shows three times the absolute 4-neighbour Laplacian with spacing 0.002, so flat regions go
 * black and edges light up.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class LaplaceFilter extends TimeShaderFilter {
    public LaplaceFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 d=vec2(0.002,0.0);vec3 e=4.0*T(uv).rgb-T(uv+d).rgb-T(uv-d).rgb-T(uv+d.yx).rgb-T(uv-d.yx).rgb;gl_FragColor=vec4(abs(e)*3.0,1.0);}");
        this.name = "Laplace";
    }
}
