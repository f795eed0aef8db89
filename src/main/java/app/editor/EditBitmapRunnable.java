/*
 * When run, stores a bitmap as the edit screen's edited image through the static setEditedBitmap;
 * a null bitmap leaves the previous edited image in place.
 */
package app.editor;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.EditImageActivity;

public final class EditBitmapRunnable implements Runnable {
   public final Bitmap bitmap;
   public final EditImageActivity owner;

   public EditBitmapRunnable(EditImageActivity owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      Bitmap result = this.bitmap;
      if (result != null) {
         EditImageActivity.setEditedBitmap(this.owner, result);
      }

   }
}
