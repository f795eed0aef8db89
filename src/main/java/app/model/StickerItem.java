/*
 * Value object for a sticker placed on a timeline. It holds a path and an id, both required, plus
 * a mutable selection flag, show window and asset flag. equals, hashCode and toString all cover
 * the same six fields in the same order, so two stickers that differ only in isSelected are not
 * equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/*
	Sticker Item
	@param path      | sticker path
	@param id        | sticker id
	@param isSelected| whether it is selected
	@param startTime | start time of sticker show
	@param endTime   | end time of sticker show
	@param isAsset   | whether the sticker is an asset
 */
public final class StickerItem {

    public final String path;
    public final String id;

    public boolean isSelected;

    public long startTime;

    public long endTime;

    public boolean isAsset;

    public StickerItem(String path, String id, boolean isSelected, long startTime, long endTime, boolean isAsset) {
        // checkNotNullParameter throws for a null argument, so a null path stops construction with
        // "path" named in the message.
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            throw null;
        }
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        this.path = path;
        this.id = id;
        this.isSelected = isSelected;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isAsset = isAsset;
    }

    public final String getPath() {
        return path;
    }

    /**
     * Because isSelected and the times are mutable, changing them after an item is stored in a
     * hash set or map changes its equality and hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StickerItem) {
                StickerItem stickerClip = (StickerItem) other;
                if (Intrinsics.areEqual((Object) path, (Object) stickerClip.path) && Intrinsics.areEqual((Object) id, (Object) stickerClip.id) && isSelected == stickerClip.isSelected && startTime == stickerClip.startTime && endTime == stickerClip.endTime && isAsset == stickerClip.isAsset) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields in equals order with a multiplier of 31; each long time is folded by
        // XOR-ing its high and low halves, and isAsset adds 1 at the end when true.
        String String = path;
        int _hashCode = 31 * (String != null ? String.hashCode() : 0);
        String String2 = id;
        return (31 * (31 * (31 * (31 * (_hashCode + (String2 != null ? String2.hashCode() : 0)) + (isSelected ? 1 : 0)) + ((int) (startTime ^ startTime >>> 32))) + ((int) (endTime ^ endTime >>> 32))) + (isAsset ? 1 : 0));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StickerItem(path=");
        stringBuilder.append(path);
        stringBuilder.append(", id=");
        stringBuilder.append(id);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(isSelected);
        stringBuilder.append(", startTime=");
        stringBuilder.append(startTime);
        stringBuilder.append(", endTime=");
        stringBuilder.append(endTime);
        stringBuilder.append(", isAsset=");
        stringBuilder.append(isAsset);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
