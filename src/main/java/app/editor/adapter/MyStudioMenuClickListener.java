/*
 * Shows the options popup for a row, anchored to that row's menu icon. It first records the row's
 * file as the activity's selected media. It then inflates item_my_studio_menu and hands the
 * callback, the item and the popup to FileMenuClickListener, which acts on the chosen option.
 * Nothing happens while the adapter has no listener.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.FileMenuClickListener;
import app.editor.ViewIds;
import app.model.VideoFileInfo;
import com.fenvovel.videoeditor.HomeActivity;
import com.fenvovel.videoeditor.R;

public final class MyStudioMenuClickListener implements View.OnClickListener {
   public final MyStudioAdapter adapter;
   public final View view;
   public final VideoFileInfo item;

   @Override
   public final void onClick(View it) {
      MyStudioAdapter.MyStudioListener listener = this.adapter.listener;
      if (listener != null) {
         // The anchor is looked up in the row view captured at bind time, which places the popup
         // next to that row's icon.
         AppCompatImageView anchor = (AppCompatImageView)this.view.findViewById(ViewIds.icOpenMenu);
         VideoFileInfo item = this.item;
         // The listener must be HomeActivity's VideoItemCallback, or this cast throws.
         HomeActivity.VideoItemCallback studioListener = (HomeActivity.VideoItemCallback)listener;
         // Storing the selection before the popup opens means the activity already holds this file
         // when a menu option is chosen.
         studioListener.activity.setSelectedMedia(item);
         final PopupMenu popupmenu = new PopupMenu(studioListener.activity, anchor);
         popupmenu.getMenuInflater().inflate(R.menu.item_my_studio_menu, popupmenu.getMenu());
         popupmenu.setOnMenuItemClickListener(new FileMenuClickListener(studioListener, item, popupmenu));
         popupmenu.show();
      }

   }

   public MyStudioMenuClickListener(MyStudioAdapter adapter, View view, VideoFileInfo item) {
      this.adapter = adapter;
      this.view = view;
      this.item = item;
   }
}
