/*
 * Finishes loading a bitmap into the edit screen. It hides the cropper's loading indicator, shows
 * the bitmap in the blur backdrop and in the cropper, and zooms in. It then gives the bottom panel
 * the activity and bitmap and picks the panel's canvas labels by comparing aspect ratios. isReady
 * is set last, after every view holds the bitmap.
 */
package app.editor;

import android.graphics.Bitmap;
import com.fenvovel.videoeditor.EditImageActivity;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;
import com.fenvovel.videoeditor.common.CropperView;

public final class CropImageRunnable implements Runnable {
   public final Bitmap bitmap;
   public final EditImageActivity owner;

   public CropImageRunnable(EditImageActivity owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      ((CropperView)this.owner.findViewCached(ViewIds.imgEditor)).hideLoading();
      ((AppCompatImageView)this.owner.findViewCached(ViewIds.imgBlur)).setImageBitmap(this.bitmap);
      ((CropperView)this.owner.findViewCached(ViewIds.imgEditor)).setImageBitmap(this.bitmap);
      ((CropperView)this.owner.findViewCached(ViewIds.imgEditor)).zoomIn();
      ((BaseBottomView)this.owner.findViewCached(ViewIds.bottom_view_edit)).setCallbackAndBitmap(this.owner, this.bitmap);
      // Width over height of the bitmap; viewRatio first serves as a temporary for the bitmap
      // height.
      float bitmapRatio = (float)this.bitmap.getWidth();
      float viewRatio = (float)this.bitmap.getHeight();
      bitmapRatio /= viewRatio;
      CropperView editor = (CropperView)this.owner.findViewCached(ViewIds.imgEditor);
      // For example, a 1200x800 bitmap (1.5) in a 1080x1350 view (0.8) gives wider true; a view of
      // height 0 gives an infinite or NaN ratio, so wider is false.
      viewRatio = (float)editor.getWidth();
      CropperView editorForHeight = (CropperView)this.owner.findViewCached(ViewIds.imgEditor);
      viewRatio /= (float)editorForHeight.getHeight();
      BaseBottomView bottomView = (BaseBottomView)this.owner.findViewCached(ViewIds.bottom_view_edit);
      // true when the bitmap is relatively wider than the editor view
      boolean wider;
      if (bitmapRatio > viewRatio) {
         wider = true;
      } else {
         wider = false;
      }

      bottomView.setCanvasLabels(wider);
      this.owner.isReady = true;
   }
}
