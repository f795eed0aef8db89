/*
 * Splits each cell of a 30-by-30 grid along its diagonal and fills each triangle with one sample
 * from inside it.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class PolygonFilter extends TimeShaderFilter {
    public PolygonFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 g=floor(uv*30.0);vec2 f=fract(uv*30.0);vec2 c=(g+(f.x>f.y?vec2(0.66,0.33):vec2(0.33,0.66)))/30.0;gl_FragColor=T(c);}");
        this.name = "Polygon";
    }
}
