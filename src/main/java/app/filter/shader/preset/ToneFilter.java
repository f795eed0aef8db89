package app.filter.shader.preset;

import android.opengl.GLES20;

import app.filter.gl.ThresholdToneFilter;

public class ToneFilter extends ThresholdToneFilter {
    /**
     * Replaces the inherited setUniforms without calling it. Each location is looked up by name on
     * every call, and a name missing from the shader gives -1, which glUniform1f ignores.
     */
    @Override
    public void setUniforms() {
        GLES20.glUniform1f(this.getUniformLocation("texelWidth"), this.texelWidth);
        GLES20.glUniform1f(this.getUniformLocation("texelHeight"), this.texelHeight);
        GLES20.glUniform1f(this.getUniformLocation("threshold"), this.threshold);
        GLES20.glUniform1f(this.getUniformLocation("quantizationLevels"), this.quantizationLevels);
    }

    public ToneFilter() {
        this.name = "Tone";
    }
}
