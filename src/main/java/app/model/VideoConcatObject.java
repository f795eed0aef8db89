/*
 * Describes one video clip for concatenation: its path, size, offset, type, duration, rotation and
 * whether it has audio. Only path is required to be non-null. equals and hashCode cover all nine
 * fields, and rotate and hasAudio can change after construction, which changes both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/*
	Video concatenating object
 */
public final class VideoConcatObject {

    public final String path;

    public final int width;

    public final int height;

    public final int offsetX;

    public final int offsetY;

    public final int type;

    public final int duration;

    public int rotate;

    public boolean hasAudio;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VideoConcatObject) {
                VideoConcatObject videoFileClip = (VideoConcatObject) other;
                // All nine fields must match; path is the only field compared as an object, and
                // the rest compare as primitives.
                if (Intrinsics.areEqual((Object) path, (Object) videoFileClip.path) && width == videoFileClip.width && height == videoFileClip.height && offsetX == videoFileClip.offsetX && offsetY == videoFileClip.offsetY && type == videoFileClip.type && duration == videoFileClip.duration && rotate == videoFileClip.rotate && hasAudio == videoFileClip.hasAudio) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String String = path;
        int _hashCode = 31 * (String != null ? String.hashCode() : 0);
        // Adds each int field in equals order and multiplies by 31 after each addition; hasAudio
        // adds 1 at the end, without a final multiply.
        _hashCode = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (_hashCode + width) + height) + offsetX) + offsetY) + type) + duration) + rotate);
        return _hashCode + (hasAudio ? 1 : 0);

    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoConcatObject(path=");
        stringBuilder.append(path);
        stringBuilder.append(", width=");
        stringBuilder.append(width);
        stringBuilder.append(", height=");
        stringBuilder.append(height);
        // In the output, offsetX and offsetY appear under the labels x and y.
        stringBuilder.append(", x=");
        stringBuilder.append(offsetX);
        stringBuilder.append(", y=");
        stringBuilder.append(offsetY);
        stringBuilder.append(", type=");
        stringBuilder.append(type);
        stringBuilder.append(", duration=");
        stringBuilder.append(duration);
        stringBuilder.append(", rotate=");
        stringBuilder.append(rotate);
        stringBuilder.append(", hasAudio=");
        stringBuilder.append(hasAudio);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public VideoConcatObject(String path, int width, int height, int offsetX, int offsetY, int type, int duration, int rotate, boolean hasAudio) {
        // A null path fails here through checkNotNullParameter; the int fields are stored without
        // range checks.
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }

        this.path = path;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.type = type;
        this.duration = duration;
        this.rotate = rotate;
        this.hasAudio = hasAudio;
    }

}
