/*
 * Passes a stored frame to the owner's center view through setBitmapCenterView when run.
 */
package app.editor;

import android.graphics.Bitmap;

public final class CenterBitmapRunnable implements Runnable {
   public final Bitmap bitmap;
   public final CenterBitmapOwner owner;

   public CenterBitmapRunnable(CenterBitmapOwner owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      Bitmap frame = this.bitmap;
      // A null bitmap is skipped, so the center view keeps whatever it showed before.
      if (frame != null) {
         this.owner.centerView.setBitmapCenterView(frame);
      }
   }
}
