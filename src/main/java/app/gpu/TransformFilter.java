/*
 * Shader filter that reads its vertex and fragment sources from two raw resources and hands them
 * to GlFilter. It adds a 4x4 transform uniform and refits the shared coordinate buffers to an
 * image with center-crop scaling. A typical order is initProgram, then fitTextureCrop once
 * outputWidth and outputHeight are set, then onDraw each frame. onDraw binds the program, runs the
 * queued tasks, feeds both buffers and an external texture to the shaders and draws one quad.
 */
package app.gpu;

import android.content.Context;
import android.opengl.GLES20;

import com.fenvovel.videoeditor.R;

import app.gl.transform.Rotation;
import app.gl.transform.TextureTransform;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TransformFilter extends GlFilter {

    public int transformUniform;

    /**
     * 16 floats read from offset 0 as one matrix; when null, onDraw leaves the uniform's current
     * value unchanged.
     */
    public float[] transformMatrix;

    public TransformFilter(Context context) throws IOException {
        super(context, readRawResource(context, R.raw.photomovie_default_vertex), readRawResource(context, R.raw.photomovie_fragment_sharder));
    }

    // Reads a raw resource as text; returns null when reading fails
    private static String  readRawResource(Context context, int resourceId) throws IOException {
        InputStream inputStream = null;
        if (context != null && context.getResources() != null) {
            inputStream = context.getResources().openRawResource(resourceId);
        }


        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line = null;
        Ref.ObjectRef<String> nextLine = new Ref.ObjectRef<>();
        StringBuilder body = new StringBuilder();

        try {
            // readLine strips line terminators, so each line gets '\n' appended again; for example
            // "a" and "b" give "a\nb\n" even without a final newline.
            while ((nextLine.element = reader.readLine()) != null) {
                body.append((String) nextLine.element);
                body.append('\n');
            }

            // Assigned only after the loop finishes, so an IOException while reading leaves the
            // result null.
            line = body.toString();
        } catch (IOException ignored) {
        } finally {
            try {
                // Closing the BufferedReader also closes the reader and stream it wraps.
                reader.close();
            } catch (IOException ignored) {
            }
        }

        return line;
    }

    /**
     * Turns the Rotation into degrees, for example ROTATION_270 into 270. It then has the helper
     * rewrite cubeBuffer and textureBuffer in place for CENTER_CROP of an imgWidth x imgHeight
     * image into the current output size. outputWidth and outputHeight are 0 until assigned.
     */
    public final void fitTextureCrop(int imgWidth, int imgHeight, boolean isVertical, Rotation rotation) {
        Intrinsics.checkNotNullParameter(rotation, "rotate");
        TextureTransform.TransformHelper helper = TextureTransform.helper;
        TextureTransform.ScaleType scaleType = TextureTransform.ScaleType.CENTER_CROP;
        int w=outputWidth;
        int h=outputHeight;
        int angle = 0;
        switch (rotation) {

            case NORMAL:
                angle=0;
                break;
            case ROTATION_90:
                angle = 90;
                break;
            case ROTATION_180:
                angle =180;
                break;
            case ROTATION_270:
                angle = 270;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        helper.fillBuffers(scaleType, imgWidth, imgHeight, w, h, angle, isVertical, true, cubeBuffer, textureBuffer);
    }

    @Override
    public void initProgram() {
        super.initProgram();
        // Runs after super.initProgram so that program already holds the linked handle; the shader
        // must declare textureTransform.
        transformUniform = GLES20.glGetUniformLocation(program, "textureTransform");
    }

    @Override
    public int  onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {

        Intrinsics.checkNotNullParameter(cubeBuffer, "cubeBuffer");
        Intrinsics.checkNotNullParameter(textureBuffer, "textureBuffer");

        // The program is bound before the queued tasks, so uniform updates made by those tasks
        // apply to this program.
        GLES20.glUseProgram(program);
        // Run queued tasks before drawing
        while (true) {
            LinkedList<Runnable> runOnDraw = this.runOnDraw;
            if (runOnDraw == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (runOnDraw.isEmpty()) {
                break;
            }
            runOnDraw.removeFirst().run();
        }
        // The queue is drained even when the program is not ready; only the drawing is skipped.
        if (!ready) {
            return -1;
        } else {
            // Buffers are rewound because GL reads from their current position; each vertex takes
            // 2 floats from each buffer.
            cubeBuffer.position(0);
            GLES20.glEnableVertexAttribArray(positionAttrib);
            GLES20.glVertexAttribPointer(positionAttrib, 2, 5126, false, 0, cubeBuffer);
            textureBuffer.position(0);
            GLES20.glVertexAttribPointer(textureCoordAttrib, 2, 5126, false, 0, textureBuffer);
            GLES20.glEnableVertexAttribArray(textureCoordAttrib);
            // A textureId of -1 skips binding; otherwise the texture goes on unit 0 as an external
            // texture, and the sampler uniform is set to 0 to match that unit.
            if (textureId != -1) {
                // 33984 = GL_TEXTURE0, 36197 = GL_TEXTURE_EXTERNAL_OES
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(36197, textureId);
                GLES20.glUniform1i(textureUniform, 0);
            }

            if (transformMatrix != null) {
                GLES20.glUniformMatrix4fv(transformUniform, 1, false, transformMatrix, 0);
            }

            // Draws 4 vertices, which uses the first 8 floats of each buffer.
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(positionAttrib);
            GLES20.glDisableVertexAttribArray(textureCoordAttrib);
            // The external texture is unbound so later GL code does not find it still attached to
            // the active unit.
            GLES20.glBindTexture(36197, 0);
            return 1;
        }
    }
}
