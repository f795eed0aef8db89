/*
 * Four quarter-turn orientations, with fromDegrees mapping a degree value onto one of them.
 */
package app.gl.transform;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Rotation {
    NORMAL,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Rotation fromDegrees(int rotation) {
            // Accepts exactly 0, 90, 180, 270 and 360, and maps both 0 and 360 to NORMAL. Any
            // other value, such as -90 or 45, throws IllegalStateException, so callers must pass
            // one of these angles.
            if (rotation != 0) {
                if (rotation == 90) {
                    return Rotation.ROTATION_90;
                }
                if (rotation == 180) {
                    return Rotation.ROTATION_180;
                }
                if (rotation == 270) {
                    return Rotation.ROTATION_270;
                }
                if (rotation != 360) {
                    throw new IllegalStateException((rotation + " is an unknown rotation. Needs to be either 0, 90, 180 or 270!"));
                }
            }
            return Rotation.NORMAL;
        }
    }
}
