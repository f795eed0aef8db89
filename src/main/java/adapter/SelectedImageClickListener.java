/*
 * Click listener for a selected image's close icon that passes the ImageInfo it was built with to
 * SelectedImageAdapter's onRemoveClick callback.
 */
package adapter;

import android.view.View;

import app.icon.model.ImageInfo;

public final class SelectedImageClickListener implements View.OnClickListener {
   public final SelectedImageAdapter owner;
   public final ImageInfo image;

   @Override
   public final void onClick(View view) {
      this.owner.onRemoveClick.invoke(this.image);
   }

   public SelectedImageClickListener(SelectedImageAdapter owner, ImageInfo image) {
      this.owner = owner;
      this.image = image;
   }
}
