package app.filter.shader.preset;

import android.opengl.GLES20;

import com.daasuu.gpuv.egl.filter.GlToneFilter;

public class ToneFilter extends GlToneFilter {
    /**
     * Replaces the inherited onDraw without calling it. Each location is looked up by name on
     * every call, and a name missing from the shader gives -1, which glUniform1f ignores.
     */
    @Override
    public void onDraw() {
        GLES20.glUniform1f(this.getHandle("texelWidth"), this.texelWidth);
        GLES20.glUniform1f(this.getHandle("texelHeight"), this.texelHeight);
        GLES20.glUniform1f(this.getHandle("threshold"), this.threshold);
        GLES20.glUniform1f(this.getHandle("quantizationLevels"), this.quantizationLevels);
    }

    public ToneFilter() {
        this.name = "Tone";
    }
}
