package app.editor;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class PreviewShowRunnable implements Runnable {
   public final Bitmap bitmap;
   public final com.fenvovel.videoeditor.EditVideoActivity owner;

   public PreviewShowRunnable(com.fenvovel.videoeditor.EditVideoActivity owner, Bitmap bitmap) {
      this.owner = owner;
      this.bitmap = bitmap;
   }

   @Override
   public final void run() {
      AppCompatImageView preview = (AppCompatImageView)this.owner.findViewCached(ViewIds.ivPreview);
      // The preview is shown before its bitmap is set, and this must run on the UI thread.
      preview.setVisibility(View.VISIBLE);
      ((AppCompatImageView)this.owner.findViewCached(ViewIds.ivPreview)).setImageBitmap(this.bitmap);
   }
}
