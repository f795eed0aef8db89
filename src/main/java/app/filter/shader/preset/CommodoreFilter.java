/*
 * Samples a 160-by-100 grid of blocks and cuts each channel to steps of a third with floor(c*4)/3.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class CommodoreFilter extends TimeShaderFilter {
    public CommodoreFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(floor(uv*vec2(160.0,100.0))/vec2(160.0,100.0)).rgb;gl_FragColor=vec4(floor(c*4.0)/3.0,1.0);}");
        this.name = "C64";
    }
}
