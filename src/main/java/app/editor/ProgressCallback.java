/*
 * Reports a GPUMp4Composer run to the progress screen. Each callback posts its work through
 * runOnUiThread, so views are changed and the screen is finished on the UI thread, whatever thread
 * the composer calls from. Progress fills the upper half of the loading view. Completion deletes
 * the input file and opens the preview of the output. Failure shows a toast and closes the screen.
 */
package app.editor;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.ProgressActivity;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.LoadingView;

import app.ui.ActivityNav;

import java.io.File;

public final class ProgressCallback implements GPUMp4Composer.Listener {
   public final ProgressActivity owner;
   /**
    * Input file of this composition; it is deleted once composing completes.
    */
   public final String sourcePath;
   /**
    * Output path handed to the preview screen.
    */
   public final String path;

   public ProgressCallback(ProgressActivity owner, String sourcePath, String path) {
      this.owner = owner;
      this.sourcePath = sourcePath;
      this.path = path;
   }

   /**
    * On completion it shows 100, deletes the source file at sourcePath if it exists, then
    * opens the preview with this.path and finishes.
    */
   @Override
   public void onCompleted() {
      this.owner.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            ((LoadingView)ProgressCallback.this.owner.findViewCached(ViewIds.fl_bezier)).updateProgress(100);
            TextView progressText = (GTextView)ProgressCallback.this.owner.findViewCached(ViewIds.tvProgress);
            progressText.setText("100");
            File source = new File(ProgressCallback.this.sourcePath);
            if (source.exists()) {
               source.delete();
            }

            Bundle bundle = new Bundle();
            bundle.putString("key_path", ProgressCallback.this.path);
            ActivityNav.open(ProgressCallback.this.owner, PreviewActivity.class, bundle);
            // The progress screen finishes after starting the preview, so going back skips it.
            ProgressCallback.this.owner.finish();
         }
      });
   }

   @Override
   public void onProgress(final double progress) {
      this.owner.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            LoadingView loadingView = (LoadingView)ProgressCallback.this.owner.findViewCached(ViewIds.fl_bezier);
            // second half of the progress bar: 50..100
            double scale = 50;
            // For example, progress 0.5 gives 0.5 * 50 + 50 = 75 for the bar.
            loadingView.updateProgress((int)(progress * scale + scale));
            TextView progressText = (GTextView)ProgressCallback.this.owner.findViewCached(ViewIds.tvProgress);
            // The text truncates before adding 50 and the bar after; for progress at or above 0
            // both give the same integer, and the text carries no % sign.
            progressText.setText(String.valueOf((int)(progress * scale) + 50));
         }
      });
   }

   @Override
   public void onFailed(Exception error) {
      this.owner.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            Toast.makeText(ProgressCallback.this.owner, R.string.composition_failed, Toast.LENGTH_SHORT).show();
            // Finishing here closes the screen without opening the preview, and the input file is
            // not deleted.
            ProgressCallback.this.owner.finish();
         }
      });
   }
}
