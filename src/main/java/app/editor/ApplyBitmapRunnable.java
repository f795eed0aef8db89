/*
 * Holds an edit activity, a sticker view and a bitmap so that running it later passes the bitmap
 * and sticker to EditVideoActivity.applyStickerBitmap.
 */
package app.editor;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.common.StickerView;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyBitmapRunnable implements Runnable {
  public final EditVideoActivity activity;
  public final StickerView sticker;
  public final Bitmap bitmap;

  public ApplyBitmapRunnable(EditVideoActivity activity, StickerView sticker, Bitmap bitmap) {
    this.activity = activity;
    this.sticker = sticker;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    EditVideoActivity editActivity = activity;
    Bitmap appliedBitmap = bitmap;
    // A null bitmap ends the run with a NullPointerException before the sticker is touched; the
    // throw after it is never reached.
    if (appliedBitmap == null) {
      Intrinsics.throwNpe();
      throw null;
    }

    EditVideoActivity.applyStickerBitmap(editActivity, appliedBitmap, sticker);
  }
}
