package app.editor;

import h.g.b.b.f.a.yv1;

import java.io.File;

public final class DeleteTempFileRunnable implements Runnable {
   public final PreviewRef owner;

   public DeleteTempFileRunnable(PreviewRef owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      File file = new File(yv1.a(this.owner.activity.videoPath));
      // The exists check makes a missing file a no-op; delete() failures are ignored.
      if (file.exists()) {
         file.delete();
      }

   }
}
