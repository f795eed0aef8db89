package app.filter.shader;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.filter.GlFilter;
import app.filter.shader.callback.ShaderCallback;

/**
 * Holds a float for the shader uniform "time". onDraw sends the stored value again on every
 * call.
 */
public class TimeShaderFilter extends GlFilter implements ShaderCallback {
    public int timeLocation;
    public float time;

    /**
     * The field keeps the value as given, but the uniform gets its negation. For example,
     * setTime(2.5f) uploads -2.5.
     */
    public void setTime(float time) {
        this.time = time;
        // A location of 0 skips the GL call. The value is still stored and is sent by the next
        // onDraw once a location is held.
        if (timeLocation != 0)
            GLES20.glUniform1f(timeLocation, -time);
    }

    /**
     * The vertex shader passes the position through unchanged. It hands aTextureCoord.xy on as
     * vTextureCoord, so the fragment shader must declare that varying.
     */
    public TimeShaderFilter(String fragmentShader) {
        super("attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n",
                fragmentShader);
    }

    @Override
    public void onDraw() {
        if (this.timeLocation != 0) {
            this.setTime(this.time);
        }
    }

    @Override
    public void release() {
        // Cleared before super.release(), so later setTime calls only store the value and make
        // no GL call.
        this.timeLocation = 0;
        super.release();
    }

    @Override
    public void setup() {
        super.setup();
        this.timeLocation = this.getHandle("time");
    }
}
