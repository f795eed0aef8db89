/*
 * Lets the user browse photo folders, pick up to nine images and pass them on to the collage
 * screen. The constructor builds the folder, folder-photo and selected-photo adapters, whose
 * callbacks route back into this activity. initData attaches the lists, obtains the
 * PickPhotoViewModel, restores any earlier selection, observes folders and selected images, and
 * then starts folder loading. The view model's selected-image list is the shared state read by the
 * Start button, the done action and PhotoCallback. Because every reader of pickPhotoViewModel
 * checks it, any callback that runs before initData assigns it throws an uninitialized-property
 * exception.
 */
package com.fenvovel.collage.view.pick_photo;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.R;

import adapter.BaseListAdapter;
import adapter.FolderAdapter;
import adapter.ImageInFolderAdapter;
import adapter.SelectedImageAdapter;
import app.icon.model.ImageFolder;
import app.icon.model.ImageInfo;
import app.collage.pickphoto.PickPhotoViewModel;
import app.collage.pickphoto.PickedFoldersObserver;
import app.collage.pickphoto.PickedImagesObserver;
import app.editor.ViewIds;
import app.ui.BaseActivity;

import app.ui.ActivityNav;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

public final class PickPhotoForCollageActivity extends BaseActivity {
   public static final Companion Companion = new Companion(null);
   /**
    * Tapping a folder makes it current, shows its photos in the grid and closes the folder list.
    */
   public final FolderAdapter folderAdapter;
   /**
    * The three-column grid of the current folder's photos. Taps go to PhotoCallback index 0, and
    * per-path counts mark the picked photos.
    */
   public final ImageInFolderAdapter folderPhotosAdapter;
   /**
    * Set only in initData when an earlier selection arrives in the "bundle" extra. It decides
    * whether Start returns a result or opens a new collage screen.
    */
   public boolean hasPickedPhotos;
   /**
    * True while the selected panel is expanded into a grid. toggleSelectedPanel reads it before
    * flipping it.
    */
   public boolean expanded;
   /**
    * Receives a copy of the restored selection in initData.
    */
   public final ArrayList<ImageInfo> selectedPhotos;
   /**
    * The strip of chosen photos. Removals go to PhotoCallback index 1.
    */
   public final SelectedImageAdapter selectedPhotosAdapter;
   /**
    * Null until initData assigns it, which is why every read is preceded by a null check.
    */
   public PickPhotoViewModel pickPhotoViewModel;
   /**
    * Created on first use by findViewCached and maps each view id to its view.
    */
   public HashMap<Integer, View> viewCache;

   public final boolean getHasPickedPhotos() {
      return this.hasPickedPhotos;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_pick_photo_for_collage;
   }

   @Override
   public boolean isAdEnabled() {
      return true;
   }

   @Override
   public boolean shouldShowHeader() {
      return true;
   }

   @Override
   public void initViews() {
      // This has the same empty-selection check as the Start button. Unlike Start, it always
      // forwards the selection to a new collage screen, whatever hasPickedPhotos is.
      setRightAction(R.drawable.ic_done_white_24dp, new Function0() {
         @Override
         public Object invoke() {
            String confirmMsg;
            if(PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(PickPhotoForCollageActivity.this).getSelectedImages().size() < 1) {
               confirmMsg = PickPhotoForCollageActivity.this.getString(R.string.choose_image_first);
               Intrinsics.checkExpressionValueIsNotNull(confirmMsg, "getString(R.string.choose_image_first)");
               Toast.makeText(PickPhotoForCollageActivity.this, confirmMsg, Toast.LENGTH_SHORT).show();
            } else {
               Bundle bundle = new Bundle();
               bundle.putSerializable(PickPhotoForCollageActivity.Companion.getPhotoPickedExtraKey(), PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(PickPhotoForCollageActivity.this).getSelectedImages());
               ActivityNav.open(PickPhotoForCollageActivity.this, CollageActivity.class, bundle);
            }

            return Unit.INSTANCE;
         }
      });
      ((AppCompatImageView)this.findViewCached(ViewIds.icon_arrow_drop_down)).setOnClickListener(new ClickListener(0, this));
      ((AppCompatImageView)this.findViewCached(ViewIds.arrow_back)).setOnClickListener(new ClickListener(1, this));
      ((AppCompatTextView)this.findViewCached(ViewIds.buttonStart)).setOnClickListener(new ClickListener(2, this));
      ((AppCompatImageView)this.findViewCached(ViewIds.icArrowUp)).setOnClickListener(new ClickListener(3, this));
   }

