/*
 * When run, passes the held bitmap to the owner's center view; a null bitmap makes the run do
 * nothing.
 */
package app.editor;

import android.graphics.Bitmap;

public final class CenterBitmapRunnable2 implements Runnable {
  public final CenterBitmapOwner owner;
  public final Bitmap bitmap;

  public CenterBitmapRunnable2(CenterBitmapOwner owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    Bitmap centerBitmap = bitmap;
    if (centerBitmap != null) {
      owner.centerView.setBitmapCenterView(centerBitmap);
    }
  }
}
