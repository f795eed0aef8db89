/*
 * Writes a bitmap as a PNG named fileName into the VideoMaker folder under the public DCIM
 * directory, creating the folder if needed, and returns the file's absolute path.
 */
package app.editor.rate;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {
    public static final BitmapSaver INSTANCE = new BitmapSaver();

    public final String saveBitmap(Bitmap bitmap, String fileName) {
        FileOutputStream fos = null;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.getAbsolutePath();
        File mypath = new File(path);
        if (!mypath.exists()) {
            mypath.mkdir();
        }
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "VideoMaker");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String path2 = directory.getAbsolutePath();
        File mypath2 = new File(path2, fileName);
        try {
            // A file of the same name is overwritten. If opening or compressing throws, the error
            // is printed and the path is still returned, so the result alone does not show that
            // the file was written; a null bitmap leaves an empty file.
            fos = new FileOutputStream(mypath2);
            if (bitmap != null) {
                // PNG is lossless, so Android ignores the quality value 100 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether or not the write succeeded.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        String absolutePath = mypath2.getAbsolutePath();
        return absolutePath;
    }
}
