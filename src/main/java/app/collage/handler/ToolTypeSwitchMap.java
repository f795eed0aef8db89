/*
 * Built once in a static initializer; a switch reads the array at tool.ordinal() and branches on
 * the stored number.
 */
package app.collage.handler;

import app.icon.model.ToolType;

// Maps ToolType ordinals to the case indexes of a switch over ToolType
public final class ToolTypeSwitchMap {
    /**
     * Sized by ToolType.values().length so every ordinal is a valid index; any constant not
     * assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$app$icon$model$ToolType = new int[ToolType.values().length];

    static {
        // Numbers run from 1 to 15 in assignment order, so looking up ToolType.CROP gives 7 and
        // ToolType.TEXT gives 15, whatever their ordinals are.
        $SwitchMap$app$icon$model$ToolType[ToolType.PHOTO.ordinal()] = 1;
        $SwitchMap$app$icon$model$ToolType[ToolType.COLLAGE.ordinal()] = 2;
        $SwitchMap$app$icon$model$ToolType[ToolType.NONE.ordinal()] = 3;
        $SwitchMap$app$icon$model$ToolType[ToolType.CANVAS.ordinal()] = 4;
        $SwitchMap$app$icon$model$ToolType[ToolType.CHANGE_PHOTO.ordinal()] = 5;
        $SwitchMap$app$icon$model$ToolType[ToolType.CHANGE_POSITION.ordinal()] = 6;
        $SwitchMap$app$icon$model$ToolType[ToolType.CROP.ordinal()] = 7;
        $SwitchMap$app$icon$model$ToolType[ToolType.FILTER.ordinal()] = 8;
        $SwitchMap$app$icon$model$ToolType[ToolType.FLIP.ordinal()] = 9;
        $SwitchMap$app$icon$model$ToolType[ToolType.FRAME.ordinal()] = 10;
        $SwitchMap$app$icon$model$ToolType[ToolType.PATTERN.ordinal()] = 11;
        $SwitchMap$app$icon$model$ToolType[ToolType.ROTATE.ordinal()] = 12;
        $SwitchMap$app$icon$model$ToolType[ToolType.SPACE.ordinal()] = 13;
        $SwitchMap$app$icon$model$ToolType[ToolType.STICKER.ordinal()] = 14;
        $SwitchMap$app$icon$model$ToolType[ToolType.TEXT.ordinal()] = 15;
    }
}
