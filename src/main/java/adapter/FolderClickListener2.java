/*
 * Click listener for one row of ImageInFolderAdapter that passes the ImageInfo it was built with
 * to the adapter's onImageClick callback.
 */
package adapter;

import android.view.View;

import app.icon.model.ImageInfo;

public final class FolderClickListener2 implements View.OnClickListener {
   public final ImageInFolderAdapter owner;
   public final ImageInfo folder;

   @Override
   public final void onClick(View view) {
      this.owner.onImageClick.invoke(this.folder);
   }

   public FolderClickListener2(ImageInFolderAdapter owner, ImageInfo folder) {
      this.owner = owner;
      this.folder = folder;
   }
}
