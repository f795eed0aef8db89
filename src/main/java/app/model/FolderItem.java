/*
 * Groups MediaData entries under a folder name. equals and hashCode use both the name and the
 * list, and ArrayList compares and hashes element by element, so two folders are equal only when
 * the names match and the lists hold equal items in the same order.
 */
package app.model;

import java.util.ArrayList;

import app.media.picker.MediaData;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FolderItem {
    @NotNull
    public final String folderName;
    @NotNull
    public final ArrayList<MediaData> listItem;

    public FolderItem(@NotNull String folderName, @NotNull ArrayList<MediaData> listItem) {
        Intrinsics.checkParameterIsNotNull(folderName, "folderName");
        // A null name or list throws here; the list is stored as given, so later edits by the
        // caller show up in this item and change its hash.
        Intrinsics.checkParameterIsNotNull(listItem, "listItem");
        this.folderName = folderName;
        this.listItem = listItem;
    }

    public boolean equals(@Nullable Object other) {

        if (this != other) {
            if (other instanceof FolderItem) {
                FolderItem that = (FolderItem)other;
                if (Intrinsics.areEqual(this.folderName, that.folderName) && Intrinsics.areEqual(this.listItem, that.listItem)) {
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
        int result = (folderName != null ? folderName.hashCode() : 0) * 31;
        ArrayList<MediaData> listItem = this.listItem;
        if (listItem != null) {
            listHash = listItem.hashCode();
        }

        return result + listHash;
    }

    @NotNull
    public String toString() {
        return "FolderItem(folderName=" + this.folderName + ", listItem=" + this.listItem + ")";
    }
}
