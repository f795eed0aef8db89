package app.editor;

import com.fenvovel.videoeditor.TrimVideoActivity;
import com.fenvovel.videoeditor.common.GTextView;

// Updates the progress percentage in the TextView of the trim video activity
public final class ProgressTextObserver<T> implements u.o.r {
  public final TrimVideoActivity activity;

  public ProgressTextObserver(TrimVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object t) {
    GTextView gTextView = (GTextView)activity.findViewCached(ViewIds.tvProgress);
    z.q.c.h_2.a(gTextView, "tvProgress");
    // 42 shows as "42%"; a null value shows "null%", and a non-Integer value throws on the cast.
    String text = (new StringBuilder()).append((Integer)t).append('%').toString();
    gTextView.setText(text);
  }
}
