package app.editor;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.EditImageActivity;

public final class EditBitmapRunnable implements Runnable {
   public final Bitmap bitmap;
   public final EditImageRef owner;

   public EditBitmapRunnable(EditImageRef owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      Bitmap result = this.bitmap;
      // A null bitmap leaves the activity's edited bitmap as it was.
      if (result != null) {
         EditImageActivity.setEditedBitmap(this.owner.activity, result);
      }

   }
}
