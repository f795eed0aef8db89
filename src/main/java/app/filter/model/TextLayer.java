/*
 * Value holder for a text layer's string, four int colors and an optional background Path, with
 * equals, hashCode and toString all covering the same six fields. Because equals and hashCode
 * agree, instances can serve as hash keys, but the fields are public and mutable, so reassigning
 * one while the object sits in a hash set or map changes its hash.
 */
package app.filter.model;

import java.nio.file.Path;

import kotlin.jvm.internal.Intrinsics;

public final class TextLayer {

    public int backgroundColor;
    public Path backgroundPath;
    public int backgroundStrokeColor;
    public String text;
    public int textColor;
    public int textStrokeColor;

    public TextLayer(String text, int textColor, int textStrokeColor, int backgroundColor, int backgroundStrokeColor, Path backgroundPath) {
        // Only text is checked; backgroundPath may be null, and equals and hashCode treat two null
        // paths as equal with a hash contribution of 0.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.textColor = textColor;
        this.textStrokeColor = textStrokeColor;
        this.backgroundColor = backgroundColor;
        this.backgroundStrokeColor = backgroundStrokeColor;
        this.backgroundPath = backgroundPath;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once; otherwise null or any non-TextLayer fails the
        // instanceof test and returns false.
        if (this != obj) {
            if (obj instanceof TextLayer) {
                TextLayer textLayer = (TextLayer) obj;
                // The string and path compare through areEqual, a null-safe equals, while the four
                // colors compare with ==.
                if (Intrinsics.areEqual((Object) this.text, (Object) textLayer.text) && this.textColor == textLayer.textColor && this.textStrokeColor == textLayer.textStrokeColor && this.backgroundColor == textLayer.backgroundColor && this.backgroundStrokeColor == textLayer.backgroundStrokeColor && Intrinsics.areEqual((Object) this.backgroundPath, (Object) textLayer.backgroundPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        // Folds the fields with multiplier 31, text first and path last: with text hash h and
        // colors a, b, c, d the result is ((((h*31+a)*31+b)*31+c)*31+d)*31 plus the path hash, and
        // int overflow wraps silently.
        int hashCode = (((((((((str != null ? str.hashCode() : 0) * 31) + this.textColor) * 31) + this.textStrokeColor) * 31) + this.backgroundColor) * 31) + this.backgroundStrokeColor) * 31;
        Path path = this.backgroundPath;
        return hashCode + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces, for example, TextLayer(text=Hi, textColor=1, textStrokeColor=2,
        // backgroundColor=3, backgroundStrokeColor=4, backgroundPath=null).
        StringBuilder sb = new StringBuilder("TextLayer(text=");
        sb.append(this.text);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", textStrokeColor=");
        sb.append(this.textStrokeColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", backgroundStrokeColor=");
        sb.append(this.backgroundStrokeColor);
        sb.append(", backgroundPath=");
        sb.append(this.backgroundPath);
        sb.append(")");
        return sb.toString();
    }
}
