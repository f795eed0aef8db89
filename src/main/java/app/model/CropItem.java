/*
 * Describes one crop aspect ratio as a width and height pair with a display name and a selection
 * flag. Two convenience constructors feed the four-argument one: one starts unselected, the other
 * applies a Kotlin-style defaults mask.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CropItem {
    public final int ratioW;
    public final int ratioH;
    @NotNull
    public final String ratioName;
    public boolean isSelected;

    public CropItem(int ratioW, int ratioH, @NotNull String ratioName, boolean isSelected) {
        this.ratioW = ratioW;
        this.ratioH = ratioH;
        this.ratioName = ratioName;
        this.isSelected = isSelected;
    }

    /**
     * @param mask: defaults mask, bit 8 resets isSelected to false
     */
    public CropItem(int ratioW, int ratioH, @NotNull String ratioName) {
        this(ratioW, ratioH, ratioName, false);
    }

    public CropItem(int ratioW, int ratioH, @NotNull String ratioName, boolean isSelected, int mask) {
        // Bit 8 of the mask overrides isSelected with false; mask 0 keeps the passed flag, and
        // mask 8 always yields an unselected item.
        this(ratioW, ratioH, ratioName, (mask & 8) != 0 ? false : isSelected);
    }

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof CropItem) {
                CropItem that = (CropItem)other;
                // ratioName takes part in equality, so two items with the same ratio but different
                // names are unequal.
                if (this.ratioW == that.ratioW && this.ratioH == that.ratioH && Intrinsics.areEqual(this.ratioName, that.ratioName) && this.isSelected == that.isSelected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds ratioW, ratioH, ratioName and isSelected with the 31 multiplier; for 16:9 the
        // first step gives (16*31+9)*31 = 15655.
        int result = (this.ratioW * 31 + this.ratioH) * 31;
        String ratioName = this.ratioName;
        result = (result + (ratioName != null ? ratioName.hashCode() : 0)) * 31;
        return result + (this.isSelected ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "CropItem(ratioW=" + this.ratioW + ", ratioH=" + this.ratioH + ", ratioName=" + this.ratioName + ", isSelected=" + this.isSelected + ")";
    }
}
