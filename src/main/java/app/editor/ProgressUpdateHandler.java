/*
 * Maps a percent reported by one processing step onto the overall progress display, writing the
 * same value to the progress text, with a % sign, and to the loading view.
 */
package app.editor;

import android.widget.TextView;

import com.fenvovel.videoeditor.ProgressActivity;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.LoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdateHandler extends Lambda implements Function1 {
   public final ProgressActivity owner;

   public ProgressUpdateHandler(ProgressActivity owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      // The shown value is progressStart * percent / 100 + progressRange; for example, 50, 33
      // and 50 give 66.5, which truncates to 66 for both the text and the bar.
      int percent = ((Number)arg).intValue();
      TextView progressText = (GTextView)this.owner.findViewCached(ViewIds.tvProgress);
      // progressStart scales the step's percent and progressRange offsets it, so this step covers
      // the range from progressRange up to progressRange + progressStart.
      progressText.setText(String.valueOf((int)(this.owner.progressStart * percent / 100.0F + this.owner.progressRange)) + "%");
      ((LoadingView)this.owner.findViewCached(ViewIds.fl_bezier)).updateProgress((int)(this.owner.progressStart * percent / 100.0F + this.owner.progressRange));
      return Unit.INSTANCE;
   }
}
