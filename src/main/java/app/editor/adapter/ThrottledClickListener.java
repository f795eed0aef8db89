/*
 * Debounces taps on media cells: a tap reaches the BucketAdapter's callBack only if at least one
 * second has passed since the last accepted tap anywhere in that adapter.
 */
package app.editor.adapter;

import android.os.SystemClock;
import android.view.View;

import app.model.MediaItem;

public final class ThrottledClickListener implements View.OnClickListener {
   public final BucketAdapter.BucketViewHolder holder;
   public final MediaItem bucket;

   @Override
   public final void onClick(View it) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      BucketAdapter adapter = this.holder.adapter;
      // Ignore clicks that come within a second of the last one.
      if (elapsedRealtime - adapter.lastClickTime < 1000L) {
         return;
      }
      // The stamp is stored before the callback runs, so taps made while the callback is still
      // working are measured from this one.
      adapter.lastClickTime = SystemClock.elapsedRealtime();
      this.holder.adapter.callBack.invoke(this.bucket);
   }

   public ThrottledClickListener(BucketAdapter.BucketViewHolder holder, MediaItem bucket) {
      this.holder = holder;
      this.bucket = bucket;
   }
}
