/*
 * Receives playback positions from a lifecycle Observer and forwards each one to a PlaybackTicker
 * on the video editor's UI thread.
 */
package app.editor;

import com.fenvovel.videoeditor.EditVideoActivity;



public final class LongObserver implements androidx.lifecycle.Observer<Object> {
   public final EditVideoActivity activity;

   public LongObserver(EditVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      // The observed value must be a Long; any other type throws here.
      Long position = (Long)value;
      this.activity.runOnUiThread(new PlaybackTicker(this, position));
   }
}