   @Override
   public String getHeaderTitle() {
      return "Photo";
   }

   @Override
   public void initData() {
      // The selected photos start as a horizontal strip. toggleSelectedPanel swaps the layout
      // manager when the panel expands.
      RecyclerView selectedList = (RecyclerView)this.findViewCached(ViewIds.imageSelectedListView);
      Intrinsics.checkExpressionValueIsNotNull(selectedList, "imageSelectedListView");
      selectedList.setAdapter(this.selectedPhotosAdapter);
      selectedList = (RecyclerView)this.findViewCached(ViewIds.imageSelectedListView);
      Intrinsics.checkExpressionValueIsNotNull(selectedList, "imageSelectedListView");
      selectedList.setLayoutManager(new LinearLayoutManager(this, 0, false));
      // ViewModelProvider scoped to this activity returns the same instance across configuration
      // changes, so the model may already hold a selection.
      ViewModel viewModel = (new ViewModelProvider(this)).get(PickPhotoViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this).\u2026ageViewModel::class.java)");
      this.pickPhotoViewModel = (PickPhotoViewModel)viewModel;
      RecyclerView folderList = (RecyclerView)this.findViewCached(ViewIds.folderListView);
      Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
      folderList.setAdapter(this.folderAdapter);
      folderList = (RecyclerView)this.findViewCached(ViewIds.folderListView);
      Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
      folderList.setLayoutManager(new LinearLayoutManager(this, 1, false));
      folderList = (RecyclerView)this.findViewCached(ViewIds.folderListView);
      Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
      folderList.setVisibility(View.VISIBLE);
      folderList = (RecyclerView)this.findViewCached(ViewIds.folderListView);
      Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
      folderList.setVisibility(View.GONE);
      this.hideHeader();
      // Restores an earlier selection. Unless the retained model already holds a selection, the
      // photos go into the model's list and its live data. Each
      // path also gets its count incremented in the folder grid, so those photos show as picked
      // there.
      Bundle bundleExtra = this.getIntent().getBundleExtra("bundle");
      if(bundleExtra != null) {
         CollageActivity.Companion.getExtraKey();
         // The earlier selection is read under this literal key from the nested "bundle" extra.
         ArrayList pickedPhotos = (ArrayList)bundleExtra.getSerializable("collageAct.photo_picked_extra_key");
         if(pickedPhotos != null) {
            PickPhotoViewModel model = this.pickPhotoViewModel;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
            }

            // Adds the incoming photos only to an empty model, so a recreated activity does not
            // add the same photos twice.
            boolean freshModel = model.getSelectedImages().isEmpty();
            if(freshModel) {
               model.getSelectedImages().addAll(pickedPhotos);
            }
            model = this.pickPhotoViewModel;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
            }

            if(freshModel) {
               model.getSelectedImagesLiveData().postValue(pickedPhotos);
            }
            // Set whenever a selection arrives, even when the model already held one.
            this.hasPickedPhotos = true;
            this.selectedPhotos.addAll(pickedPhotos);

