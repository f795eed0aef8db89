/*
 * Rebuilds the activity's FolderAdapter when a new folder list arrives. A leading "recent" folder
 * holding every image comes first, followed by the loaded folders. For photos picked earlier, it
 * raises the pick counts in that first folder. It then makes that folder the view model's current
 * folder, shows its name and asks the activity to show its photos. An empty list changes nothing.
 */
package app.collage.pickphoto;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import adapter.FolderAdapter;

import app.editor.ViewIds;
import app.icon.model.ImageFolder;
import app.icon.model.ImageInfo;

import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity;
import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PickedFoldersObserver<T> implements Observer {
    public final PickPhotoForCollageActivity activity;

    public PickedFoldersObserver(PickPhotoForCollageActivity pickPhotoForCollageActivity) {
        this.activity = pickPhotoForCollageActivity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<ImageFolder> arrayList = (ArrayList<ImageFolder>) o;
        if (arrayList.size() > 0) {
            FolderAdapter folderAdapter = this.activity.folderAdapter;
            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
            folderAdapter.items.clear();
            // The first folder holds the images of every folder
            ArrayList<ImageInfo> recentImages = new ArrayList<>();
            for (ImageFolder imageFolder : arrayList) {
                for (ImageInfo imageInfo : imageFolder.imageList) {
                    // The recent folder keeps folder order, and within each folder the
                    // newest-first order, so A{x,z} and B{y} give x, z, y. It holds the same
                    // ImageInfo objects as their own folders, so a count changed in one shows in
                    // the other.
                    recentImages.add(imageInfo);
                }
            }
            ArrayList<ImageFolder> items = folderAdapter.items;
            String string = VideoApplication.Companion.getContext().getString(R.string.recent);
            Intrinsics.checkNotNullExpressionValue(string, "VideoApplication.getCont\u2026etString(R.string.recent)");
            items.add(new ImageFolder(string, recentImages));
            for (ImageFolder imageFolder : arrayList) {
                folderAdapter.items.add(imageFolder);
            }
            folderAdapter.notifyDataSetChanged();
            // For each photo picked earlier, the first recent image with the same path gets one
            // added to its count. A photo listed twice raises the count twice.
            if (this.activity.getHasPickedPhotos()) {
                for (ImageInfo selectedPhoto : this.activity.selectedPhotos) {
                    for (ImageInfo recentImage : this.activity.folderAdapter.items.get(0).imageList) {
                        if (Intrinsics.areEqual(recentImage.path, selectedPhoto.path)) {
                            recentImage.count++;
                            break;
                        }
                    }
                }
            }
            PickPhotoViewModel viewModel = PickPhotoForCollageActivity.access$getPickPhotoViewModel$p(this.activity);
            // Index 0 is the recent folder added above.
            Object firstFolder = this.activity.folderAdapter.items.get(0);
            Intrinsics.checkNotNullExpressionValue(firstFolder, "mFolderListViewAdapter.getItemList()[0]");
            viewModel.setCurrentFolder((ImageFolder) firstFolder);
            TextView textView = (AppCompatTextView) this.activity.findViewCached(ViewIds.folder_name_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "folder_name_tv");
            textView.setText(this.activity.folderAdapter.items.get(0).folderName);
            PickPhotoForCollageActivity.showFolderPhotos(this.activity);
        }
    }
}
