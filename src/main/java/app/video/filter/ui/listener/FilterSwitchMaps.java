/*
 * Static lookup tables that turn an enum constant's ordinal into the case number a switch tests,
 * all filled once in the static initializer. Each array is sized by values().length, so a constant
 * given no entry reads 0, which matches no numbered case.
 */
package app.video.filter.ui.listener;

import app.video.filter.FilterType;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

// Ordinal lookup tables for switches over FilterType and FilterVideoActivity.EditMode.
public final class FilterSwitchMaps {
    /**
     * Maps the listed FilterType constants to 1 through 10 in listing order. For example, the slot
     * at FilterType.HUE.ordinal() holds 8 and the slot for NONE holds 10.
     */
    public static final int[] $SwitchMap$app$video$filter$model$AdjustType = new int[FilterType.values().length];
    /**
     * Filled in the static block: EFFECT reads 1, FILTER 2 and ADJUST 3.
     */
    public static final int[] $SwitchMap$com$fenvovel$video_filter$ui$filter_video$FilterVideoActivity$EditMode;
    /**
     * Holds exactly the same numbers as the first FilterType table. Any switch that reads either
     * table gets the same case for each constant.
     */
    public static final int[] $SwitchMap$app$video$filter$model$AdjustType$;

    static {
        // Indexing by ordinal() keeps each constant's case number fixed even if the enum constants
        // are reordered. Adding or removing constants only changes the array length.
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.BRIGHTNESS.ordinal()] = 1;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.CONTRAST.ordinal()] = 2;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.WARMTH.ordinal()] = 3;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.SATURATION.ordinal()] = 4;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.FADE.ordinal()] = 5;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.SHADOW.ordinal()] = 6;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.HIGHLIGHT.ordinal()] = 7;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.HUE.ordinal()] = 8;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.SHARPEN.ordinal()] = 9;
        $SwitchMap$app$video$filter$model$AdjustType[FilterType.NONE.ordinal()] = 10;
        // Declared without an initializer, so this assignment is the only place the EditMode table
        // gets its size.
        $SwitchMap$com$fenvovel$video_filter$ui$filter_video$FilterVideoActivity$EditMode = new int[FilterVideoActivity.EditMode.values().length];
        $SwitchMap$com$fenvovel$video_filter$ui$filter_video$FilterVideoActivity$EditMode[FilterVideoActivity.EditMode.EFFECT.ordinal()] = 1;
        $SwitchMap$com$fenvovel$video_filter$ui$filter_video$FilterVideoActivity$EditMode[FilterVideoActivity.EditMode.FILTER.ordinal()] = 2;
        $SwitchMap$com$fenvovel$video_filter$ui$filter_video$FilterVideoActivity$EditMode[FilterVideoActivity.EditMode.ADJUST.ordinal()] = 3;
        $SwitchMap$app$video$filter$model$AdjustType$ = new int[FilterType.values().length];
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.BRIGHTNESS.ordinal()] = 1;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.CONTRAST.ordinal()] = 2;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.WARMTH.ordinal()] = 3;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.SATURATION.ordinal()] = 4;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.FADE.ordinal()] = 5;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.SHADOW.ordinal()] = 6;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.HIGHLIGHT.ordinal()] = 7;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.HUE.ordinal()] = 8;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.SHARPEN.ordinal()] = 9;
        $SwitchMap$app$video$filter$model$AdjustType$[FilterType.NONE.ordinal()] = 10;
    }

    public FilterSwitchMaps() {
    }
}
