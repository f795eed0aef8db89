package app.editor;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.common.GTextView;

public final class ProgressLabelObserver<T> implements u.o.r {
  public final EditVideoActivity activity;

  public ProgressLabelObserver(EditVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object t) {
    GTextView gTextView = (GTextView)activity.findViewCached(ViewIds.tvProgress);
    z.q.c.h_2.a(gTextView, "tvProgress");
    String text = (new StringBuilder()).append((Integer)t).append('%').toString();
    gTextView.setText(text);
  }
}
