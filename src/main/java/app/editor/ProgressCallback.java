package app.editor;

import android.os.Bundle;
import android.widget.TextView;

import com.fenvovel.videoeditor.ExportResultHandler;
import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.LoadingView;

import h.e.a.a.g.b;
import h.g.b.b.f.a.yv1;

import java.io.File;

public final class ProgressCallback implements b {
   public final ExportResultHandler owner;
   public final String path;

   public ProgressCallback(ExportResultHandler owner, String path) {
      this.owner = owner;
      this.path = path;
   }

   /**
    * On completion it shows 100, deletes the source file at owner.item.url if it exists, then
    * opens the preview with this.path and finishes.
    */
   @Override
   public void a() {
      // Views are updated only inside runOnUiThread, whichever thread the callback comes from.
      this.owner.activity.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            ((LoadingView)ProgressCallback.this.owner.activity.findViewCached(ViewIds.fl_bezier)).updateProgress(100);
            TextView progressText = (GTextView)ProgressCallback.this.owner.activity.findViewCached(ViewIds.tvProgress);
            progressText.setText("100");
            File source = new File((String)ProgressCallback.this.owner.item.url);
            if (source.exists()) {
               source.delete();
            }

            Bundle bundle = new Bundle();
            bundle.putString("key_path", ProgressCallback.this.path);
            yv1.b(ProgressCallback.this.owner.activity, new PreviewActivity(), bundle);
            ProgressCallback.this.owner.activity.finish();
         }
      });
   }

   @Override
   public void a(final double progress) {
      this.owner.activity.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            LoadingView loadingView = (LoadingView)ProgressCallback.this.owner.activity.findViewCached(ViewIds.fl_bezier);
            // second half of the progress bar: 50..100
            double scale = 50;
            // For example, progress 0.0 gives 50, 0.5 gives 75 and 1.0 gives 100.
            loadingView.updateProgress((int)(progress * scale + scale));
            TextView progressText = (GTextView)ProgressCallback.this.owner.activity.findViewCached(ViewIds.tvProgress);
            // The text truncates before adding 50 and the bar truncates after; both agree for
            // progress at or above 0.
            progressText.setText(String.valueOf((int)(progress * scale) + 50));
         }
      });
   }

   @Override
   public void a(Exception error) {
   }
}
