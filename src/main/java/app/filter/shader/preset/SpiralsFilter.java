/*
 * Rotates each sample about the centre by ten times its distance plus time, keeping the distance,
 * so rings twist more outward.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class SpiralsFilter extends TimeShaderFilter {
    public SpiralsFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 p=uv-0.5;float a=atan(p.y,p.x)+length(p)*10.0+time;float r=length(p);gl_FragColor=T(0.5+r*vec2(cos(a),sin(a)));}");
        this.name = "Spirals";
    }
}
