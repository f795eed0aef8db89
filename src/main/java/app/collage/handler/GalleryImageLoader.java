/*
 * View model that lists device images from MediaStore, newest first by date taken, and collects
 * every row whose file still exists into its images list. The query runs on the io scheduler, and
 * the emitted list is delivered on the main thread to LoadImagesCallback.
 */
package app.collage.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.ViewModel;

import app.icon.model.ImageInfo;

public final class GalleryImageLoader extends ViewModel {

    public final ArrayList<ImageInfo> images = new ArrayList<>();

    @SuppressLint("CheckResult")
    public final void loadImages(Context context) {
        Observable.fromCallable(() -> {
            ArrayList<ImageInfo> result = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Column order matters: index 0 is read as the bucket name and index 1 as the file
            // path below.
            List<String> column = new ArrayList<>(Arrays.asList(MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA));
            Cursor cursor = context.getContentResolver().query(uri, column.toArray(new String[0]), null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            try {
            while (cursor.moveToNext()) {
                String bucketPath = cursor.getString(cursor.getColumnIndex(column.get(0)));
                String firstImage = cursor.getString(cursor.getColumnIndex(column.get(1)));
                // Paths that no longer exist on disk are skipped; each match is stored as
                // ImageInfo(path, bucket name, 0).
                if (new File(firstImage).exists()) {
                    getImages().add(new ImageInfo(firstImage, bucketPath, 0));
                }
            }
            } finally {
                // Closing in finally releases the cursor even when a row read throws.
                cursor.close();
            }
            return result;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadImagesCallback());
    }

    public final ArrayList<ImageInfo> getImages() {
        return images;
    }

}
