/*
 * Doubles the magnification inside radius 0.25, shows the frame plainly out to 0.45 and black
 * beyond.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class SpyGlassFilter extends TimeShaderFilter {
    public SpyGlassFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 p=uv-0.5;float r=length(p);vec4 c=T(0.5+p*(r<0.25?0.5:1.0));gl_FragColor=vec4(c.rgb*step(r,0.45),1.0);}");
        this.name = "SpyGlass";
    }
}
