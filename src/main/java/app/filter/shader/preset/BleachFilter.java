/*
 * Moves each colour 60% toward its grey luminance, then brightens by 1.1; alpha is forced to 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BleachFilter extends TimeShaderFilter {
    public BleachFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 c=T(uv);float l=L(c.rgb);gl_FragColor=vec4(mix(c.rgb,vec3(l),0.6)*1.1,1.0);}");
        this.name = "Bleach";
    }
}
