/*
 * Adds scrolling hash noise to red and 0.4 of it to green, strongest at uv.y 0 and zero at uv.y 1.
 */
package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

public class FireFilter extends TimeShaderFilter {
    public FireFilter() {
        super(PresetShader.HEAD + "void main(){vec2 uv=vTextureCoord;vec3 c=T(uv).rgb;float f=R(vec2(uv.x*50.0,uv.y*50.0-time*5.0))*(1.0-uv.y)*0.4;gl_FragColor=vec4(c+vec3(f,f*0.4,0.0),1.0);}");
        this.name = "Fire";
    }
}
