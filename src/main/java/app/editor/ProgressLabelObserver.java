/*
 * Shows each observed Integer as a percentage in the editor's tvProgress label, so 42 displays as
 * 42%. A null value shows as null%, and a non-Integer fails the cast.
 */
package app.editor;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.common.GTextView;

public final class ProgressLabelObserver implements androidx.lifecycle.Observer<Object> {
  public final EditVideoActivity activity;

  public ProgressLabelObserver(EditVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    GTextView gTextView = (GTextView)activity.findViewCached(ViewIds.tvProgress);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gTextView, "tvProgress");
    String text = (new StringBuilder()).append((Integer)t).append('%').toString();
    gTextView.setText(text);
  }
}
