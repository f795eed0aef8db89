package app.editor;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.EditVideoActivity;

public final class ApplyBitmapRunnable implements Runnable {
  public final BitmapApplier owner;
  public final Bitmap bitmap;

  public ApplyBitmapRunnable(BitmapApplier owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    BitmapApplier applier = owner;
    EditVideoActivity editActivity = applier.activity;
    Bitmap appliedBitmap = bitmap;
    // A null bitmap throws before applyStickerBitmap runs, so no sticker is applied without an
    // image.
    if (appliedBitmap == null) {
      z.q.c.h_2.a();
      throw null;
    }

    EditVideoActivity.applyStickerBitmap(editActivity, appliedBitmap, applier.stickerText);
  }
}
