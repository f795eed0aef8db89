/*
 * Shifts warmth with the level uniform: w=(level/100-0.5)*0.4 is added to red and taken from blue,
 * so level 100 gives +0.2 and -0.2.
 */
package app.filter.shader.preset;

import android.opengl.GLES20;

import app.filter.shader.TimeShaderFilter;

/** Shifts the colour balance from cool (level 0) through neutral (50) to warm (100). */
public class ColorBalanceFilter extends TimeShaderFilter {
    private int level = 50;

    public ColorBalanceFilter() {
        super(PresetShader.HEAD + "uniform float level;void main(){vec4 c=T(vTextureCoord);float w=(level-0.5)*0.4;"
                + "gl_FragColor=vec4(clamp(c.rgb+vec3(w,0.0,-w),0.0,1.0),c.a);}");
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void onDraw() {
        super.onDraw();
        // Passed as level/100, so 50 becomes 0.5 and gives no shift.
        GLES20.glUniform1f(getHandle("level"), level / 100f);
    }
}
