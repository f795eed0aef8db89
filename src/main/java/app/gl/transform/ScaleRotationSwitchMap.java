/*
 * Holds two ordinal-indexed tables. Rotation is numbered ROTATION_90 1, ROTATION_180 2,
 * ROTATION_270 3 and NORMAL 4. ScaleType is numbered CENTER_INSIDE 1, FIT_XY 2 and CENTER_CROP 3.
 * The Rotation numbering differs from RotationSwitchMap's, so a case number is meaningful only
 * against the table it was read from.
 */
package app.gl.transform;

// Ordinal lookup tables for switches over Rotation and TextureTransform.ScaleType.
public final class ScaleRotationSwitchMap {
    public static final int[] $SwitchMap$app$core$editor$gl$transform$Rotation = new int[Rotation.values().length];
    public static final int[] $SwitchMap$app$core$editor$gl$transform$TextureTransform$ScaleType;

    static {
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.ROTATION_90.ordinal()] = 1;
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.ROTATION_180.ordinal()] = 2;
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.ROTATION_270.ordinal()] = 3;
        $SwitchMap$app$core$editor$gl$transform$Rotation[Rotation.NORMAL.ordinal()] = 4;
        // Sized and filled in the static block, which runs when the class is first initialized,
        // before any read of the field.
        $SwitchMap$app$core$editor$gl$transform$TextureTransform$ScaleType = new int[TextureTransform.ScaleType.values().length];
        $SwitchMap$app$core$editor$gl$transform$TextureTransform$ScaleType[TextureTransform.ScaleType.CENTER_INSIDE.ordinal()] = 1;
        $SwitchMap$app$core$editor$gl$transform$TextureTransform$ScaleType[TextureTransform.ScaleType.FIT_XY.ordinal()] = 2;
        $SwitchMap$app$core$editor$gl$transform$TextureTransform$ScaleType[TextureTransform.ScaleType.CENTER_CROP.ordinal()] = 3;
    }
}
