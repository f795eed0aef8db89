/*
 * Holds one picked photo or video entry: its file path, folder, date, type, thumbnail, duration
 * and the selection, flip and trim state that editing screens change. It crosses component
 * boundaries as a Parcelable, where writeToParcel and the creator must handle the same twelve
 * fields in the same order. Two mask-driven helpers build instances with some arguments replaced,
 * one by fixed defaults and one by the source object's values. Equality and hashing cover all
 * twelve fields, so changing selection or trim state makes the object unequal to its earlier
 * copies.
 */
package app.media.picker;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaData implements Parcelable {
    public static final MediaDataCreator CREATOR = new MediaDataCreator(null);
    public boolean isFlipped;
    public boolean isSelected;
    public boolean isTrimmed;
    public long trimDuration;
    public String trimPath;
    public int id;
    public String path;
    public String folderName;
    public long dateModify;
    public int type;
    public String thumb;
    public long duration;
    /**
     * Rebuilds a MediaData from a parcel in exactly the order writeToParcel wrote it; any change
     * to one side must be mirrored on the other.
     */
    public static final class MediaDataCreator implements Creator<MediaData> {
        public MediaDataCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public MediaData createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // String.valueOf turns a null path, folder name or trim path into the text "null",
                // so those fields are never null after unparceling; thumb is read as is and may
                // stay null.
                return new MediaData(parcel.readInt(), String.valueOf(parcel.readString()),
                        String.valueOf(parcel.readString()), parcel.readLong(), parcel.readInt(), parcel.readString(),
                        parcel.readLong(), parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0,
                        String.valueOf(parcel.readString()), parcel.readLong());
            }
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null parcel never yields an object.
            throw null;
        }

        @Override
        public MediaData[] newArray(int i) {
            return new MediaData[i];
        }
    }

    /**
     * path, folderName and trimPath must be non-null; thumb is the only reference field that may
     * be null.
     */
    public MediaData(int id, String path, String folderName, long dateModify, int type, String thumb, long duration,
            boolean isSelected, boolean isFlipped, boolean isTrimmed, String trimPath, long trimDuration) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(trimPath, "trimPath");
        this.id = id;
        this.path = path;
        this.folderName = folderName;
        this.dateModify = dateModify;
        this.type = type;
        this.thumb = thumb;
        this.duration = duration;
        this.isSelected = isSelected;
        this.isFlipped = isFlipped;
        this.isTrimmed = isTrimmed;
        this.trimPath = trimPath;
        this.trimDuration = trimDuration;
    }

    // Each set bit of mask from 0x20 upwards replaces the matching argument with its default value
    public MediaData(int id, String path, String folderName, long dateModify, int type, String thumb, long duration,
            boolean isSelected, boolean isFlipped, boolean isTrimmed, String trimPath, long trimDuration, int mask) {
        // Bits below 0x20 are ignored, so id, path, folderName, dateModify and type always come
        // from the arguments. Example: mask 0x440 gives duration 2000 and an empty trimPath, which
        // also lets a null trimPath argument pass the check in the main constructor.
        this(id, path, folderName, dateModify, type, (mask & 0x20) != 0 ? null : thumb,
                (mask & 0x40) != 0 ? 2000L : duration, (mask & 0x80) != 0 ? false : isSelected,
                (mask & 0x100) != 0 ? false : isFlipped, (mask & 0x200) != 0 ? false : isTrimmed,
                (mask & 0x400) != 0 ? "" : trimPath, (mask & 0x800) != 0 ? 0L : trimDuration);
    }

    public final MediaData copy(int id, String path, String folderName, long dateModify, int type, String thumb,
            long duration, boolean isSelected, boolean isFlipped, boolean isTrimmed, String trimPath,
            long trimDuration) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(trimPath, "trimPath");
        return new MediaData(id, path, folderName, dateModify, type, thumb, duration, isSelected, isFlipped,
                isTrimmed, trimPath, trimDuration);
    }

    // Each set bit of mask keeps the source's value instead of the matching argument
    public static MediaData copyWithDefaults(MediaData source, int id, String path, String folderName,
            long dateModify, int type, String thumb, long duration, boolean isSelected, boolean isFlipped,
            boolean isTrimmed, String trimPath, long trimDuration, int mask) {
        // Example: mask 0xDFF sets every bit except 0x200, so the result equals source except for
        // isTrimmed, which comes from the argument. The null checks in copy run after this
        // selection, so a kept source value passes them.
        return source.copy((mask & 1) != 0 ? source.id : id, (mask & 2) != 0 ? source.path : path,
                (mask & 4) != 0 ? source.folderName : folderName,
                (mask & 8) != 0 ? source.dateModify : dateModify, (mask & 0x10) != 0 ? source.type : type,
                (mask & 0x20) != 0 ? source.thumb : thumb, (mask & 0x40) != 0 ? source.duration : duration,
                (mask & 0x80) != 0 ? source.isSelected : isSelected,
                (mask & 0x100) != 0 ? source.isFlipped : isFlipped,
                (mask & 0x200) != 0 ? source.isTrimmed : isTrimmed,
                (mask & 0x400) != 0 ? source.trimPath : trimPath,
                (mask & 0x800) != 0 ? source.trimDuration : trimDuration);
    }

    /**
     * Type 1 returns false without touching the file. Otherwise the result is true only when the
     * retriever's value for key 16 is exactly "yes"; a missing key or any other text gives false.
     */
    public final boolean hasVideo() {
        if (this.type == 1) {
            return false;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this.path);
            String extractMetadata = mediaMetadataRetriever.extractMetadata(16);
            return extractMetadata != null && Intrinsics.areEqual((Object) extractMetadata, (Object) "yes");
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A null argument throws instead of clearing the trim path.
     */
    public final void setTrimPath(String str) {
        if (str != null) {
            this.trimPath = str;
        } else {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
    }

    public final void setTrimmed(boolean trimmed) {
        isTrimmed = trimmed;
    }

    public final void setTrimDuration(long trimDuration) {
        this.trimDuration = trimDuration;
    }

    /**
     * Trimmed clips report the trimmed length and others the full duration; getDisplayPath picks
     * the file the same way.
     */
    public final long getPlaybackDuration() {
        if (isTrimmed) {
            return this.trimDuration;
        }
        return this.duration;
    }

    public final int getVideoHeight() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read to fill outWidth and outHeight; no pixels are decoded. If the
        // file cannot be decoded, outHeight is -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(this.path).getAbsolutePath(), options);
        return options.outHeight;
    }

    /**
     * Decodes the bounds again on every call, as getVideoHeight does, so fetching both sizes reads
     * the file twice.
     */
    public final int getVideoWidth() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(this.path).getAbsolutePath(), options);
        return options.outWidth;
    }

    public final String getDisplayPath() {
        return isTrimmed ? trimPath : path;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(id);
        parcel.writeString(path);
        parcel.writeString(folderName);
        parcel.writeLong(dateModify);
        parcel.writeInt(type);
        parcel.writeString(thumb);
        parcel.writeLong(duration);
        // Booleans travel as one byte each, 1 for true and 0 for false; the creator treats any
        // nonzero byte as true.
        parcel.writeByte(isSelected ? (byte) 1 : (byte) 0);
        parcel.writeByte(isFlipped ? (byte) 1 : (byte) 0);
        parcel.writeByte(isTrimmed ? (byte) 1 : (byte) 0);
        parcel.writeString(trimPath);
        parcel.writeLong(trimDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Every field takes part, including isSelected, so a list lookup with indexOf fails once
        // the stored entry's selection or trim state differs from the probe.
        if (this != o) {
            if (o instanceof MediaData) {
                MediaData other = (MediaData) o;
                if (id == other.id && Intrinsics.areEqual((Object) path, (Object) other.path)
                        && Intrinsics.areEqual((Object) folderName, (Object) other.folderName) && dateModify == other.dateModify
                        && type == other.type && Intrinsics.areEqual((Object) thumb, (Object) other.thumb)
                        && duration == other.duration && isSelected == other.isSelected
                        && isFlipped == other.isFlipped && isTrimmed == other.isTrimmed
                        && Intrinsics.areEqual((Object) trimPath, (Object) other.trimPath) && trimDuration == other.trimDuration) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the same fields as equals; each long is reduced to an int by
        // xoring its upper and lower 32 bits, and null strings contribute 0.
        int result = id * 31;
        result = (result + (path != null ? path.hashCode() : 0)) * 31;
        result = (result + (folderName != null ? folderName.hashCode() : 0)) * 31;
        result = ((result + (int) (dateModify ^ dateModify >>> 32)) * 31 + type) * 31;
        result = (result + (thumb != null ? thumb.hashCode() : 0)) * 31;
        result = ((result + (int) (duration ^ duration >>> 32)) * 31 + (isSelected ? 1 : 0)) * 31;
        result = (result + (isFlipped ? 1 : 0)) * 31;
        result = (result + (isTrimmed ? 1 : 0)) * 31;
        result = (result + (trimPath != null ? trimPath.hashCode() : 0)) * 31;
        return result + (int) (trimDuration ^ trimDuration >>> 32);
    }

    @Override
    public String toString() {
        return new StringBuilder("MediaData(id=").append(id).append(", path=").append(path).append(", folderName=")
                .append(folderName).append(", dateModify=").append(dateModify).append(", type=").append(type)
                .append(", thumb=").append(thumb).append(", duration=").append(duration).append(", isSelected=")
                .append(isSelected).append(", isflip=").append(isFlipped).append(", isTrim=").append(isTrimmed)
                .append(", trimPath=").append(trimPath).append(", trimDuration=").append(trimDuration).append(")")
                .toString();
    }

}
