package app.editor.adapter;

import android.os.Bundle;
import android.view.View;

import app.model.VideoFileInfo;
import com.fenvovel.videoeditor.HomeActivity;
import com.fenvovel.videoeditor.PreviewActivity;

import h.g.b.b.f.a.yv1;

import java.io.File;

/**
 * Tapping a studio row makes that item the home screen's current item, then opens the preview for
 * it. Nothing happens when the adapter has no listener.
 */
public final class MyStudioItemClickListener implements View.OnClickListener {
   public final MyStudioAdapter adapter;
   public final VideoFileInfo item;

   @Override
   public final void onClick(View it) {
      MyStudioAdapter.MyStudioListener listener = this.adapter.listener;
      if (listener != null) {
         VideoFileInfo item = this.item;
         // The listener must be HomeActivity's StudioItemListener. Any other implementation throws
         // ClassCastException here.
         HomeActivity.StudioItemListener studioListener = (HomeActivity.StudioItemListener)listener;
         studioListener.this$0.setCurrentItem(item);
         VideoFileInfo current;
         // Opens the preview only when the selected file is still on disk.
         if (new File((current = studioListener.this$0.getCurrentItem()) != null ? current.path : null).exists()) {
            Bundle bundle = new Bundle();
            VideoFileInfo selected = studioListener.this$0.getCurrentItem();
            // The path is read back from the home screen's current item, which was just set to
            // this row's item.
            bundle.putString("key_path", selected != null ? selected.path : null);
            bundle.putString("key_save", "");
            yv1.b(studioListener.this$0, new PreviewActivity(), bundle);
         }
      }

   }

   public MyStudioItemClickListener(MyStudioAdapter adapter, VideoFileInfo item) {
      this.adapter = adapter;
      this.item = item;
   }
}
