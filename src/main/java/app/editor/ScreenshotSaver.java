/*
 * Loads the activity's captured image with its rotation applied and writes it as a full-quality
 * PNG, named from the current time, into the public DCIM/Camera folder. It then broadcasts a
 * media-scan request so the new file gets indexed. An exception while opening or writing the file
 * makes call return null; otherwise it returns an empty string.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.fenvovel.videoeditor.HomeActivity;

import app.template.BitmapTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class ScreenshotSaver<V> implements Callable<Object> {
  public final HomeActivity activity;

  public ScreenshotSaver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call() {
    Bitmap bitmap = BitmapTools.INSTANCE.loadRotatedBitmap(activity.capturedImagePath);

    // Names follow image_yyyy_MM_dd_HH_mm_ss.png at one-second resolution, so two saves in the
    // same second target the same file.
    String name = new StringBuilder("image_").append((new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)).format(new Date())).append(".png").toString();

    Intrinsics.checkNotNullParameter(name, "name");

    File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
    if (!myDir.exists()) {
      // mkdir creates only the last level, Camera, under the DCIM directory.
      myDir.mkdir();
    }

    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/" + name);
    FileOutputStream fileOutputStream = (FileOutputStream)null;

    try {
      fileOutputStream = new FileOutputStream(file);
      // A null bitmap still leaves an empty file behind, which is then broadcast like a saved
      // image.
      if (bitmap != null) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } finally {
      // The stream is closed on every path, including the early null return from the catch.
      if (fileOutputStream != null) {
        try {
          fileOutputStream.close();
        } catch (IOException closeException) {
          closeException.printStackTrace();
        }
      }

    }

    String filePath = file.getAbsolutePath();
    Intrinsics.checkNotNullExpressionValue(filePath, "mypath.absolutePath");
    Intent broadcastIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath)));
    activity.sendBroadcast(broadcastIntent);
    // The return value carries no result; a failed save returns null instead.
    return "";
  }
}
