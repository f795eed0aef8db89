package app.filter.shader.preset;

/** The lines every preset fragment shader starts with: T samples the frame, L is luminance, R a hash. */
final class PresetShader {
    static final String HEAD = "precision mediump float;varying highp vec2 vTextureCoord;uniform lowp sampler2D sTexture;uniform float time;"
            + "vec4 T(vec2 p){return texture2D(sTexture,p);}float L(vec3 c){return dot(c,vec3(0.299,0.587,0.114));}"
            + "float R(vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}";

    private PresetShader() {
    }
}
