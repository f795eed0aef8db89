/*
 * Copies the view model's selected-image list into the activity's selected-photos strip, scrolls
 * that strip to its last entry and shows how many images are picked.
 */
package app.collage.pickphoto;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import app.editor.ViewIds;

import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PickedImagesObserver<T> implements Observer {
    public final PickPhotoForCollageActivity activity;

    public PickedImagesObserver(PickPhotoForCollageActivity pickPhotoForCollageActivity) {
        this.activity = pickPhotoForCollageActivity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList arrayList = (ArrayList) o;
        BaseListAdapter selectedPhotosAdapter = PickPhotoForCollageActivity.access$getSelectedPhotosAdapter$p(this.activity);
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        // replaceItems clears the strip and re-adds every image. The strip is then scrolled to its
        // last index, so with 4 images it shows position 3.
        selectedPhotosAdapter.replaceItems(arrayList);
        ((RecyclerView) this.activity.findViewCached(ViewIds.imageSelectedListView)).scrollToPosition(PickPhotoForCollageActivity.access$getSelectedPhotosAdapter$p(this.activity).getItemCount() - 1);
        TextView textView = (AppCompatTextView) this.activity.findViewCached(ViewIds.labelNumberImageSelected);
        Intrinsics.checkNotNullExpressionValue(textView, "labelNumberImageSelected");
        // The label shows the size of the posted list, which is the same list the strip now holds.
        textView.setText(String.valueOf(arrayList.size()));
    }
}
