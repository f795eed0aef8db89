/*
 * Serializable record of one image on storage: its file path and a mutable count, which
 * ImageInFolderAdapter raises and displays.
 */
package app.icon.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ImageInfo implements Serializable {

    public int count;
    public String path;

    /**
     * Both path and folderName must be non-null; otherwise a NullPointerException names the bad
     * argument.
     */
    public ImageInfo(@NotNull String path, String folderName, int count) {
        if (path == null) {
            throw new NullPointerException("path");
        } else if (folderName == null) {
            throw new NullPointerException("folderName");
        } else {
            this.path = path;
            this.count = count;
        }
    }

    public final void setPath(@NotNull String path) {
        if (path == null) {
            throw new NullPointerException("<set-?>");
        } else {
            this.path = path;
        }
    }
}
