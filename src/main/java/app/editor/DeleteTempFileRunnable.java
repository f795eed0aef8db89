/*
 * Deletes the file named by the owner's last command argument if that file exists; an empty
 * argument list makes get(-1) fail.
 */
package app.editor;

import com.fenvovel.videoeditor.ProgressActivity;

import java.io.File;

public final class DeleteTempFileRunnable implements Runnable {
   public final ProgressActivity owner;

   public DeleteTempFileRunnable(ProgressActivity owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      File file = new File(this.owner.commandArgs.get(this.owner.commandArgs.size() - 1));
      if (file.exists()) {
         file.delete();
      }

   }
}
