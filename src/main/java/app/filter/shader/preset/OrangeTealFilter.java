/*
 * Averages each pixel with a luminance blend from (0,0.4,0.5) in shadows to (1,0.6,0.2) in
 * highlights, alpha 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class OrangeTealFilter extends TimeShaderFilter {
    public OrangeTealFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;float l=L(c);gl_FragColor=vec4(mix(vec3(0.0,0.4,0.5),vec3(1.0,0.6,0.2),l)*0.5+c*0.5,1.0);}");
        this.name = "Teal";
    }
}
