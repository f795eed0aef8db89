/*
 * Holds one text overlay as a bitmap with an id, a selection flag and a start and end time, and
 * gives it value equality: equals, hashCode and toString all read the same five fields, so two
 * items with equal fields count as the same item.
 */
package app.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Class addText Item
 * bitmap : Bitmap of the item
 * id : String id
 * isSelected : true or false
 * startTime : start time
 * endTime : end time
 */
public final class AddTextItem {
    @NotNull
    public Bitmap bitmap;

    @NotNull
    public final String id;
    public boolean isSelected;
    public long startTime;
    public long endTime;

    public AddTextItem(@NotNull Bitmap bitmap, @NotNull String id, boolean isSelected, long startTime, long endTime) {
        this.bitmap = bitmap;
        this.id = id;
        this.isSelected = isSelected;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(@Nullable Object other) {

        if (other == this) {
            return true;
        }
        if (other instanceof AddTextItem) {
            AddTextItem that = (AddTextItem)other;
            // isSelected, startTime and endTime are public and mutable and take part here and in
            // hashCode, so an item kept in a hash-based collection has to be removed before those
            // fields are edited.
            return Intrinsics.areEqual(this.bitmap, that.bitmap) && Intrinsics.areEqual(this.id, that.id) && this.isSelected == that.isSelected && this.startTime == that.startTime && this.endTime == that.endTime;
        } else {
            return false;
        }
    }

    public int hashCode() {
        Bitmap bitmap = this.bitmap;
        int result = (bitmap != null ? bitmap.hashCode() : 0) * 31;
        String id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        // Each long time is folded to an int by XORing its upper and lower halves, as
        // Long.hashCode does; for startTime 5 the upper half is 0 and the term is 5.
        result = (result + (int) (this.startTime ^ this.startTime >>> 32)) * 31;
        return result + (int) (this.endTime ^ this.endTime >>> 32);
    }

    @NotNull
    public String toString() {
        return "AddTextItem(bitmap=" + this.bitmap + ", id=" + this.id + ", isSelected=" + this.isSelected + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }
}
