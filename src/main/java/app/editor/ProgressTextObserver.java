/*
 * Each observed Integer becomes its value plus a percent sign in the trim screen's tvProgress
 * label, the same way the editor's progress label works.
 */
package app.editor;

import com.fenvovel.videoeditor.TrimVideoActivity;
import com.fenvovel.videoeditor.common.GTextView;

// Updates the progress percentage in the TextView of the trim video activity
public final class ProgressTextObserver implements androidx.lifecycle.Observer<Object> {
  public final TrimVideoActivity activity;

  public ProgressTextObserver(TrimVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    GTextView gTextView = (GTextView)activity.findViewCached(ViewIds.tvProgress);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gTextView, "tvProgress");
    // For example, 7 becomes 7%; nothing rounds or bounds the value, so 120 shows as 120%, and
    // null shows as null%.
    String text = (new StringBuilder()).append((Integer)t).append('%').toString();
    gTextView.setText(text);
  }
}