            for(ImageInfo image : (ArrayList<ImageInfo>)pickedPhotos) {
               this.folderPhotosAdapter.incrementCount(image.path);
            }
         }
      }

      PickPhotoViewModel model = this.pickPhotoViewModel;
      if(model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
      }

      // Both observers are attached before loadFolders starts loading.
      model.getFolders().observe(this, new PickedFoldersObserver(this));
      model = this.pickPhotoViewModel;
      if(model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
      }

      model.getSelectedImagesLiveData().observe(this, new PickedImagesObserver(this));
      model = this.pickPhotoViewModel;
      if(model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
      }

      model.loadFolders(this);
   }

   /**
    * Returns without any change when the current folder's name is empty. Otherwise it shows the
    * name, replaces the grid items with the folder's image list, and attaches the grid adapter
    * with a new three-column layout on each call.
    */
   public static final void showFolderPhotos(PickPhotoForCollageActivity activity) {
      PickPhotoViewModel model = activity.pickPhotoViewModel;
      if(model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
      }

      if(!(model.getCurrentFolder().folderName.length() == 0)) {
         AppCompatTextView folderNameView = (AppCompatTextView)activity.findViewCached(ViewIds.folder_name_tv);
         Intrinsics.checkExpressionValueIsNotNull(folderNameView, "folder_name_tv");
         PickPhotoViewModel nameModel = activity.pickPhotoViewModel;
         if(nameModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
         }

         folderNameView.setText(nameModel.getCurrentFolder().folderName);
         BaseListAdapter photosAdapter = activity.folderPhotosAdapter;
         PickPhotoViewModel listModel = activity.pickPhotoViewModel;
         if(listModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
         }

         photosAdapter.replaceItems(listModel.getCurrentFolder().imageList);
         RecyclerView folderRv = (RecyclerView)activity.findViewCached(ViewIds.folderRv);
         folderRv.setAdapter(activity.folderPhotosAdapter);
         folderRv.setLayoutManager(new GridLayoutManager(activity, 3));
      }
   }

   /**
    * Back follows a fixed order: it first collapses the expanded panel, then hides an open folder
    * list, and only then leaves the screen.
    */
   @Override
   public void onBackPressed() {
      if(this.expanded) {
         this.toggleSelectedPanel();
      } else {
         RecyclerView folderList = (RecyclerView)this.findViewCached(ViewIds.folderListView);
         Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
         if(folderList.getVisibility() == View.GONE) {
            super.onBackPressed();
         } else {
            folderList = (RecyclerView)this.findViewCached(ViewIds.folderListView);
            Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
            folderList.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Collapsing restores the horizontal strip at a height of 110dp. Expanding shows a grid with
    * one column per 76dp of screen width, sized to the root height minus 56dp. The branch reads
    * the old value of expanded, and the flag flips at the end.
    */
   public final void toggleSelectedPanel() {
      ViewGroup.LayoutParams layoutParams;
      if(this.expanded) {
         RecyclerView selectedList = (RecyclerView)this.findViewCached(ViewIds.imageSelectedListView);
         Intrinsics.checkExpressionValueIsNotNull(selectedList, "imageSelectedListView");
         selectedList.setLayoutManager(new LinearLayoutManager(this, 0, false));
         ConstraintLayout pickedField = (ConstraintLayout)this.findViewCached(ViewIds.pickedPhotosField);
         Intrinsics.checkExpressionValueIsNotNull(pickedField, "pickedPhotosField");
         layoutParams = pickedField.getLayoutParams();
         Resources resources = this.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
         layoutParams.height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0F, resources.getDisplayMetrics());
         AppCompatImageView arrowUp = (AppCompatImageView)this.findViewCached(ViewIds.icArrowUp);
         Intrinsics.checkExpressionValueIsNotNull(arrowUp, "icArrowUp");
         arrowUp.setRotation(0.0F);
      } else {
         Resources resources = this.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
         int widthPixels = resources.getDisplayMetrics().widthPixels;
         Resources itemResources = this.getResources();
         Intrinsics.checkExpressionValueIsNotNull(itemResources, "context.resources");
         // Uses integer division. For example, a 1080px-wide screen at density 3 gives 76dp =
         // 228px, and 1080 / 228 = 4 columns.
         int spanCount = widthPixels / (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76.0F, itemResources.getDisplayMetrics());
         RecyclerView selectedList = (RecyclerView)this.findViewCached(ViewIds.imageSelectedListView);
         Intrinsics.checkExpressionValueIsNotNull(selectedList, "imageSelectedListView");
         selectedList.setLayoutManager(new GridLayoutManager(this, spanCount));
         AppCompatImageView arrowUp = (AppCompatImageView)this.findViewCached(ViewIds.icArrowUp);
         Intrinsics.checkExpressionValueIsNotNull(arrowUp, "icArrowUp");
         arrowUp.setRotation(180.0F);
         ConstraintLayout pickedField = (ConstraintLayout)this.findViewCached(ViewIds.pickedPhotosField);
         Intrinsics.checkExpressionValueIsNotNull(pickedField, "pickedPhotosField");
         layoutParams = pickedField.getLayoutParams();
         ConstraintLayout rootView = (ConstraintLayout)this.findViewCached(ViewIds.rootView);
         Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView");
         // This is 0 before the root has been laid out. A 2000px root at density 3 gives 2000 -
         // 168 = 1832px.
         int rootHeight = rootView.getHeight();
         Resources headerResources = this.getResources();
         Intrinsics.checkExpressionValueIsNotNull(headerResources, "context.resources");
         layoutParams.height = rootHeight - (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0F, headerResources.getDisplayMetrics());
      }

      // After the layout manager changes, items are rebound, and requestLayout applies the new
      // height set through the layout params.
      this.selectedPhotosAdapter.notifyDataSetChanged();
      ((ConstraintLayout)this.findViewCached(ViewIds.rootView)).requestLayout();
      this.expanded ^= true;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Runs after super.onDestroy each time this activity is destroyed.
      PickPhotoViewModel model = this.pickPhotoViewModel;
      if(model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
      }

      model.disposeAll();
   }

   /**
    * The static accessors let ClickListener and PhotoCallback reach private state. The model
    * accessor throws if initData has not yet run.
    */
   public static final SelectedImageAdapter access$getSelectedPhotosAdapter$p(PickPhotoForCollageActivity activity) {
      return activity.selectedPhotosAdapter;
   }

   public static final PickPhotoViewModel access$getPickPhotoViewModel$p(PickPhotoForCollageActivity activity) {
      PickPhotoViewModel model = activity.pickPhotoViewModel;
      if(model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mPickPhotoForCollageViewModel");
      }

      return model;
   }

   public static final void access$toggleSelectedPanel(PickPhotoForCollageActivity activity) {
      activity.toggleSelectedPanel();
   }

   /**
    * The adapters are built before any view exists. Their callbacks look up views only when
    * invoked.
    */
   public PickPhotoForCollageActivity() {
      this.folderAdapter = new FolderAdapter(new Function1() {
         @Override
         public Object invoke(Object o) {
            ImageFolder it = (ImageFolder)o;
            Intrinsics.checkParameterIsNotNull(it, "it");
            PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(PickPhotoForCollageActivity.this).setCurrentFolder(it);
            PickPhotoForCollageActivity.showFolderPhotos(PickPhotoForCollageActivity.this);
            RecyclerView folderList = (RecyclerView)PickPhotoForCollageActivity.this.findViewCached(ViewIds.folderListView);
            Intrinsics.checkExpressionValueIsNotNull(folderList, "folderListView");
            folderList.setVisibility(View.GONE);
            AppCompatImageView dropDown = (AppCompatImageView)PickPhotoForCollageActivity.this.findViewCached(ViewIds.icon_arrow_drop_down);
            Intrinsics.checkExpressionValueIsNotNull(dropDown, "icon_arrow_drop_down");
            dropDown.setRotation(0.0F);
            return Unit.INSTANCE;
         }
      });
      // Index 0 adds a tapped photo, and index 1 removes one from the strip.
      this.folderPhotosAdapter = new ImageInFolderAdapter(new PhotoCallback(0, this));
      this.selectedPhotos = new ArrayList<>();
      this.selectedPhotosAdapter = new SelectedImageAdapter(new PhotoCallback(1, this));
   }

   /**
    * The key under which the selection is forwarded to CollageActivity.
    */
   public static final String getPhotoPickedExtraKey() {
      return "PHOTO_PICKED_EXTRA_KEY";
   }

   /**
    * The key under which the selection is returned to the caller when photos were already picked.
    */
   public static final String getAddMorePhotoKey() {
      return "ADD_MORE_PHOTO";
   }

   // Looks views up by id once and caches them.
   @Override
   public View findViewCached(int id) {
      // A null result is also stored, but it reads as a miss, so findViewById runs again on the
      // next call.
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Gives instance-style access to the same key strings. Each getter returns the literal that its
    * static counterpart returns.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker constructorMarker) {
      }

      public final String getAddMorePhotoKey() {
         PickPhotoForCollageActivity.getAddMorePhotoKey();
         return "ADD_MORE_PHOTO";
      }

      public final String getPhotoPickedExtraKey() {
         PickPhotoForCollageActivity.getPhotoPickedExtraKey();
         return "PHOTO_PICKED_EXTRA_KEY";
      }
   }
}
