/*
 * Mutable label record whose public fields are set once by the constructor and can be reassigned
 * afterward with no checks; labelColor is a String while textColor and backgroundColor are ints.
 */
package app.filter.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class LabelItem {

    public Bitmap bitmap;
    public int iconResId;
    public float iconScale;
    public String id;
    public String labelColor;
    public int position;
    public String text;
    public int textColor;
    public int backgroundColor;

    public LabelItem(String id, Bitmap bitmap, String text, int textColor, int backgroundColor, float iconScale, String labelColor, int iconResId, int position) {
        // Null checks run in the order id, bitmap, text, labelColor, so when several are null the
        // NullPointerException names the first one, and no field is written until all four pass;
        // the numeric arguments are stored unvalidated.
        if (id == null) {
            Intrinsics.throwJavaNpe("id");
            throw null;
        } else if (bitmap == null) {
            Intrinsics.throwJavaNpe("bitmap");
            throw null;
        } else if (text == null) {
            Intrinsics.throwJavaNpe("text");
            throw null;
        } else if (labelColor != null) {
            this.id = id;
            this.bitmap = bitmap;
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.iconScale = iconScale;
            this.labelColor = labelColor;
            this.iconResId = iconResId;
            this.position = position;
        } else {
            Intrinsics.throwJavaNpe("labelColor");
            throw null;
        }
    }
}
