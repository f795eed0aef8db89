package app.editor;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvovel.videoeditor.TrimVideoActivity;

import app.media.picker.MediaData;
import h.g.b.b.f.a.yv1;

// Handles the trim result: hides the progress view and, on success, passes the output and its duration on
public final class TrimResultObserver<T> implements u.o.r {
  public final TrimVideoActivity activity;

  public TrimResultObserver(TrimVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Object t) {
    z.f result = (z.f)t;
    ConstraintLayout constraintLayout = (ConstraintLayout)activity.findViewCached(ViewIds.constraint_progress);
    z.q.c.h_2.a(constraintLayout, "constraint_progress");
    // 8 is View.GONE; progress hides whether or not the trim succeeded.
    constraintLayout.setVisibility(8);
    // A failed result only hides progress and never leaves the screen.
    if ((Boolean)result.d) {
      TrimVideoActivity host = activity;
      Bundle bundle = new Bundle();
      bundle.putString("key_output", (String)result.e);
      double duration;
      // When getEndTime is true, duration is current media minus position data; otherwise output
      // height plus the first video's length after seek data.
      if (activity.getViewModel().getEndTime()) {
        duration = activity.getViewModel().getCurrentMedia() - activity.getViewModel().getPositionData();
      } else {
        double outputHeight = activity.getViewModel().getOutputHeight();
        MediaData firstVideo = activity.getViewModel().firstVideo();
        // A missing first video throws instead of producing a duration.
        if (firstVideo == null) {
          z.q.c.h_2.a();
          throw null;
        }
        duration = outputHeight + (firstVideo.duration - activity.getViewModel().getSeekData());
      }
      bundle.putDouble("key_duration", duration);
      yv1.a(host, bundle);
    }
  }
}
