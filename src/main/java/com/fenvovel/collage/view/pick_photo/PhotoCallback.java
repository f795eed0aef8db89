/*
 * Acts as the one-argument callback for two photo adapters, with the behaviour chosen by the index
 * given at construction. Index 0 handles a tap on a photo in the folder grid by adding it to the
 * view model's selection, capped at nine. Index 1 handles removal from the selected strip: the
 * photo leaves the view model, and its entry in the folder grid is refreshed. Both branches return
 * Unit and share the selection list held by the activity's view model.
 */
package com.fenvovel.collage.view.pick_photo;

import com.fenvovel.videoeditor.R;

import adapter.ImageInFolderAdapter;
import app.icon.model.ImageInfo;
import app.collage.pickphoto.PickPhotoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.Toast;

public final class PhotoCallback extends Lambda implements Function1 {
   public final int index;
   public final Object owner;

   public PhotoCallback(int index, Object owner) {
      super(1);
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object o) {
      switch(this.index) {
      case 0: {
         ImageInfo image = (ImageInfo)o;
         Intrinsics.checkParameterIsNotNull(image, "it");

         PickPhotoForCollageActivity activity = (PickPhotoForCollageActivity)this.owner;
         // Caps the selection at nine. With 9 already chosen only a toast appears, and with 8 the
         // photo is accepted and the count reaches 9.
         if(PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(activity).getSelectedImages().size() >= 9) {
            String message = activity.getString(R.string.maximum_is_9_images);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.maximum_is_9_images)");
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
         } else {
            // The grid's per-path counter is raised before the model is updated, so the grid marks
            // the photo as picked.
            activity.folderPhotosAdapter.incrementCount(image.path);
            PickPhotoViewModel model = activity.pickPhotoViewModel;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
            }

            model.selectImage(image);
         }
         break;
      }
      case 1: {
         ImageInfo image = (ImageInfo)o;
         Intrinsics.checkParameterIsNotNull(image, "it");

         PickPhotoForCollageActivity activity = (PickPhotoForCollageActivity)this.owner;
         // The model is updated first, and then the grid entry with the same path is found.
         PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(activity).deselectImage(image);
         ImageInFolderAdapter photosAdapter = activity.folderPhotosAdapter;
         String filePath = image.path;
         Intrinsics.checkParameterIsNotNull(filePath, "filePath");
         // Find the deselected photo in the current folder and refresh the list.
         int lastIndex = photosAdapter.items.size() - 1;
         if(lastIndex >= 0) {
            int i = 0;
            while(true) {
               if(Intrinsics.areEqual(photosAdapter.items.get(i).path, filePath)) {
                  // A count at or below zero is set to 0, and a positive count is left unchanged.
                  // Either way the whole grid redraws.
                  if(photosAdapter.items.get(i).count <= 0) {
                     photosAdapter.items.get(i).count = 0;
                  }
                  photosAdapter.notifyDataSetChanged();
                  break;
               }
               // Reaching the last index without a match ends the scan with no redraw.
               if(i == lastIndex) {
                  break;
               }
               i++;
            }
         }
         break;
      }
      default:
         throw null;
      }

      return Unit.INSTANCE;
   }
}
