/*
 * Holds one picker folder: its name and the MediaItem list it contains. equals and hashCode depend
 * on both, and ArrayList equality works element by element, so both results change whenever the
 * stored list is edited.
 */
package app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All state of library
 * @property folderName : name of library
 * @property listBucket : media items of library
 */
public final class PickFolderItem {
    @NotNull
    public final String folderName;

    public final String getFolderName() {
        return folderName;
    }


    @NotNull
    public final ArrayList<MediaItem> listBucket;

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof PickFolderItem) {
                PickFolderItem that = (PickFolderItem)other;
                if (Intrinsics.areEqual(this.folderName, that.folderName) && Intrinsics.areEqual(this.listBucket, that.listBucket)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String folderName = this.folderName;
        int listHash = 0;
        // The hash is the name's hash times 31 plus the list hash, with 0 for a null part; an
        // empty list adds 1, the hash ArrayList gives when it has no elements.
        int result = (folderName != null ? folderName.hashCode() : 0) * 31;
        ArrayList<MediaItem> listBucket = this.listBucket;
        if (listBucket != null) {
            listHash = listBucket.hashCode();
        }

        result += listHash;
        return result;
    }

    @NotNull
    public String toString() {
        return "PickFolderItem(folderName=" + this.folderName + ", listBucket=" + this.listBucket + ")";
    }
    public PickFolderItem(@NotNull String folderName, @NotNull ArrayList<MediaItem> listBucket) {
        Intrinsics.checkParameterIsNotNull(folderName, "folderName");
        // Null arguments throw before assignment; the list is stored as given, so the caller and
        // this item share it.
        Intrinsics.checkParameterIsNotNull(listBucket, "listBucket");
        this.folderName = folderName;
        this.listBucket = listBucket;
    }
}
