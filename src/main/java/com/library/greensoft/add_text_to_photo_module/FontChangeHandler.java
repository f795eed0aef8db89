/*
 * Applies a font picked from the font list. The FontSpec's fontStyle is loaded as a font resource
 * through ResourcesCompat and set on both the fill and outline paints, so the two layers keep
 * matching glyphs. The id is recorded in fontId for the LabelItem built on confirm, and the
 * preview is redrawn.
 */
package com.library.greensoft.add_text_to_photo_module;

import android.content.Context;
import android.graphics.Typeface;

import app.filter.model.FontSpec;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FontChangeHandler extends Lambda implements Function1 {
    public final CreateTextStickerTool editor;

    @Override
    public Object invoke(Object obj) {

        FontSpec fontSpec = (FontSpec) obj;

        CreateTextStickerTool tool = this.editor;
        int fontStyle = fontSpec.fontStyle;
        tool.fontId = fontStyle;
        tool.fontId = fontStyle;
        Context context = tool.getContext();
        Typeface typeface = ResourcesCompat.getFont(context, fontStyle);
        tool.textPaint.setTypeface(typeface);
        tool.strokePaint.setTypeface(typeface);
        tool.updatePreview(tool.stickerText);


        return Unit.INSTANCE;
    }

    public FontChangeHandler(CreateTextStickerTool createTextStickerTool) {
        // Arity 1 matches the single FontSpec argument.
        super(1);
        this.editor = createTextStickerTool;
    }
}
