/*
 * Song data as a parcelable value with value equality over all nine fields. writeToParcel and
 * SongCreator must write and read the fields in the same order: id, path, duration, name, the two
 * flags, artist and the two times. The non-null checks apply only to id, path and name; artist may
 * be null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/*
	Song data class
 */
public final class Song implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild a Song from a Parcel.
     */
    public static final SongCreator CREATOR = new SongCreator();

    /*
        Song creator for parcelable object
     */
    public static final class SongCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, which matches the order writeToParcel uses.
            // String.valueOf turns a null string into the text "null", so the non-null checks in
            // the constructor pass; artist is passed through unchanged and may stay null.
            return new Song(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()),
                    parcel.readLong(), String.valueOf(parcel.readString()),
                    parcel.readByte() != 0, parcel.readByte() != 0, parcel.readString(), parcel.readLong(),
                    parcel.readLong());
        }

        @Override
        public Object[] newArray(int size) {
            // Used by Parcel to allocate typed arrays of Song.
            return (Song[]) new Song[size];
        }
    }

    public final String songId;

    public String path;

    public long duration;

    public final String name;

    public boolean isSelected;

    public boolean isPlaying;

    public final String artist;

    public long startTime;

    public long endTime;

    /**
     * Null songId, path or name fails at once through checkNotNullParameter; the check for songId
     * reports the name "id".
     */
    public Song(String songId, String path, long duration, String name, boolean isSelected, boolean isPlaying, String artist, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(songId, "id");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        this.songId = songId;
        this.path = path;
        this.duration = duration;
        this.name = name;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.artist = artist;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /*
        Get AlbumArt uri for song
     */
    public final String albumArtUri() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("content://media/external/audio/media/");
        stringBuilder.append(songId);
        stringBuilder.append("/albumart");
        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(songId);
        parcel.writeString(path);
        parcel.writeLong(duration);
        parcel.writeString(name);
        // Each boolean is written as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(isSelected ? (byte) 1 : (byte) 0);
        parcel.writeByte(isPlaying ? (byte) 1 : (byte) 0);
        parcel.writeString(artist);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
    }

    /**
     * Compares all nine fields; Intrinsics.areEqual lets a null artist equal only another null
     * artist.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Song) {
                Song song = (Song) other;
                if (Intrinsics.areEqual(songId, song.songId) && Intrinsics.areEqual(path, song.path) && duration == song.duration && Intrinsics.areEqual(name, song.name) && isSelected == song.isSelected && isPlaying == song.isPlaying && Intrinsics.areEqual(artist, song.artist) && startTime == song.startTime && endTime == song.endTime) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String String = songId;
        // Folds the fields in equals order, multiplying by 31 at each step. Each long is reduced
        // by XOR-ing its high and low 32 bits; for example, duration 4294967301 has high bits 1
        // and low bits 5, which gives 4.
        int _hashCode = 31 * (String != null ? String.hashCode() : 0);
        String String2 = path;
        _hashCode = 31 * (31 * (_hashCode + (String2 != null ? String2.hashCode() : 0)) + ((int) (duration ^ duration >>> 32)));
        String String3 = name;
        _hashCode = 31 * (31 * (31 * (_hashCode + (String3 != null ? String3.hashCode() : 0)) + (isSelected ? 1 : 0)) + (isPlaying ? 1 : 0));
        String String4 = artist;
        return (31 * (31 * (_hashCode + (String4 != null ? String4.hashCode() : 0)) + ((int) (startTime ^ startTime >>> 32))) + ((int) (endTime ^ endTime >>> 32)));
    }

    @Override
    public final String toString() {
        // The songId is labelled "id" in the output.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Song(id=");
        stringBuilder.append(songId);
        stringBuilder.append(", path=");
        stringBuilder.append(path);
        stringBuilder.append(", duration=");
        stringBuilder.append(duration);
        stringBuilder.append(", name=");
        stringBuilder.append(name);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(isSelected);
        stringBuilder.append(", isPlaying=");
        stringBuilder.append(isPlaying);
        stringBuilder.append(", artist=");
        stringBuilder.append(artist);
        stringBuilder.append(", startTime=");
        stringBuilder.append(startTime);
        stringBuilder.append(", endTime=");
        stringBuilder.append(endTime);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
