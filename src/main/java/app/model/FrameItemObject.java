/*
 * Describes one frame shape choice with a selected and an unselected image resource, the
 * FrameShape it applies and a selection flag. With the default mask, NONE starts selected and
 * every other shape starts unselected; equals and hashCode cover all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrameItemObject {
    /**
     * Shape mode of frame
     * __None__ : no frame
     * __SQUARE__, CIRCLE, ROUND_RECT,HEART, RHOMBUS,STAR,TRIANGLE, HEXAGON
     * , INVERT_TRIANGLE, RECT_ONE,RECT_TWO, PENTAGON,HEXAGON_ONE, SIX_START
     *
     * */

    public enum FrameShape {
        NONE,
        SQUARE,
        CIRCLE,
        ROUND_RECT,
        HEART,
        RHOMBUS,
        STAR,
        TRIANGLE,
        HEXAGON,
        INVERT_TRIANGLE,
        RECT_ONE,
        RECT_TWO,
        PENTAGON,
        HEXAGON_ONE,
        SIX_START
    }

    public final int res;
    public final int resUnselect;
    @NotNull
    public final FrameShape mode;
    public boolean isSelected;

    /**
     * @param mask: defaults mask, bit 8 derives isSelected from the mode
     */
    public FrameItemObject(int res, int resUnselect, @NotNull FrameShape mode) {
        // Passing mask 8 makes the false given here irrelevant, because the full constructor
        // recomputes isSelected from the shape.
        this(res, resUnselect, mode, false, 8);
    }

    public FrameItemObject(int res, int resUnselect, @NotNull FrameShape mode, boolean isSelected, int mask) {
        // With bit 8 set, the flag comes only from the mode: FrameShape.NONE yields true and
        // CIRCLE yields false, whatever isSelected was passed.
        if ((mask & 8) != 0) {
            isSelected = mode == FrameShape.NONE;
        }
        this.res = res;
        this.resUnselect = resUnselect;
        this.mode = mode;
        this.isSelected = isSelected;
    }

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof FrameItemObject) {
                FrameItemObject that = (FrameItemObject)other;
                if (this.res == that.res && this.resUnselect == that.resUnselect && Intrinsics.areEqual(this.mode, that.mode) && this.isSelected == that.isSelected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        int result = this.res * 31;
        int resUnselect = this.resUnselect;
        // res and resUnselect are folded first; with res 1 and resUnselect 2 this gives
        // (1*31+2)*31 = 1023 before the mode is added.
        int hash = (result + resUnselect) * 31;
        int modeHash = 0;
        FrameShape mode = this.mode;
        if (mode != null) {
            modeHash = mode.hashCode();
        }

        hash = (hash + modeHash) * 31;
        // isSelected adds 1 without a final multiply, so toggling selection changes the hash by
        // exactly 1.
        hash += this.isSelected ? 1 : 0;
        return hash;
    }

    @NotNull
    public String toString() {

        return "FrameItemObject(res=" + this.res + ", resUnselect=" + this.resUnselect + ", mode=" + this.mode + ", isSelected=" + this.isSelected + ")";
    }
}
