/*
 * Keeps only green at luminance strength, halved except in cells of a 60-by-40 grid, scrolling
 * with time, whose hash reaches 0.6.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class MatrixFilter extends TimeShaderFilter {
    public MatrixFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=L(T(uv).rgb);float r=step(0.6,R(vec2(floor(uv.x*60.0),floor(uv.y*40.0+time*5.0))));gl_FragColor=vec4(0.0,l*(0.5+0.5*r),0.0,1.0);}");
        this.name = "Matrix";
    }
}
