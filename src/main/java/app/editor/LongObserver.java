package app.editor;

import com.fenvovel.videoeditor.EditVideoActivity;

import u.o.r;

public final class LongObserver<T> implements r {
   public final EditVideoActivity activity;

   public LongObserver(EditVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(Object value) {
      // Values are forwarded to the UI thread; a null value passes the cast unchanged.
      Long position = (Long)value;
      this.activity.runOnUiThread(new LongUpdateRunnable(this, position));
   }
}
