/*
 * Turns enum constants into small case numbers for switch dispatch. Each array is indexed by a
 * constant's ordinal() and holds that constant's 1-based case label. All arrays are filled once,
 * when the class is first initialised, and every switch that reads them shares the same contents.
 */
package app.textsticker;

import app.filter.model.ColorMode;
import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;

// Ordinal lookup tables used by switch statements over these enums.
public final class TextStickerSwitchMaps {
    /**
     * Sized from ColorMode.values(), so every ordinal has a slot. FILL_COLOR gets 1 and
     * GRADIENT_COLOR gets 2; any other constant keeps the default 0, which matches no numbered
     * case.
     */
    public static final int[] $SwitchMap$app$textsticker$model$ColorMode = new int[ColorMode.values().length];
    /**
     * Indexed by EditProperty ordinals and assigned in the static block, mapping NONE, TEXT,
     * BORDER, LABEL and OPACITY to 1 through 5.
     */
    public static final int[] $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType;
    /**
     * A separate array object holding the same five mappings.
     */
    public static final int[] $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$;

    static {
        $SwitchMap$app$textsticker$model$ColorMode[ColorMode.FILL_COLOR.ordinal()] = 1;
        $SwitchMap$app$textsticker$model$ColorMode[ColorMode.GRADIENT_COLOR.ordinal()] = 2;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType = new int[CreateTextStickerTool.EditProperty.values().length];
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType[CreateTextStickerTool.EditProperty.NONE.ordinal()] = 1;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType[CreateTextStickerTool.EditProperty.TEXT.ordinal()] = 2;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType[CreateTextStickerTool.EditProperty.BORDER.ordinal()] = 3;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType[CreateTextStickerTool.EditProperty.LABEL.ordinal()] = 4;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType[CreateTextStickerTool.EditProperty.OPACITY.ordinal()] = 5;
        // Example: a sixth EditProperty constant would add a slot to each array, and that slot
        // would stay 0 until a line here assigns it.
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$ = new int[CreateTextStickerTool.EditProperty.values().length];
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$[CreateTextStickerTool.EditProperty.NONE.ordinal()] = 1;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$[CreateTextStickerTool.EditProperty.TEXT.ordinal()] = 2;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$[CreateTextStickerTool.EditProperty.BORDER.ordinal()] = 3;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$[CreateTextStickerTool.EditProperty.LABEL.ordinal()] = 4;
        $SwitchMap$com$library$greensoft$add_text_to_photo_module$CreateTextStickerTool$PropertyType$[CreateTextStickerTool.EditProperty.OPACITY.ordinal()] = 5;
    }
}
