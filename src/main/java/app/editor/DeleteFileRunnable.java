/*
 * Run on a new thread by ProgressDoneHandler, it deletes the file named by the progress screen's
 * last command argument and ignores whether the delete worked.
 */
package app.editor;

import java.io.File;

public final class DeleteFileRunnable implements Runnable {
   public final ProgressDoneHandler owner;

   public DeleteFileRunnable(ProgressDoneHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      String path = this.owner.owner.commandArgs.get(this.owner.owner.commandArgs.size() - 1);
      (new File(path)).delete();
   }
}
