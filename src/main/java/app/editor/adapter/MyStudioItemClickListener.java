/*
 * Opens the preview screen for a tapped row. It records the row's file as the activity's selected
 * media, checks that the stored path still exists, and then starts PreviewActivity with that path
 * in a Bundle under key_path. Nothing happens while the adapter has no listener.
 */
package app.editor.adapter;

import android.os.Bundle;
import android.view.View;

import app.model.VideoFileInfo;
import com.fenvovel.videoeditor.HomeActivity;
import com.fenvovel.videoeditor.PreviewActivity;

import app.ui.ActivityNav;

import java.io.File;

public final class MyStudioItemClickListener implements View.OnClickListener {
   public final MyStudioAdapter adapter;
   public final VideoFileInfo item;

   @Override
   public final void onClick(View it) {
      MyStudioAdapter.MyStudioListener listener = this.adapter.listener;
      if (listener != null) {
         VideoFileInfo item = this.item;
         // The listener must be HomeActivity's VideoItemCallback. Any other implementation throws
         // ClassCastException here.
         HomeActivity.VideoItemCallback studioListener = (HomeActivity.VideoItemCallback)listener;
         // The selection is stored before the existence check, so it changes even when the file is
         // gone and no preview opens.
         studioListener.activity.setSelectedMedia(item);
         VideoFileInfo current;
         // Opens the preview only when the selected file is still on disk.
         if (new File((current = studioListener.activity.getSelectedMedia()) != null ? current.path : null).exists()) {
            Bundle bundle = new Bundle();
            // The path is read back from the activity rather than from item, so the preview
            // receives what was just stored.
            VideoFileInfo selected = studioListener.activity.getSelectedMedia();
            bundle.putString("key_path", selected != null ? selected.path : null);
            bundle.putString("key_save", "");
            ActivityNav.open(studioListener.activity, PreviewActivity.class, bundle);
         }
      }

   }

   public MyStudioItemClickListener(MyStudioAdapter adapter, VideoFileInfo item) {
      this.adapter = adapter;
      this.item = item;
   }
}
