package app.filter.shader.preset;

import app.filter.shader.TimeShaderFilter;

/** Mirrors one half of the frame onto the other: a negative dx keeps the left half, a positive one the right; a negative dy the bottom half, a positive one the top (texture y grows upward). */
public class MirrorFilter extends TimeShaderFilter {
    public MirrorFilter(float dx, float dy) {
        super(PresetShader.HEAD + "const vec2 d=vec2(" + dx + "," + dy + ");void main(){vec2 uv=vTextureCoord;"
                + "if(d.x<0.0)uv.x=min(uv.x,1.0-uv.x);else if(d.x>0.0)uv.x=max(uv.x,1.0-uv.x);"
                + "if(d.y<0.0)uv.y=min(uv.y,1.0-uv.y);else if(d.y>0.0)uv.y=max(uv.y,1.0-uv.y);gl_FragColor=T(uv);}");
    }
}
