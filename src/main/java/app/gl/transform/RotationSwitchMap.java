/*
 * Maps each Rotation ordinal to a case number, from NORMAL 1 through ROTATION_270 4; the array
 * length comes from values(), so every constant's ordinal is in range.
 */
package app.gl.transform;

// Ordinal lookup table for switches over Rotation.
public final class RotationSwitchMap {
    public static final int[] $SwitchMap$app$core$editor$gl$transform$Rotation = new int[Rotation.values().length];

    static {
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.NORMAL.ordinal()] = 1;
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.ROTATION_90.ordinal()] = 2;
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.ROTATION_180.ordinal()] = 3;
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.ROTATION_270.ordinal()] = 4;
    }
}
