/*
 * Sets up a GLES 2.0 shader program and the vertex and texture-coordinate buffers that subclasses
 * draw from. The constructor copies the quad and texture coordinates from TextureTransform.helper
 * into direct float buffers. initProgram must then run on a thread with a current GL context: it
 * compiles both shader sources, links them, looks up the attribute and uniform locations and sets
 * ready. Subclasses override onDraw to use these handles and to drain the shared runOnDraw queue.
 */
package app.gpu;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import app.gl.transform.Rotation;
import app.gl.transform.TextureTransform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

public class GlFilter {

    public String vertexShader;

    public String fragmentShader;

    public FloatBuffer cubeBuffer;

    public FloatBuffer textureBuffer;

    public int[] frameBuffers;

    public int[] textures;

    public int outputWidth;

    public int outputHeight;

    /**
     * Starts at -1 and is returned as is by getTextureId until something else assigns it.
     */
    public int textureId = -1;

    public int frameBufferId = -1;

    public int renderBufferId = -1;

    /**
     * Set by initProgram; 0 when compiling or linking failed.
     */
    public int program;

    public int positionAttrib;

    public int textureUniform;

    public int textureCoordAttrib;

    /**
     * Set at the end of initProgram after the locations are looked up; TransformFilter.onDraw
     * returns -1 without drawing while it is false.
     */
    public boolean ready;

    /**
     * Tasks queued here run one by one, oldest first, when TransformFilter.onDraw next runs; each
     * is removed before it runs.
     */
    public LinkedList<Runnable> runOnDraw = new LinkedList<>();

    public GlFilter(Context context, String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;

        // Each float takes 4 bytes, so an 8-float coordinate array gets a 32-byte buffer; native
        // byte order lets GL read the floats directly from native memory.
        cubeBuffer = ByteBuffer.allocateDirect(TextureTransform.helper.getVertexCoords().length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        FloatBuffer floatBuffer = cubeBuffer;
        if (floatBuffer != null) {
            floatBuffer = floatBuffer.put(TextureTransform.helper.getVertexCoords());
            if (floatBuffer != null) {
                // put leaves the position at the end, and glVertexAttribPointer reads from the
                // current position, so it is rewound to 0.
                floatBuffer.position(0);
            }

        }

        textureBuffer = ByteBuffer.allocateDirect(TextureTransform.helper.getNormalTexture().length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuffer = textureBuffer;
        if (floatBuffer != null) {
            // The buffer is filled with coordinates for the NORMAL rotation, passing false and
            // then true as the two flags.
            floatBuffer = floatBuffer.put(TextureTransform.helper.getTextureCoords(Rotation.NORMAL, false, true));
            if (floatBuffer != null) {
                floatBuffer.position(0);
            }
        }
    }

    public final int getTextureId() {
        return textureId;
    }


    public int onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        throw null;
    }

    /**
     * Builds the program in three checked stages, vertex shader, fragment shader and link, and
     * stops at the first failure with handle left at 0. The shaders must declare the names
     * position, inputImageTexture and inputTextureCoordinate for the lookups at the end to find
     * them.
     */
    public void initProgram() {
        String  vertexShaderCode = vertexShader ;
        String  fragmentShaderCode = fragmentShader;
        int handle;
        int[] compileStatus = new int[1];
        String tag = "Load Shader Failed";
        String logMsg = "Vertex Shader Failed";
        // 35633 = GL_VERTEX_SHADER, 35713 = GL_COMPILE_STATUS
        handle = GLES20.glCreateShader(35633);
        GLES20.glShaderSource(handle, vertexShaderCode);
        GLES20.glCompileShader(handle);
        GLES20.glGetShaderiv(handle, 35713, compileStatus, 0);
        // A compile status of 0 means compilation failed; the info log is logged with a prefix
        // line before the handle is dropped.
        if (compileStatus[0] == 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Compilation\n");
            stringBuilder.append(GLES20.glGetShaderInfoLog(handle));
            String info = stringBuilder.toString();
            Log.e(tag, info);
            handle = 0;
        }

        if (handle == 0) {
            Log.d("Load Program", logMsg);
        } else {
            int vertexHandle = handle;
            compileStatus = new int[1];
            tag = "Load Shader Failed";
            logMsg = "Fragment Shader Failed";
            // 35632 = GL_FRAGMENT_SHADER
            handle = GLES20.glCreateShader(35632);
            GLES20.glShaderSource(handle, fragmentShaderCode);
            GLES20.glCompileShader(handle);
            GLES20.glGetShaderiv(handle, 35713, compileStatus, 0);
            if (compileStatus[0] == 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Compilation\n");
                stringBuilder.append(GLES20.glGetShaderInfoLog(handle));
                String info = stringBuilder.toString();
                Log.e(tag, info);
                // When the fragment shader fails, both shaders are deleted, so nothing from this
                // attempt is kept.
                GLES20.glDeleteShader(handle);
                GLES20.glDeleteShader(vertexHandle);
                handle = 0;
            }

            if (handle == 0) {
                Log.d("Load Program", logMsg);
            } else {
                int[] linkStatus = new int[1];
                int programHandle = GLES20.glCreateProgram();
                GLES20.glAttachShader(programHandle, vertexHandle);
                GLES20.glAttachShader(programHandle, handle);
                GLES20.glLinkProgram(programHandle);
                // 35714 = GL_LINK_STATUS
                GLES20.glGetProgramiv(programHandle, 35714, linkStatus, 0);
                // Once linking succeeds, the program keeps the compiled code, so the shader
                // objects can be deleted; GL frees them when the program itself is deleted.
                if (linkStatus[0] > 0) {
                    GLES20.glDeleteShader(vertexHandle);
                    GLES20.glDeleteShader(handle);
                } else {
                    tag = "Load Program";
                    logMsg = "Linking Failed";
                    Log.d(tag, logMsg);
                    GLES20.glDeleteProgram(programHandle);
                    GLES20.glDeleteShader(vertexHandle);
                    GLES20.glDeleteShader(handle);
                    programHandle = 0;
                }

                handle = programHandle;
            }
        }

        // handle is the linked program, or 0 if any stage failed.
        program = handle;
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
        textureCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        ready = true;
    }

}
