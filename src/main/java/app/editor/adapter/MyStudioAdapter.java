/*
 * Shows saved files as rows with a thumbnail, name, date line and type icon, and routes row taps
 * and menu taps to listener. getItemViewType picks a full row layout when the file exists on disk
 * and a blank spacer layout otherwise. onBindViewHolder checks the disk again and fills in only
 * existing files. Files where isMp4 is true show the date and duration with a play icon; other
 * files show the date alone with an image icon.
 */
package app.editor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;
import app.editor.ViewIds;
import app.model.VideoFileInfo;
import com.bumptech.glide.Glide;
import com.fenvovel.video_filter.custom_view.ImageViewRounded;
import com.fenvovel.videoeditor.R;

import java.io.File;

public final class MyStudioAdapter extends BaseListAdapter {
   /**
    * Set from outside. Both tap handlers cast it to HomeActivity.VideoItemCallback, and they do
    * nothing while it is null.
    */
   public MyStudioAdapter.MyStudioListener listener;

   @Override
   public int getItemViewType(int position) {
      // The layout resource id serves as the view type, so rows for existing files and rows for
      // missing files never share recycled views.
      return (new File(((VideoFileInfo)this.items.get(position)).path)).exists() ? R.layout.item_file_in_my_studio : R.layout.item_blank_100dp;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder viewHolder = (ItemViewHolder)holder;
      View view = viewHolder.itemView;
      VideoFileInfo mediaItem = (VideoFileInfo)this.items.get(position);
      // A missing file leaves a blank, INVISIBLE row that still takes up its space in the list.
      if (!(new File(mediaItem.path)).exists()) {
         view.setVisibility(View.INVISIBLE);
      } else {
         Glide.with(view.getContext()).load(mediaItem.path).into((ImageViewRounded)view.findViewById(ViewIds.thumbImage));
         TextView label = (AppCompatTextView)view.findViewById(ViewIds.nameLabel);
         label.setText(mediaItem.fileName);
         // Both listeners capture this row's item, so a recycled view reports the file it now
         // shows.
         view.setOnClickListener(new MyStudioItemClickListener(this, mediaItem));
         ((AppCompatImageView)view.findViewById(ViewIds.icOpenMenu)).setOnClickListener(new MyStudioMenuClickListener(this, view, mediaItem));
         AppCompatImageView typeIcon;
         Resources resources;
         Drawable typeDrawable;
         // isMp4 decides the time line and the icon. Any other file is treated as an image.
         if (mediaItem.isMp4()) {
            label = (AppCompatTextView)view.findViewById(ViewIds.timeLabel);
            // The date and duration are joined with " - " into one line.
            label.setText(mediaItem.getDate() + " - " + mediaItem.getDuration());
            typeIcon = (AppCompatImageView)view.findViewById(ViewIds.itemTypeIcon);
            Context context = view.getContext();
            resources = context.getResources();
            typeDrawable = resources.getDrawable(R.drawable.ic_play_circle_outline_white_24dp);
         } else {
            label = (AppCompatTextView)view.findViewById(ViewIds.timeLabel);
            label.setText(String.valueOf(mediaItem.getDate()));
            typeIcon = (AppCompatImageView)view.findViewById(ViewIds.itemTypeIcon);
            Context context = view.getContext();
            resources = context.getResources();
            typeDrawable = resources.getDrawable(R.drawable.ic_crop_original_white_24dp);
         }

         // The icon is set once after the branch, using whichever drawable the branch picked.
         typeIcon.setImageDrawable(typeDrawable);
      }

   }

   public interface MyStudioListener {
   }
}
