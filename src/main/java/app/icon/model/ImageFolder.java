/*
 * Holds a folder name together with the list of ImageInfo entries found in that folder, with value
 * equality, hashing and a readable string.
 */
package app.icon.model;

import app.util.AssetPaths;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageFolder {

    public final String folderName;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list show through.
     * Its size is the count that FolderAdapter displays.
     */
    public final ArrayList<ImageInfo> imageList;

    public ImageFolder(@NotNull String folderName, @NotNull ArrayList<ImageInfo> imageList) {
        if (folderName == null) {
            throw new NullPointerException("folderName");
        }

        else if (imageList == null) {
            throw new NullPointerException("imageList");
        }

        else {
            this.folderName = folderName;
            this.imageList = imageList;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImageFolder) {
                ImageFolder other = (ImageFolder) o;
                // List equality compares elements pairwise. ImageInfo does not override equals, so
                // two folders are equal only when they hold the same ImageInfo objects in the same
                // order.
                if (Intrinsics.areEqual(folderName, other.folderName) && Intrinsics.areEqual(imageList, other.imageList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (folderName != null ? folderName.hashCode() : 0) * 31;
        return result + (imageList != null ? imageList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return AssetPaths.newBuilder("ImageFolder(folderName=").append(folderName).append(", imageList=").append(imageList).append(")")
                .toString();
    }

}
