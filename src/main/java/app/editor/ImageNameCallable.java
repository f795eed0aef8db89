/*
 * Saves the edit screen's current edited bitmap as a PNG through BitmapSaver and returns whatever
 * saveBitmap returns, naming the file from the current time.
 */
package app.editor;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.EditImageActivity;

import app.editor.rate.BitmapSaver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class ImageNameCallable<V> implements Callable {
   public final EditImageActivity owner;

   public ImageNameCallable(EditImageActivity owner) {
      this.owner = owner;
   }

   @Override
   public final Object call() {
      EditImageActivity activity = this.owner;
      BitmapSaver saver = BitmapSaver.INSTANCE;
      Bitmap bitmap = EditImageActivity.getEditedBitmap(activity);
      StringBuilder name = new StringBuilder();
      name.append("image_");
      // Locale.ENGLISH keeps the digits ASCII whatever the device locale; names have one-second
      // resolution, so two saves in the same second get the same name.
      SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH);
      String date = format.format(new Date());
      name.append(date);
      name.append(".png");
      String fileName = name.toString();
      return saver.saveBitmap(bitmap, fileName);
   }
}
