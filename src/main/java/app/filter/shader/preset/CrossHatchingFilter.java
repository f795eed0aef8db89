/*
 * Draws white with black diagonal lines every 10 screen pixels: one direction below luminance 0.8,
 * the crossing direction too below 0.5.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class CrossHatchingFilter extends TimeShaderFilter {
    public CrossHatchingFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;float l=L(T(uv).rgb);vec2 p=gl_FragCoord.xy;float h=1.0;if(l<0.8&&mod(p.x+p.y,10.0)<1.0)h=0.0;if(l<0.5&&mod(p.x-p.y,10.0)<1.0)h=0.0;gl_FragColor=vec4(vec3(h),1.0);}");
        this.name = "Hatching";
    }
}
