/*
 * Carries a picked media file's url, thumbnail, folder name and selection flag between Android
 * components as a Parcelable. writeToParcel and the CREATOR's createFromParcel must use the same
 * order, url, thumb, folderName, then one byte for the flag; changing one without the other
 * misreads every field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public class MediaItem implements Parcelable {
    @NotNull
    public String url;
    @NotNull
    public String thumb;
    @NotNull
    public String folderName;

    public boolean isSelected;

    @NotNull
    public final String getThumb() {
        return thumb;
    }

    public MediaItem(@NotNull String url, @NotNull String thumb, @NotNull String folderName, boolean isSelected) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(thumb, "thumb");
        Intrinsics.checkParameterIsNotNull(folderName, "folderName");
        this.url = url;
        this.thumb = thumb;
        this.folderName = folderName;
        this.isSelected = isSelected;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.url);
        parcel.writeString(this.thumb);
        parcel.writeString(this.folderName);
        // The flag is stored as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        parcel.writeByte(isSelected ? (byte)1 : (byte)0);
    }

    public static final class MediaItemCreator implements Parcelable.Creator {
        @NotNull
        public Object createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order;
            // String.valueOf turns a null read into the text "null", which keeps the constructor's
            // non-null checks from throwing.
            return new MediaItem(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readByte() != (byte)0);
        }

        @NotNull
        public Object[] newArray(int size) {
            return new MediaItem[size];
        }

        // the marker is unused
        public MediaItemCreator(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds a MediaItem from a
     * parcel.
     */
    public static final MediaItem.MediaItemCreator CREATOR = new MediaItem.MediaItemCreator(null);
}
