/*
 * Samples red outward and blue inward by 2% of each pixel's offset from the centre, green in
 * place.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class DispersionFilter extends TimeShaderFilter {
    public DispersionFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 o=(uv-0.5)*0.02;gl_FragColor=vec4(T(uv+o).r,T(uv).g,T(uv-o).b,1.0);}");
        this.name = "Dispersion";
    }
}
