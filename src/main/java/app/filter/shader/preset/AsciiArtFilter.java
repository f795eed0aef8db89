/*
 * Draws an 80-by-80 grid of white dots on black, each dot's radius 0.6 times its cell's luminance.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class AsciiArtFilter extends TimeShaderFilter {
    public AsciiArtFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec2 g=floor(uv*80.0)/80.0;vec2 f=fract(uv*80.0);float l=L(T(g).rgb);float d=step(length(f-0.5),l*0.6);gl_FragColor=vec4(vec3(d),1.0);}");
        this.name = "Ascii";
    }
}
