/*
 * Models one button of a bottom toolbar: the BottomMode it opens, an icon resource, a label and a
 * selection flag. Only isSelected is mutable, and equals and hashCode include it, so a selected
 * and an unselected entry with the same mode are not equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BottomObject {

    /**
     *Enum class for bottom modes
     */

    public enum BottomMode {
        TRIM,
        CANVAS,
        FILTER,
        ADJUST,
        BACKGROUND,
        CROP,

        STICKER,

        TEXT,

        FRAME,

        FLIP,

        ROTATE,

        MUSIC
    }
    @NotNull
    public final BottomMode mode;
    public final int res;
    @NotNull
    public final String name;
    public boolean isSelected;

    /**
     * @param mask: defaults mask, bit 8 resets isSelected to false
     */
    public BottomObject(@NotNull BottomMode mode, int res, @NotNull String name, boolean isSelected, int mask) {
        // Bit 8 of the defaults mask forces isSelected to false whatever was passed; mask 8 with
        // isSelected true still leaves the field false.
        if ((mask & 8) != 0) {
            isSelected = false;
        }
        // These Kotlin intrinsics throw at once if mode or name is null, before any field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.mode = mode;
        this.res = res;
        this.name = name;
        this.isSelected = isSelected;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof BottomObject) {
                BottomObject that = (BottomObject)other;
                if (Intrinsics.areEqual(this.mode, that.mode) && this.res == that.res && Intrinsics.areEqual(this.name, that.name) && this.isSelected == that.isSelected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        BottomMode mode = this.mode;
        // The mode contributes its enum hashCode, which is identity-based and can differ between
        // process runs, so this hash must not be persisted.
        int result = ((mode != null ? mode.hashCode() : 0) * 31 + this.res) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (this.isSelected ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "BottomObject(mode=" + this.mode + ", res=" + this.res + ", name=" + this.name + ", isSelected=" + this.isSelected + ")";
    }
}
