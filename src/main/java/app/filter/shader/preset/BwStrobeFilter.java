/*
 * Shows greyscale whenever fract(time*2) is at least 0.5 and colour otherwise, so the two
 * alternate every quarter time unit.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BwStrobeFilter extends TimeShaderFilter {
    public BwStrobeFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 c=T(uv);float on=step(0.5,fract(time*2.0));gl_FragColor=vec4(mix(c.rgb,vec3(L(c.rgb)),on),1.0);}");
        this.name = "Strobe";
    }
}
