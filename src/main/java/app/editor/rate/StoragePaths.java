/*
 * Resolves folders under DCIM/VideoMaker, namely the main folder and its hidden .thumb/Trim and
 * .thumb/Image thumbnail folders. Each is created when missing and returned as an absolute path,
 * and deleteRecursively removes file trees. The thumbnail getters call getVideoMakerDir first, so
 * asking for one also creates its parent.
 */
package app.editor.rate;

import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePaths {
    public static final StoragePaths instance = new StoragePaths();

    public final String getTrimThumbDir() {
        File dir = new File(getVideoMakerDir(), ".thumb/Trim/");
        if (!dir.exists()) {
            // mkdirs' result is not checked, so the path comes back even if creation failed.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Children go first because File.delete only removes empty directories. Null, missing or
     * non-writable entries are skipped, and a skipped child makes its parent's delete fail without
     * error.
     */
    public final void deleteRecursively(File file) {
        if (file != null && file.canWrite() && file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    File[] fileArr = listFiles;
                    for (File file2 : fileArr) {
                        deleteRecursively(file2);
                    }
                }
            }
            file.delete();
        }
    }

    public final String getImageThumbDir() {
        // The leading dot keeps the thumbnail folder hidden in listings that skip dot-files.
        File dir = new File(getVideoMakerDir(), ".thumb/Image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String absolutePath = dir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }

    public final String getVideoMakerDir() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        return absolutePath;
    }
}
