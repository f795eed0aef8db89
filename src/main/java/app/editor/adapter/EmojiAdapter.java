/*
 * Lists emoji images given as URI strings, loads each into its cell with Glide, and reports the
 * tapped path string to callBack. The list comes from the constructor, and setPaths refills it in
 * place. Each bind attaches an EmojiClickListener, which reaches callBack through the holder's
 * adapter reference.
 */
package app.editor.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import com.bumptech.glide.Glide;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmojiAdapter extends RecyclerView.Adapter {
   /**
    * Holds the caller's own list, not a copy. setPaths therefore clears and refills that caller's
    * list too, and passing the same list back to setPaths empties it.
    */
   public ArrayList<String> paths;
   public final Function1<String, Unit> callBack;

   public final void setPaths(ArrayList<String> listEmoji) {
      this.paths.clear();
      this.paths.addAll(listEmoji);
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EmojiAdapter.EmojiViewHolder emojiHolder = (EmojiAdapter.EmojiViewHolder)holder;
      String path = this.paths.get(position);
      View itemView = emojiHolder.itemView;
      AppCompatImageView imageView = (AppCompatImageView)itemView.findViewById(ViewIds.imgEmoji);
      // Glide is given the application instance rather than the row's context, so the load follows
      // the application's lifetime instead of the screen's. The path string is parsed into a Uri
      // before loading.
      Glide.with(VideoApplication.Companion.getInstance()).load(Uri.parse(path)).into(imageView);
      emojiHolder.itemView.setOnClickListener(new EmojiClickListener(emojiHolder, path));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
      return new EmojiAdapter.EmojiViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.paths.size();
   }

   /**
    * The list passed in becomes this adapter's backing list directly.
    */
   public EmojiAdapter(ArrayList<String> listPaths, Function1<? super String, Unit> callBack) {
      super();
      this.paths = listPaths;
      this.callBack = (Function1<String, Unit>)callBack;
   }

   public final class EmojiViewHolder extends RecyclerView.ViewHolder {
      public final EmojiAdapter adapter = EmojiAdapter.this;
      public EmojiViewHolder(View itemView) {
         super(itemView);
      }
   }
}
