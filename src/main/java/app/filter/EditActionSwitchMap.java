/*
 * Holds a lookup table from each BottomMode ordinal to a case number from 1 to 6, filled once when
 * the class loads; FLIP gets 1 and TEXT gets 6.
 */
package app.filter;

import app.model.BottomObject;

/**
 * Таблица порядковых номеров для switch по {@link BottomObject.BottomMode}.
 */
public final class EditActionSwitchMap {
    /**
     * Sized by values().length, so every mode has a slot; a mode not listed below keeps 0.
     */
    public static final int[] $SwitchMap$app$video$editor$model$BottomObject$Mode = new int[BottomObject.BottomMode.values().length];

    static {
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.BottomMode.FLIP.ordinal()] = 1;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.BottomMode.ROTATE.ordinal()] = 2;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.BottomMode.STICKER.ordinal()] = 3;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.BottomMode.TRIM.ordinal()] = 4;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.BottomMode.MUSIC.ordinal()] = 5;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.BottomMode.TEXT.ordinal()] = 6;
    }
}
