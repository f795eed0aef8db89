/*
 * Takes red from 0.01 left of each pixel and green and blue from 0.01 right, opaque.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class AnaglyphFilter extends TimeShaderFilter {
    public AnaglyphFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 o=vec2(0.01,0.0);gl_FragColor=vec4(T(uv-o).r,T(uv+o).gb,1.0);}");
        this.name = "Anaglyph";
    }
}
