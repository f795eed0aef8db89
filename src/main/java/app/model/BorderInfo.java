/*
 * Immutable placement record for a border or sticker: its top-left position, size, source uri, a
 * sticker flag and the time span it covers. All eight fields are final, so equals and hashCode
 * give stable results for the life of each instance.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BorderInfo {
    public final int left;
    public final int top;
    @NotNull
    public final String uri;
    public final int width;
    public final int height;
    public final boolean isSticker;
    public final long timeStart;
    public final long timeEnd;

    public BorderInfo(int left, int top, @NotNull String uri, int width, int height, boolean isSticker, long timeStart, long timeEnd) {
        this.left = left;
        this.top = top;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.isSticker = isSticker;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof BorderInfo) {
                BorderInfo that = (BorderInfo)other;
                // Every field takes part, so two borders that differ only in timeEnd are unequal.
                if (this.left == that.left && this.top == that.top && Intrinsics.areEqual(this.uri, that.uri) && this.width == that.width && this.height == that.height && this.isSticker == that.isSticker && this.timeStart == that.timeStart && this.timeEnd == that.timeEnd) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Fields are folded in declaration order, each step multiplying by 31; with left 2 and top
        // 3 the first step gives (2*31+3)*31 = 2015.
        int result = (this.left * 31 + this.top) * 31;
        String uri = this.uri;
        result = (((result + (uri != null ? uri.hashCode() : 0)) * 31 + this.width) * 31 + this.height) * 31;
        result = (result + (this.isSticker ? 1 : 0)) * 31;
        // The two long times are folded to ints by XORing their high and low 32 bits, matching
        // Long.hashCode.
        result = (result + (int) (this.timeStart ^ this.timeStart >>> 32)) * 31;
        return result + (int) (this.timeEnd ^ this.timeEnd >>> 32);
    }

    @NotNull
    public String toString() {
        return "BoderInfo(left=" + this.left + ", top=" + this.top + ", uri=" + this.uri + ", width=" + this.width + ", height=" + this.height + ", isSticker=" + this.isSticker + ", timeStart=" + this.timeStart + ", timeEnd=" + this.timeEnd + ")";
    }
}
