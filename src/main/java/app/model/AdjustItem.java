/*
 * Describes one entry of an adjustment list: a resource id, a label, the AdjustMode it edits and a
 * FilterConfig, plus a mutable selection flag. The constructor takes a Kotlin-style defaults mask,
 * and equals and hashCode compare every field, including isSelected.
 */
package app.model;

import app.filter3.gpu.GpuFilterFactory.FilterConfig;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdjustItem {
    /**
     * adjust Mode
     * @param value: value of adjust mode
     */

    public enum AdjustMode {
        /**
         * NONE starts at 0 and every other mode at 50. value is public and not final, and each
         * enum constant is a single shared instance, so a write to it changes the value for every
         * user of that constant.
         */
        NONE(0),

        LIGHTNESS(50),

        CONSTRAST(50),

        WARMTH(50),

        TINT(50),

        SATURATION(50),

        FADE(50),

        HIGHLIGHT(50),

        SHADOW(50),

        COLOR(50),

        HUE(50),

        VIGNETTE(50),

        SHARPEN(50),

        GRAIN(50);

        public int value;
        AdjustMode(int value) {
            this.value = value;
        }
    }

    public final int res;
    @NotNull
    public final String name;
    @NotNull
    public final AdjustMode mode;
    @NotNull
    public FilterConfig fillter;
    public boolean isSelected;

    public final boolean isSelected() {
        return isSelected;
    }
    /**
     * @param res: resource id
     * @param name: name of adjust Item
     * @param mode: mode of adjust model
     * @param fillter: filter of adjust Item
     * @param isSelected: whether the item is selected
     * @param mask: defaults mask, bit 16 derives isSelected from the mode
     */
    public AdjustItem(int res, @NotNull String name, @NotNull AdjustMode mode, @NotNull FilterConfig fillter, boolean isSelected, int mask) {
        // When bit 16 is set, the passed isSelected is ignored and the item starts selected only
        // for NONE: mode SATURATION gives false and mode NONE gives true.
        if ((mask & 16) != 0) {
            isSelected = mode == AdjustMode.NONE;
        }
        this.res = res;
        this.name = name;
        this.mode = mode;
        this.fillter = fillter;
        this.isSelected = isSelected;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AdjustItem) {
                AdjustItem that = (AdjustItem)other;
                if (this.res == that.res && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.mode, that.mode) && Intrinsics.areEqual(this.fillter, that.fillter) && this.isSelected == that.isSelected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A 31-multiplier chain over the same five fields as equals, so equal items always hash
        // equally; a null field contributes 0.
        int result = this.res * 31;
        String name = this.name;
        int filterHash = 0;
        int hash = (result + (name != null ? name.hashCode() : 0)) * 31;
        AdjustMode mode = this.mode;
        hash = (hash + (mode != null ? mode.hashCode() : 0)) * 31;
        FilterConfig fillter = this.fillter;
        if (fillter != null) {
            filterHash = fillter.hashCode();
        }

        hash = (hash + filterHash) * 31;
        // isSelected is added last without a further multiply, so toggling selection changes the
        // hash by exactly 1.
        int selected = this.isSelected ? 1 : 0;
        return hash + selected;
    }

    @NotNull
    public String toString() {
        return "AdjustItem(res=" + this.res + ", name=" + this.name + ", mode=" + this.mode + ", fillter=" + this.fillter + ", isSelected=" + this.isSelected + ")";
    }
}
