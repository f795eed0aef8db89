/*
 * Scales red by 0.6 and green by 0.8 and boosts blue by 1.4, capped at 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class BlueFilter extends TimeShaderFilter {
    public BlueFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec4 c=T(uv);gl_FragColor=vec4(c.r*0.6,c.g*0.8,min(c.b*1.4,1.0),1.0);}");
        this.name = "Blue";
    }
}
