/*
 * Maps each FrameShape constant's ordinal to a fixed case number from 1 to 14. Switch code can
 * then branch on those numbers instead of on the enum constants. The array is sized by the enum's
 * constant count and filled once in the static initializer. Any constant not listed here keeps 0.
 */
package app.crop;

import app.model.FrameItemObject;

// Switch indices for the shape types
public final class ShapeTypeMap {

    /**
     * Index with FrameShape.ordinal(); each listed constant reads back its own case number even if
     * the enum's declaration order changes.
     */
    public static final int[] $SwitchMap$app$video$editor$model$Shape$Type = new int[FrameItemObject.FrameShape.values().length];

    static {
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.SQUARE.ordinal()] = 1;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.CIRCLE.ordinal()] = 2;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.ROUND_RECT.ordinal()] = 3;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.HEART.ordinal()] = 4;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.RHOMBUS.ordinal()] = 5;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.STAR.ordinal()] = 6;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.TRIANGLE.ordinal()] = 7;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.INVERT_TRIANGLE.ordinal()] = 8;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.RECT_ONE.ordinal()] = 9;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.RECT_TWO.ordinal()] = 10;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.PENTAGON.ordinal()] = 11;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.HEXAGON.ordinal()] = 12;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.HEXAGON_ONE.ordinal()] = 13;
        $SwitchMap$app$video$editor$model$Shape$Type[FrameItemObject.FrameShape.SIX_START.ordinal()] = 14;
    }
}
