/*
 * Routes a picked photo by the requestCode extra the picker was opened with. Code 1 returns the
 * photo's url as key_result, and code 2 returns it as key_result_add_image_sticker. Any other
 * value, including a missing extra read as -1, opens the image editor with the url under key_path.
 */
package app.editor;

import android.content.Intent;
import android.os.Bundle;

import com.fenvovel.videoeditor.EditImageActivity;
import com.fenvovel.videoeditor.PickPhotoActivity;

import app.model.MediaItem;
import app.ui.ActivityNav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PickResultHandler extends Lambda implements Function1 {
   public final PickPhotoActivity owner;

   public PickResultHandler(PickPhotoActivity owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      MediaItem item = (MediaItem)arg;
      Intent intent;
      String url;
      String key;
      if (this.owner.getIntent().getIntExtra("requestCode", -1) == 1) {
         intent = new Intent();
         url = item.url;
         key = "key_result";
         intent.putExtra(key, url);
         // -1 is the value of Activity.RESULT_OK.
         this.owner.setResult(-1, intent);
         this.owner.finish();
      } else if (this.owner.getIntent().getIntExtra("requestCode", -1) != 2) {
         PickPhotoActivity activity = this.owner;
         Bundle bundle = new Bundle();
         bundle.putString("key_path", item.url);
         // This path leaves the picker open, unlike the two result paths, which finish it.
         ActivityNav.open(activity, EditImageActivity.class, bundle);
      } else {
         intent = new Intent();
         url = item.url;
         key = "key_result_add_image_sticker";
         intent.putExtra(key, url);
         this.owner.setResult(-1, intent);
         this.owner.finish();
      }

      return Unit.INSTANCE;
   }
}
