/*
 * Shows MediaItem thumbnails in pick-photo cells and reports a tapped item to callBack. setBuckets
 * replaces the contents and redraws all rows. Each bind loads the thumbnail with Glide and
 * installs a ThrottledClickListener, which reads and writes this adapter's lastClickTime, so one
 * throttle window covers every cell.
 */
package app.editor.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.model.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenvovel.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BucketAdapter extends RecyclerView.Adapter {
   /**
    * The adapter owns this copy. setBuckets refills it in place, so the list instance never
    * changes.
    */
   public final ArrayList<MediaItem> buckets;
   /**
    * Holds the elapsed-realtime millisecond stamp of the last accepted tap, shared by all rows. It
    * starts at 0, so the first tap passes once the device has been up for more than a second.
    */
   public long lastClickTime;
   public final Function1<MediaItem, Unit> callBack;

   public final void setBuckets(List<? extends MediaItem> buckets) {
      this.buckets.clear();
      this.buckets.addAll(buckets);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BucketAdapter.BucketViewHolder bucketHolder = (BucketAdapter.BucketViewHolder)holder;
      MediaItem bucket = this.buckets.get(position);
      View itemView = bucketHolder.itemView;
      // Loading into the row's image view starts a new request for the item now bound, replacing
      // whatever that recycled view loaded before.
      RequestBuilder<Drawable> request = Glide.with(itemView.getContext()).load(bucket.getThumb());
      View targetView = bucketHolder.itemView;
      request.into((AppCompatImageView)targetView.findViewById(ViewIds.img_pick_photo));
      // A fresh listener is made on each bind, so it carries the item this recycled view now
      // shows.
      bucketHolder.itemView.setOnClickListener(new ThrottledClickListener(bucketHolder, bucket));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pick_photo, parent, false);
      return new BucketAdapter.BucketViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.buckets.size();
   }

   public BucketAdapter(Function1<? super MediaItem, Unit> callBack) {
      super();
      this.callBack = (Function1<MediaItem, Unit>)callBack;
      this.buckets = new ArrayList<>();
   }

   public final class BucketViewHolder extends RecyclerView.ViewHolder {
       public final BucketAdapter adapter = BucketAdapter.this;
      public BucketViewHolder(View itemView) {
         super(itemView);
      }
   }
}
