package app.crop;

import app.video.editor.model.Shape;

// Switch indices for the shape types
public final class ShapeTypeMap {

    /**
     * Maps each Shape.Type ordinal to a case number from 1 to 14 for switch statements. An ordinal
     * left out stays 0 and matches no case. Sizing by values().length keeps every ordinal in
     * range.
     */
    public static final int[] $SwitchMap$app$video$editor$model$Shape$Type = new int[Shape.Type.values().length];

    static {
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.SQUARE.ordinal()] = 1;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.CIRCLE.ordinal()] = 2;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.ROUND_RECT.ordinal()] = 3;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.HEART.ordinal()] = 4;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.RHOMBUS.ordinal()] = 5;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.STAR.ordinal()] = 6;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.TRIANGLE.ordinal()] = 7;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.INVERT_TRIANGLE.ordinal()] = 8;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.RECT_ONE.ordinal()] = 9;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.RECT_TWO.ordinal()] = 10;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.PENTAGON.ordinal()] = 11;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.HEXAGON.ordinal()] = 12;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.HEXAGON_ONE.ordinal()] = 13;
        $SwitchMap$app$video$editor$model$Shape$Type[Shape.Type.SIX_START.ordinal()] = 14;
    }
}
