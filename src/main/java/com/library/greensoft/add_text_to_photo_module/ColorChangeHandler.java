/*
 * Applies a colour picked from the colour list to the part of the sticker chosen by the editor's
 * current property tab, then redraws the preview. Only FILL_COLOR specs change anything, and only
 * their first colour is used. Every call, whatever the mode, first commits the typed text and
 * switches the editor to preview mode.
 */
package com.library.greensoft.add_text_to_photo_module;

import android.graphics.Color;

import app.filter.model.ColorMode;
import app.filter.model.ColorSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorChangeHandler extends Lambda implements Function1 {
    public final CreateTextStickerTool editor;

    @Override
    public Object invoke(Object obj) {
        ColorSpec colorSpec = (ColorSpec) obj;

        CreateTextStickerTool tool = this.editor;
        // Committing first copies the input field into stickerText, so the redraw at the end uses
        // the latest text.
        tool.showPreviewMode();
        if (colorSpec.mode == ColorMode.FILL_COLOR) {
            String color = (String) colorSpec.colors.get(0);
            CreateTextStickerTool.EditProperty editProperty = tool.editProperty;
            switch (editProperty) {
                case TEXT:
                    // Fully transparent text would be invisible, so it is drawn white instead.
                    if ("#00000000".equals(color)) {
                        color = "#ffffff";
                    }
                    tool.textPaint.setColor(Color.parseColor(color));
                    break;
                case LABEL:
                    tool.labelColor = color;
                    tool.labelPaint.setColor(Color.parseColor(color));
                    break;
                case BORDER:
                    // Choosing transparent for the border also drops the outline to zero width and
                    // moves the slider to 0. For example, a 10 px outline becomes 0 px.
                    if ("#00000000".equals(color)) {
                        tool.strokePaint.setStrokeWidth(0.0f);
                        tool.borderWidth = 0.0f;
                        tool.seekBar.setProgress(0);
                    }
                    tool.strokePaint.setColor(Color.parseColor(color));
                    break;
                default:
                    break;
            }

            tool.updatePreview(tool.stickerText);

        }

        return Unit.INSTANCE;
    }

    public ColorChangeHandler(CreateTextStickerTool createTextStickerTool) {
        super(1);
        this.editor = createTextStickerTool;
    }
}
