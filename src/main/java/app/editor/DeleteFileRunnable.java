package app.editor;

import h.g.b.b.f.a.yv1;

import java.io.File;

public final class DeleteFileRunnable implements Runnable {
   public final ProgressDoneHandler owner;

   public DeleteFileRunnable(ProgressDoneHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // This runs on its own thread; the result of delete() is ignored.
      String path = yv1.a(this.owner.owner.activity.commandArgs);
      (new File(path)).delete();
   }
}
