/*
 * Reads every image row from the device media store, newest taken first, and turns each row into a
 * MediaItem that holds its file path twice and its folder name. It implements Callable so a caller
 * can run the query on a background thread. Results are appended to the list passed to the
 * constructor, and that same list is what call returns.
 */
package app.gallery;

import android.database.Cursor;
import android.provider.MediaStore;

import app.model.MediaItem;
import app.util.AssetPaths;

import com.fenvovel.videoeditor.base.VideoApplication;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BucketLoader implements Callable<ArrayList<MediaItem>> {
    /**
     * The list is supplied by the caller and filled in place, so the caller's list and the
     * returned list are one object.
     */
    public final ArrayList<MediaItem> buckets;

    public BucketLoader(ArrayList<MediaItem> arrayList) {
        this.buckets = arrayList;
    }

    @Override
    public ArrayList<MediaItem> call() {
        // The null projection requests every column. The order is built from datetaken with a
        // descending suffix.
        Cursor query = VideoApplication.Companion.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, AssetPaths.buildSortOrder("datetaken", " DESC"));
        if (query != null) {
            try {
            Intrinsics.checkNotNullExpressionValue(query, "VideoApplication.getCont\u2026ble arrayListOf<Bucket>()");
            int columnIndex = query.getColumnIndexOrThrow("_data");
            int columnIndex2 = query.getColumnIndexOrThrow("bucket_display_name");
            while (query.moveToNext()) {
                ArrayList<MediaItem> arrayList = this.buckets;
                String string = query.getString(columnIndex);
                if (string == null) {
                    string = "";
                }
                // This reads the same _data column again by name, so the first two MediaItem
                // fields carry the same path.
                String string2 = query.getString(query.getColumnIndex("_data"));
                if (string2 == null) {
                    string2 = "";
                }
                String string3 = query.getString(columnIndex2);
                if (string3 == null) {
                    string3 = "";
                }
                arrayList.add(new MediaItem(string, string2, string3, false));
            }
            // The cursor is closed in the finally block even when a column lookup or read throws.
            return this.buckets;
            } finally {
                query.close();
            }
        }
        // A null cursor yields a new empty list and leaves buckets untouched.
        return new ArrayList<>();
    }
}
