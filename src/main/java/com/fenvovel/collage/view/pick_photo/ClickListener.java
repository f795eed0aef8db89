/*
 * Handles clicks for four controls on the photo-picking screen, with the branch chosen by the
 * index passed to the constructor. The owner is always the PickPhotoForCollageActivity and is cast
 * on each click, and initViews assigns indices 0 to 3 to the folder drop-down arrow, the back
 * arrow, the Start button and the selected-panel arrow. Each branch works only through the
 * activity's views, its view model accessor or its own methods. The listener keeps no state of its
 * own.
 */
package com.fenvovel.collage.view.pick_photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;

import app.ui.ActivityNav;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

public final class ClickListener implements View.OnClickListener {
   /**
    * Selects the switch branch, so it must match the order used in
    * PickPhotoForCollageActivity.initViews.
    */
   public final int index;
   /**
    * Stored as Object and cast per branch, so any owner other than the activity fails with
    * ClassCastException on the first click.
    */
   public final Object owner;

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0: {
         PickPhotoForCollageActivity activity = (PickPhotoForCollageActivity)this.owner;
         RecyclerView folderList = (RecyclerView)activity.findViewCached(ViewIds.folderListView);
         Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
         // The folder list's visibility is the toggle state, and the arrow follows it: 180 degrees
         // while the list shows, 0 while it is hidden.
         if(folderList.getVisibility() == View.GONE) {
            RecyclerView shownList = (RecyclerView)activity.findViewCached(ViewIds.folderListView);
            Intrinsics.checkExpressionValueIsNotNull(shownList, "folderListView");
            shownList.setVisibility(View.VISIBLE);
            AppCompatImageView dropDown = (AppCompatImageView)activity.findViewCached(ViewIds.icon_arrow_drop_down);
            Intrinsics.checkExpressionValueIsNotNull(dropDown, "icon_arrow_drop_down");
            dropDown.setRotation(180.0F);
         } else {
            AppCompatImageView dropDown = (AppCompatImageView)activity.findViewCached(ViewIds.icon_arrow_drop_down);
            Intrinsics.checkExpressionValueIsNotNull(dropDown, "icon_arrow_drop_down");
            dropDown.setRotation(0.0F);
            RecyclerView hiddenList = (RecyclerView)activity.findViewCached(ViewIds.folderListView);
            Intrinsics.checkExpressionValueIsNotNull(hiddenList, "folderListView");
            hiddenList.setVisibility(View.GONE);
         }
         break;
      }
      // Goes through the activity's own onBackPressed, so a tap first collapses the expanded panel
      // or hides the folder list before leaving the screen.
      case 1:
         ((PickPhotoForCollageActivity)this.owner).onBackPressed();
         break;
      case 2: {
         PickPhotoForCollageActivity activity = (PickPhotoForCollageActivity)this.owner;
         // With an empty selection only a toast is shown and nothing is sent.
         if(PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(activity).getSelectedImages().size() < 1) {
            String message = activity.getString(R.string.choose_image_first);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.choose_image_first)");
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            break;
         }

         // True when this screen was opened with an earlier selection. In that case the whole list
         // goes back to the caller under "bundle_2" and the screen closes. Otherwise a new collage
         // screen is opened.
         if(activity.getHasPickedPhotos()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(PickPhotoForCollageActivity.Companion.getAddMorePhotoKey(), PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(activity).getSelectedImages());
            intent.putExtra("bundle_2", bundle);
            // -1 is the value of Activity.RESULT_OK.
            activity.setResult(-1, intent);
            activity.finish();
         } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PickPhotoForCollageActivity.Companion.getPhotoPickedExtraKey(), PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(activity).getSelectedImages());
            ActivityNav.open(activity, CollageActivity.class, bundle);
         }
         break;
      }
      case 3:
         PickPhotoForCollageActivity.access$toggleSelectedPanel((PickPhotoForCollageActivity)this.owner);
         break;
      default:
         throw null;
      }

   }

   public ClickListener(int index, Object owner) {
      this.index = index;
      this.owner = owner;
   }
}
