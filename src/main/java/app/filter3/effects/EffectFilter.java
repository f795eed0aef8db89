/*
 * Builds a fragment shader by splicing a subclass body between a shared preamble and a clamped
 * write: the body sees the sample c, uv, p=uv-0.5, r=length(p) and the helpers tx and rnd, and
 * must leave its colour in o. The output keeps the sample's alpha and clamps o to 0 to 1.
 */
package app.filter3.effects;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** A GPUImage effect whose strength is the shader's "intensity" uniform (the collage filter seek bar). */
public abstract class EffectFilter extends GPUImageFilter {
    public int intensityLocation;

    protected EffectFilter(String body) {
        super(NO_FILTER_VERTEX_SHADER, "precision mediump float;\nvarying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\nuniform float intensity;\n"
                + "vec4 tx(vec2 p){return texture2D(inputImageTexture,p);}\n"
                + "float rnd(vec2 p){return fract(sin(dot(p,vec2(12.9898,78.233)))*43758.5453);}\n"
                + "void main(){vec2 uv=textureCoordinate;vec4 c=tx(uv);vec3 o=c.rgb;vec2 p=uv-0.5;float r=length(p);\n"
                + body + "\ngl_FragColor=vec4(clamp(o,0.0,1.0),c.a);}");
    }

    @Override
    public void onInit() {
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
        // Starts intensity at 1 until a caller sets another value through a or setFloat with
        // intensityLocation.
        setFloat(intensityLocation, 1f);
    }

    public void a(int location, float value) {
        setFloat(location, value);
    }
}
