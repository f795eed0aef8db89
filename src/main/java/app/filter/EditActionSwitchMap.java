package app.filter;

import app.model.BottomObject;

/**
 * Таблица порядковых номеров для switch по {@link BottomObject.Mode}.
 */
public final class EditActionSwitchMap {
    /**
     * Indexed by Mode ordinal and sized from values(), so every constant has a slot. A mode not
     * listed here keeps the value 0.
     */
    public static final int[] $SwitchMap$app$video$editor$model$BottomObject$Mode = new int[BottomObject.Mode.values().length];

    static {
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.Mode.FLIP.ordinal()] = 1;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.Mode.ROTATE.ordinal()] = 2;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.Mode.STICKER.ordinal()] = 3;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.Mode.TRIM.ordinal()] = 4;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.Mode.MUSIC.ordinal()] = 5;
        $SwitchMap$app$video$editor$model$BottomObject$Mode[BottomObject.Mode.TEXT.ordinal()] = 6;
    }
}
