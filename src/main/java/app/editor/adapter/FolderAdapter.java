/*
 * Lists FolderItem entries as rows with a cover image, the folder name and its item count, and
 * hands a tapped folder to callBack. The cover is the first entry's path, loaded with Glide. Each
 * bind attaches a FolderClickListener, which reaches callBack through the holder's adapter
 * reference. The folders list starts empty.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.model.FolderItem;
import com.bumptech.glide.Glide;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderAdapter extends RecyclerView.Adapter {
   /**
    * getItemCount reads this list's size, so changes to it need a notify call before the list
    * shows them.
    */
   public final ArrayList<FolderItem> folders;
   public final Function1<FolderItem, Unit> callBack;

   public FolderAdapter(Function1<? super FolderItem, Unit> onSelectRecent) {
      super();
      this.callBack = (Function1<FolderItem, Unit>)onSelectRecent;
      this.folders = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FolderAdapter.FolderViewHolder folderHolder = (FolderAdapter.FolderViewHolder)holder;
      FolderItem folder = this.folders.get(position);
      View itemView = folderHolder.itemView;
      // An empty folder skips the cover load, and its image view is cleared.
      if (folder.listItem.size() > 0) {
         // Only the first entry supplies the cover, while the count label below uses the full
         // size.
         Glide.with(itemView.getContext()).load(folder.listItem.get(0).path).into((AppCompatImageView)itemView.findViewById(ViewIds.ivCover));
      } else {
         AppCompatImageView cover = (AppCompatImageView)itemView.findViewById(ViewIds.ivCover);
         // Clearing the Glide request cancels any load started when this recycled view showed
         // another folder, so that image cannot arrive later. Setting null afterwards drops the
         // old picture.
         Glide.with(itemView.getContext()).clear(cover);
         cover.setImageDrawable(null);
      }

      TextView label = (GTextView)itemView.findViewById(ViewIds.tvFolderName);
      label.setText(folder.folderName);
      label = (GTextView)itemView.findViewById(ViewIds.tvNumberCount);
      int count = folder.listItem.size();
      // The count is turned into text first, because passing the int itself to setText would be
      // taken as a string resource id.
      label.setText(String.valueOf(count));
      itemView.setOnClickListener(new FolderClickListener(folderHolder, folder));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent, parent, false);
      return new FolderAdapter.FolderViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.folders.size();
   }

   public final class FolderViewHolder extends RecyclerView.ViewHolder {
       public final FolderAdapter adapter = FolderAdapter.this;
      public FolderViewHolder(View itemView) {
         super(itemView);
      }
   }
}
