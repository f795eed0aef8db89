/*
 * Hands a bitmap captured at construction to the edit screen's bottom_view_edit panel through
 * applyBlurPreviews when run; because it changes a view, it must run on the UI thread.
 */
package app.editor;

import android.graphics.Bitmap;
import com.fenvovel.videoeditor.EditImageActivity;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;

public final class BottomBitmapRunnable implements Runnable {
   public final Bitmap bitmap;
   public final EditImageActivity owner;

   public BottomBitmapRunnable(EditImageActivity owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      ((BaseBottomView)this.owner.findViewCached(ViewIds.bottom_view_edit)).applyBlurPreviews(this.bitmap);
   }
}
