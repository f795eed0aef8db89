/*
 * Like VideoBottomBitmapRunnable, but passes its stored bitmap to addTrimPreviewFrame on the
 * base_bottom_video panel instead; because it changes a view, it must also run on the UI thread.
 */
package app.editor;

import android.graphics.Bitmap;

import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

public final class VideoBottomRunnable implements Runnable {
   public final Bitmap bitmap;
   public final com.fenvovel.videoeditor.EditVideoActivity owner;

   public VideoBottomRunnable(com.fenvovel.videoeditor.EditVideoActivity owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      ((BaseBottomVideo)this.owner.findViewCached(ViewIds.base_bottom_video)).addTrimPreviewFrame(this.bitmap);
   }
}
