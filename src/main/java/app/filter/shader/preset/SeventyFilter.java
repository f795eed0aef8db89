/*
 * Lifts red to r*1.1+0.05 and green to g*0.95+0.03 and cuts blue to 0.7, alpha 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class SeventyFilter extends TimeShaderFilter {
    public SeventyFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;gl_FragColor=vec4(c.r*1.1+0.05,c.g*0.95+0.03,c.b*0.7,1.0);}");
        this.name = "70s";
    }
}
