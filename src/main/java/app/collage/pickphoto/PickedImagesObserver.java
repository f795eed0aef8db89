package app.collage.pickphoto;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;

import app.editor.ViewIds;

import com.fenvovel.collage.view.pick_photo.PickPhotoForCollageActivity;

import java.util.ArrayList;

import u.o.r;

import app.checks.h_2;

/**
 * Mirrors the picked-image list into the strip of selected photos and its counter.
 */
public final class PickedImagesObserver<T> implements r {
    public final PickPhotoForCollageActivity activity;

    public PickedImagesObserver(PickPhotoForCollageActivity pickPhotoForCollageActivity) {
        this.activity = pickPhotoForCollageActivity;
    }

    @Override
    public void a(Object o) {
        ArrayList arrayList = (ArrayList) o;
        BaseListAdapter selectedPhotosAdapter = PickPhotoForCollageActivity.getSelectedPhotosAdapter(this.activity);
        h_2.a(arrayList, "it");
        // After the replace, the strip scrolls to its last item so the newest pick is visible.
        // With an empty list that position is -1.
        selectedPhotosAdapter.replaceItems(arrayList);
        ((RecyclerView) this.activity.findViewCached(ViewIds.imageSelectedListView)).scrollToPosition(PickPhotoForCollageActivity.getSelectedPhotosAdapter(this.activity).a() - 1);
        TextView textView = (AppCompatTextView) this.activity.findViewCached(ViewIds.labelNumberImageSelected);
        h_2.a(textView, "labelNumberImageSelected");
        // The counter shows the size of the incoming list.
        textView.setText(String.valueOf(arrayList.size()));
    }
}
