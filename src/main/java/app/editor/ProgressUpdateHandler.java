package app.editor;

import android.widget.TextView;

import com.fenvovel.videoeditor.ProgressActivity;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.LoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdateHandler extends Lambda implements Function1 {
   public final ProgressActivityRef owner;

   public ProgressUpdateHandler(ProgressActivityRef owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      // The shown value is getProgressStart * percent / 100 + progressRange; for example, 50, 33
      // and 50 give 66.5, which truncates to 66 for both the text and the bar.
      int percent = ((Number)arg).intValue();
      TextView progressText = (GTextView)this.owner.activity.findViewCached(ViewIds.tvProgress);
      progressText.setText(String.valueOf((int)(ProgressActivity.getProgressStart(this.owner.activity) * percent / 100.0F + this.owner.activity.progressRange)) + "%");
      ((LoadingView)this.owner.activity.findViewCached(ViewIds.fl_bezier)).updateProgress((int)(ProgressActivity.getProgressStart(this.owner.activity) * percent / 100.0F + this.owner.activity.progressRange));
      return Unit.INSTANCE;
   }
}
