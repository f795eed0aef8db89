/*
 * Splits the frame into a 60-by-60 grid and shows each cell's colour only on an X along both
 * diagonals, black elsewhere.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class CrossStitchingFilter extends TimeShaderFilter {
    public CrossStitchingFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 g=floor(uv*60.0)/60.0;vec2 f=fract(uv*60.0);float x=step(abs(f.x-f.y),0.15)+step(abs(f.x+f.y-1.0),0.15);gl_FragColor=vec4(T(g).rgb*min(x,1.0),1.0);}");
        this.name = "Stitch";
    }
}
