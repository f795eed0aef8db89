/*
 * Sticker panel listener: a chosen sticker bitmap goes through BitmapScaleTask on the UI thread,
 * and the pick-photo action opens PickPhotoActivity for a result.
 */
package app.collage.handler;

import android.content.Intent;
import android.graphics.Bitmap;

import com.library.greensoft.stickermodule.StickerCollectionView;
import com.fenvovel.collage.view.collage.CollageActivity;
import com.fenvovel.videoeditor.PickPhotoActivity;

public final class StickerPickPhotoListener implements StickerCollectionView.OnCategoryClickListener {
    public final CollageActivity activity;

    public StickerPickPhotoListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerClick(Bitmap bitmap) {
        activity.runOnUiThread(new BitmapScaleTask(activity, bitmap));
    }

    @Override
    public void onPickPhotoClick() {
        Intent intent = new Intent(activity, PickPhotoActivity.class);
        intent.putExtra("requestCode", 2);
        // The same value 2 is sent as the requestCode extra and as the request code, so the result
        // returns to the activity's onActivityResult with code 2.
        activity.startActivityForResult(
                intent,
                2
        );

    }

}
