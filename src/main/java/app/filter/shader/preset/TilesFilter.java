/*
 * Fills each cell of a 16-by-16 grid with one colour and blacks out a 0.08-wide strip on its low
 * edges.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class TilesFilter extends TimeShaderFilter {
    public TilesFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 f=fract(uv*16.0);vec4 c=T(floor(uv*16.0)/16.0);gl_FragColor=vec4(c.rgb*step(0.08,min(f.x,f.y)),1.0);}");
        this.name = "Tiles";
    }
}
