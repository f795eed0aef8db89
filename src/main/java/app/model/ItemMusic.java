/*
 * Places a Song on the timeline with start and end times and a selection flag. All four fields are
 * public and mutable and all take part in equals and hashCode, so editing any of them changes both
 * results.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemMusic {

    @NotNull
    public Song songs;
    public boolean isSelected;
    public long startTime;
    public long endTime;

    public ItemMusic(@NotNull Song songs, boolean isSelected, long startTime, long endTime) {

        this.songs = songs;
        this.isSelected = isSelected;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof ItemMusic) {
                ItemMusic that = (ItemMusic)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to
                // Song.equals.
                if (Intrinsics.areEqual(this.songs, that.songs) && this.isSelected == that.isSelected && this.startTime == that.startTime && this.endTime == that.endTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {

        Song songs = this.songs;
        int result = (songs != null ? songs.hashCode() : 0) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        // Each time is folded to an int by XORing its high and low halves; a start of 3000 gives
        // 3000.
        int startHash = (int)(this.startTime ^ this.startTime >>> 32);
        result = (result + startHash) * 31;
        int endHash = (int)(this.endTime ^ this.endTime >>> 32);
        return result + endHash;
    }

    @NotNull
    public String toString() {
        return "ItemMusic(songs=" + this.songs + ", isSelected=" + this.isSelected + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }
}
