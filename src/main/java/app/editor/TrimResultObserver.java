package app.editor;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fenvovel.videoeditor.TrimVideoActivity;

import app.media.picker.MediaData;
import app.ui.ActivityNav;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Handles the trim result: hides the progress view and, on success, passes the output and its duration on
public final class TrimResultObserver<T> implements Observer<Object> {
  public final TrimVideoActivity activity;

  public TrimResultObserver(TrimVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    Pair result = (Pair)t;
    ConstraintLayout constraintLayout = (ConstraintLayout)activity.findViewCached(ViewIds.constraint_progress);
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "constraint_progress");
    // Progress hides whether or not the trim succeeded.
    constraintLayout.setVisibility(View.GONE);
    // A failed result only hides progress and never leaves the screen.
    if ((Boolean)result.getFirst()) {
      TrimVideoActivity host = activity;
      Bundle bundle = new Bundle();
      bundle.putString("key_output", (String)result.getSecond());
      double duration;
      // Whole mode keeps the trim range; otherwise the part before the cut plus the part after it.
      if (activity.getViewModel().isWholeVideo()) {
        duration = activity.getViewModel().getMediaDuration() - activity.getViewModel().getTrimStart();
      } else {
        double outputHeight = activity.getViewModel().getFirstThird();
        MediaData firstVideo = activity.getViewModel().getMedia();
        // A missing first video throws instead of producing a duration.
        if (firstVideo == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        duration = outputHeight + (firstVideo.duration - activity.getViewModel().getSecondThird());
      }
      bundle.putDouble("key_duration", duration);
      ActivityNav.finishWithResult(host, bundle);
    }
  }
}
