package app.editor;

import com.fenvovel.videoeditor.EditVideoActivity;

// Posts a PlaybackPositionRunnable to the UI thread for every observed value
public final class DurationObserver implements androidx.lifecycle.Observer<Object> {
  public final EditVideoActivity activity;

  public DurationObserver(EditVideoActivity activity) {
    this.activity = activity;
  }

  /**
   * The observed value is ignored; each emission only schedules a UI-thread update.
   */
  @Override
  public void onChanged(Object t) {
    activity.runOnUiThread(new PlaybackPositionRunnable(this));
  }
}
