/*
 * Pairs a font name with an int style; a null name throws at construction, while any style value,
 * including negatives, is stored without checks.
 */
package app.filter.model;

import kotlin.jvm.internal.Intrinsics;

public final class FontSpec {

    public final String fontName;
    public final int fontStyle;

    public FontSpec(String fontName, int fontStyle) {
        Intrinsics.checkNotNullParameter(fontName, "fontName");
        this.fontName = fontName;
        this.fontStyle = fontStyle;
    }
}
