/*
 * Sets a bitmap captured at construction as the image of the edit screen's imgBlur view when run;
 * because it changes a view, it must run on the UI thread.
 */
package app.editor;

import android.graphics.Bitmap;
import com.fenvovel.videoeditor.EditImageActivity;

import androidx.appcompat.widget.AppCompatImageView;

public final class BlurBitmapRunnable implements Runnable {
   public final Bitmap bitmap;
   public final EditImageActivity owner;

   public BlurBitmapRunnable(EditImageActivity owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      ((AppCompatImageView)this.owner.findViewCached(ViewIds.imgBlur)).setImageBitmap(this.bitmap);
   }
}
