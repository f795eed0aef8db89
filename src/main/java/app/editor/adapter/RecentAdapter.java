/*
 * Lists PickFolderItem groups as rows showing a cover, the folder name and how many entries the
 * group holds, and hands a tapped group to callBack. The cover is the thumbnail of the group's
 * first entry, loaded with Glide. The adapter uses the item_recent row layout, the same one
 * FolderAdapter uses, and starts with an empty buckets list. Each bind attaches a
 * RecentClickListener, which reaches callBack through the holder's adapter reference.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.model.PickFolderItem;
import com.bumptech.glide.Glide;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentAdapter extends RecyclerView.Adapter {
   /**
    * getItemCount reads this list, so additions need a notify call before rows appear.
    */
   public final ArrayList<PickFolderItem> buckets;
   public final Function1<PickFolderItem, Unit> callBack;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RecentAdapter.RecentViewHolder recentHolder = (RecentAdapter.RecentViewHolder)holder;
      PickFolderItem item = this.buckets.get(position);
      View itemView = recentHolder.itemView;
      // For an empty group no load starts, and the cover view keeps whatever it last showed.
      if (item.listBucket.size() > 0) {
         Glide.with(itemView.getContext()).load(item.listBucket.get(0).getThumb()).into((AppCompatImageView)itemView.findViewById(ViewIds.ivCover));
      }

      TextView label = (GTextView)itemView.findViewById(ViewIds.tvFolderName);
      label.setText(item.getFolderName());
      label = (GTextView)itemView.findViewById(ViewIds.tvNumberCount);
      int count = item.listBucket.size();
      // The int goes through String.valueOf because setText(int) would look it up as a string
      // resource id.
      label.setText(String.valueOf(count));
      // A new listener is made on each bind, so a recycled row reports the group it now shows.
      itemView.setOnClickListener(new RecentClickListener(recentHolder, item));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent, parent, false);
      return new RecentAdapter.RecentViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.buckets.size();
   }

   public RecentAdapter(Function1<? super PickFolderItem, Unit> onSelectRecent) {
      super();
      this.callBack = (Function1<PickFolderItem, Unit>)onSelectRecent;
      this.buckets = new ArrayList<>();
   }

   public final class RecentViewHolder extends RecyclerView.ViewHolder {
       public final RecentAdapter adapter = RecentAdapter.this;
      public RecentViewHolder(View itemView) {
         super(itemView);
      }
   }
}
