/*
 * Computes the eight-float vertex and texture coordinate arrays for drawing a video frame as a
 * four-corner quad, taking account of rotation, horizontal and vertical flips, and a scale mode.
 * fillBuffers gets the rotated and flipped texture corners from getTextureCoords and derives a
 * cover scale from the video and preview sizes. It then shrinks the vertex quad for CENTER_INSIDE
 * or pulls the texture corners inward for CENTER_CROP, leaving FIT_XY unchanged. The results are
 * written into the caller's FloatBuffers, which are rewound to position 0.
 */
package app.gl.transform;


import java.nio.FloatBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextureTransform {
    public static final TransformHelper helper = new TransformHelper(null);

    /**
     * Texture corners as (s, t) pairs, one per vertex of VERTEX_COORDS in the same order, with t
     * at 1 for the two bottom vertices and 0 for the two top ones; the rotated tables reorder
     * these corners.
     */
    public static final float[] TEX_NORMAL = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public static final float[] TEX_ROTATION_180 = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};

    public static final float[] TEX_ROTATION_270 = new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    public static final float[] TEX_ROTATION_90 = new float[]{1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};

    /**
     * Quad filling the whole viewport in normalized device coordinates, corners ordered
     * bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] VERTEX_COORDS = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP,
        FIT_XY
    }

    public static final class TransformHelper {
        public TransformHelper(DefaultConstructorMarker marker) {
        }

        public final void fillBuffers(ScaleType scaleType, int videoWidth, int videoHeight, int previewWidth, int previewHeight, int rotation, boolean horizontalFlip, boolean verticalFlip, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
            if (scaleType != null) {
                // fromDegrees throws for any angle other than 0, 90, 180, 270 or 360, before
                // either buffer is touched.
                float[] tex = getTextureCoords(Rotation.Companion.fromDegrees(rotation), horizontalFlip, verticalFlip);
                if (tex != null) {
                    float[] vertex = getVertexCoords();
                    // The larger ratio is kept, which is the scale at which the video covers the
                    // whole preview. For example, a 1920x1080 video in a 1080x1920 preview gives
                    // 0.5625 and about 1.7778, so 1.7778 is used.
                    float defaultScale = ((float) previewWidth) / ((float) videoWidth);
                    float heightScale = ((float) previewHeight) / ((float) videoHeight);
                    if (defaultScale < heightScale) {
                        defaultScale = heightScale;
                    }
                    // Continuing the example, 1920x1080 scaled by 1.7778 becomes 3413x1920, so
                    // scaleTexVertical is 3413/1080, about 3.16, and scaleTexHorizontal is
                    // 1920/1920 = 1.0; because the video covers the preview, both are about 1 or
                    // more.
                    int scaledWidth = Math.round(((float) videoWidth) * defaultScale);
                    int scaledHeight = Math.round(((float) videoHeight) * defaultScale);
                    float scaleTexVertical = ((float) scaledWidth) / ((float) previewWidth);
                    float scaleTexHorizontal = ((float) scaledHeight) / ((float) previewHeight);
                    switch (scaleType) {
                        case CENTER_INSIDE:
                            // Dividing by factors of about 1 or more shrinks the quad inside the
                            // preview. Even entries (x) are divided by scaleTexHorizontal and odd
                            // entries (y) by scaleTexVertical, so in the example y becomes about
                            // ±0.32 and x stays ±1.
                            vertex = new float[]{vertex[0] / scaleTexHorizontal, vertex[1] / scaleTexVertical, vertex[2] / scaleTexHorizontal, vertex[3] / scaleTexVertical, vertex[4] / scaleTexHorizontal, vertex[5] / scaleTexVertical, vertex[6] / scaleTexHorizontal, vertex[7] / scaleTexVertical};
                            break;
                        case CENTER_CROP: {
                            // Crop margins; the axes swap when the frame is rotated by 90 or 270 degrees.
                            float cropX;
                            float cropY;
                            if (Rotation.Companion.fromDegrees(rotation) != Rotation.ROTATION_90
                                    && Rotation.Companion.fromDegrees(rotation) != Rotation.ROTATION_270) {
                                // Each margin is half the excess: a ratio of 3.16 gives (1 -
                                // 1/3.16)/2, about 0.342, cut from each side, and a ratio of 1.0
                                // gives 0, meaning no crop.
                                cropX = (1.0f - (1.0f / scaleTexVertical)) / 2.0f;
                                cropY = (1.0f - (1.0f / scaleTexHorizontal)) / 2.0f;
                            } else {
                                cropX = (1.0f - (1.0f / scaleTexHorizontal)) / 2.0f;
                                cropY = (1.0f - (1.0f / scaleTexVertical)) / 2.0f;
                            }
                            // Each corner's 0 becomes the margin and its 1 becomes 1 minus the
                            // margin; with cropX at 0.342 and no rotation, s spans 0.342 to 0.658.
                            tex = new float[]{scaleTexCoord(tex[0], cropX), scaleTexCoord(tex[1], cropY), scaleTexCoord(tex[2], cropX), scaleTexCoord(tex[3], cropY), scaleTexCoord(tex[4], cropX), scaleTexCoord(tex[5], cropY), scaleTexCoord(tex[6], cropX), scaleTexCoord(tex[7], cropY)};
                            break;
                        }
                        default:
                            break;
                    }
                    // A null buffer is skipped, so a caller can fill only one of the two. clear
                    // resets position and limit without erasing data, put overwrites the first
                    // eight floats and throws BufferOverflowException if fewer remain, and
                    // position(0) rewinds for reading.
                    if (vertexBuffer != null) {
                        vertexBuffer.clear();
                    }
                    if (vertexBuffer != null) {
                        FloatBuffer put = vertexBuffer.put(vertex);
                        if (put != null) {
                            put.position(0);
                        }
                    }
                    if (textureBuffer != null) {
                        textureBuffer.clear();
                    }
                    if (textureBuffer != null) {
                        FloatBuffer put2 = textureBuffer.put(tex);
                        if (put2 != null) {
                            put2.position(0);
                        }
                    }
                } else {
                    // Not reached, because getTextureCoords always returns an array; throwNpe
                    // always throws, and throw null only ends the branch.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Reached only when scaleType is null; the check throws, so throw null is never
                // reached.
                Intrinsics.checkNotNullParameter(scaleType, "scaleType");
                throw null;
            }
        }

        public final float invert(float value) {
            // Flips a 0/1 coordinate: 0 becomes 1 and any other value becomes 0, so it is
            // meaningful only for the 0/1 tables.
            return value == 0.0f ? 1.0f : 0.0f;
        }

        public final float scaleTexCoord(float coord, float relativeScale) {
            // Maps 0 to relativeScale and any other value to 1 - relativeScale; for example, with
            // 0.25, 0 becomes 0.25 and 1 becomes 0.75.
            return coord != 0.0f ? 1 - relativeScale : relativeScale;
        }

        public final float[] getNormalTexture() {
            return TextureTransform.TEX_NORMAL;
        }

        public final float[] getVertexCoords() {
            return TextureTransform.VERTEX_COORDS;
        }

        public final float[] getTextureCoords(Rotation rotation, boolean flipHor, boolean flipVer) {
            float[] textureCoords;
            if (rotation != null) {
                // A null rotation falls back to the unrotated table, the same as NORMAL.
                switch (rotation) {
                    case ROTATION_90:
                        textureCoords = TextureTransform.TEX_ROTATION_90;
                        break;
                    case ROTATION_180:
                        textureCoords = TextureTransform.TEX_ROTATION_180;
                        break;
                    case ROTATION_270:
                        textureCoords = TextureTransform.TEX_ROTATION_270;
                        break;
                    default:
                        textureCoords = TextureTransform.TEX_NORMAL;
                        break;
                }
            } else {
                textureCoords = TextureTransform.TEX_NORMAL;
            }
            // A horizontal flip inverts the s entries at even indices; a new array is built, so
            // the shared static tables are not modified.
            if (flipHor) {
                textureCoords = new float[]{invert(textureCoords[0]), textureCoords[1], invert(textureCoords[2]), textureCoords[3], invert(textureCoords[4]), textureCoords[5], invert(textureCoords[6]), textureCoords[7]};
            }
            // A vertical flip inverts the t entries at odd indices of whatever the horizontal step
            // produced, so both flips together mirror both axes. With neither flip, the shared
            // static array itself is returned, so callers must not write into it.
            return flipVer ? new float[]{textureCoords[0], invert(textureCoords[1]), textureCoords[2], invert(textureCoords[3]), textureCoords[4], invert(textureCoords[5]), textureCoords[6], invert(textureCoords[7])} : textureCoords;
        }
    }
}
