/*
 * Loads images or videos from the device media store on a background thread, keeps them in
 * per-type lists and a combined list, and tracks a user selection. loadMedia picks a loader by
 * type code. On the main thread it refills the matching list, appends it to allItems and posts
 * both lists to their LiveData. getFolders and filterItems group and filter the lists already
 * loaded, so they see data only after a load has delivered. saveThumbnails snapshots the
 * selection, writes JPEG files for selected images on a single worker thread and posts the
 * rewritten copies through processedLiveData.
 */
package app.gallery;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenvovel.videoeditor.base.VideoApplication;

import app.editor.rate.AdRateHelper;
import app.editor.rate.StoragePaths;
import app.media.picker.MediaData;
import app.model.FolderItem;
import app.util.AssetPaths;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds image, video and combined media lists and the current selection, with a live data for each list
 * that gets published.
 */
public final class MediaManager extends ViewModel {
    /**
     * Cleared at the start of each loadMedia call and then filled with the delivered list, so
     * after one load it mirrors that load's items.
     */
    public final ArrayList<MediaData> allItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<MediaData>> allLiveData = new MutableLiveData<>();
    /**
     * Created on demand by saveThumbnails and set back to null by its worker once all copies are
     * posted. Reads and writes happen under this object's monitor.
     */
    public ExecutorService executor;
    public final ArrayList<MediaData> imageItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<MediaData>> imageLiveData = new MutableLiveData<>();
    /**
     * Receives the list of copies built by saveThumbnails, posted once per run.
     */
    public final MutableLiveData<ArrayList<MediaData>> processedLiveData = new MutableLiveData<>();
    /**
     * Filled by select and emptied by deselect. Its order decides the thumbnail file names in
     * saveThumbnails.
     */
    public final ArrayList<MediaData> selectedItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<MediaData>> thumbLiveData = new MutableLiveData<>();
    public final ArrayList<MediaData> videoItems = new ArrayList<>();
    public final MutableLiveData<ArrayList<MediaData>> videoLiveData = new MutableLiveData<>();

    /**
     * Removes the first element equal to mediaData, as ArrayList.remove does, and does nothing if
     * it is absent. A null argument fails the Kotlin null check and throws.
     */
    public final void deselect(MediaData mediaData) {
        if (mediaData != null) {
            this.selectedItems.remove(mediaData);
        } else {
            Intrinsics.checkNotNullParameter(mediaData, "mediaData");
            throw null;
        }
    }

    /**
     * Type code i is 0 for videos, 1 for images and anything else for all items. When areEqual
     * matches the folder's name to str, the backing list itself is returned. Otherwise a new list
     * of that folder's items comes back in source order.
     */
    public final List<MediaData> filterItems(FolderItem folderItem, int i, String str) {
        if (folderItem == null) {
            Intrinsics.checkNotNullParameter(folderItem, "folderItem");
            throw null;
        } else if (str != null) {
            List list;
            if (i != 0) {
                if (i != 1) {
                    list = getAllItems();
                } else {
                    list = getImageItems();
                }
            } else {
                list = getVideoItems();
            }
            // Returning the backing list means a caller that changes the result changes this
            // manager's list.
            if (Intrinsics.areEqual((Object) folderItem.folderName, (Object) str)) {
                return list;
            }
            List arrayList = new ArrayList();
            // Example: a folder named A over items in folders A, B, A yields the first and third
            // items, in that order.
            for (Object next : list) {
                if (Intrinsics.areEqual((Object) ((MediaData) next).folderName, (Object) folderItem.folderName)) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        } else {
            Intrinsics.checkNotNullParameter(str, "recent");
            throw null;
        }
    }

    public final ArrayList<MediaData> getAllItems() {
        return this.allItems;
    }

    public final MutableLiveData<ArrayList<MediaData>> getAllLiveData() {
        return this.allLiveData;
    }

    /**
     * Builds folder picker entries for type code i, where 0 is videos, 1 is images and any other
     * value is all items. There is one FolderItem per distinct folderName in first-seen order,
     * each with its own copy of the items, then a leading FolderItem named str that holds the
     * whole backing list. Example: videos in folders X, Y, X give [str: 3 items, X: 2, Y: 1]. The
     * three branches differ only in which list they group. A null str throws.
     */
    public final ArrayList<FolderItem> getFolders(int i, String str) {
        if (str != null) {
            ArrayList<FolderItem> arrayList;
            FolderItem folderItem;
            if (i != 0) {
                if (i != 1) {
                    Iterable<MediaData> allItems = getAllItems();
                    // LinkedHashMap keeps folders in the order they first appear, which follows
                    // the loader's sort order.
                    Map linkedHashMap = new LinkedHashMap();
                    for (Object next : allItems) {
                        String str2 = ((MediaData) next).folderName;
                        Object obj = linkedHashMap.get(str2);
                        if (obj == null) {
                            obj = new ArrayList();
                            linkedHashMap.put(str2, obj);
                        }
                        ((List) obj).add(next);
                    }
                    arrayList = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        // Each group is copied into a new ArrayList before it is wrapped.
                        arrayList.add(new FolderItem((String) entry.getKey(), new ArrayList((Collection) entry.getValue())));
                    }
                    folderItem = new FolderItem(str, getAllItems());
                } else {
                    Iterable<MediaData> imageItems = getImageItems();
                    Map linkedHashMap2 = new LinkedHashMap();
                    for (Object next2 : imageItems) {
                        String str3 = ((MediaData) next2).folderName;
                        Object obj2 = linkedHashMap2.get(str3);
                        if (obj2 == null) {
                            obj2 = new ArrayList();
                            linkedHashMap2.put(str3, obj2);
                        }
                        ((List) obj2).add(next2);
                    }
                    arrayList = new ArrayList<>();
                    for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                        arrayList.add(new FolderItem((String) entry2.getKey(), new ArrayList((Collection) entry2.getValue())));
                    }
                    folderItem = new FolderItem(str, getImageItems());
                }
            } else {
                Iterable<MediaData> videoItems = getVideoItems();
                Map linkedHashMap3 = new LinkedHashMap();
                for (Object next3 : videoItems) {
                    String str4 = ((MediaData) next3).folderName;
                    Object obj3 = linkedHashMap3.get(str4);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap3.put(str4, obj3);
                    }
                    ((List) obj3).add(next3);
                }
                arrayList = new ArrayList<>();
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    arrayList.add(new FolderItem((String) entry3.getKey(), new ArrayList((Collection) entry3.getValue())));
                }
                folderItem = new FolderItem(str, getVideoItems());
            }
            // Inserting at index 0 puts the whole-list entry ahead of every folder.
            arrayList.add(0, folderItem);
            return arrayList;
        }
        Intrinsics.checkNotNullParameter(str, "recent");
        throw null;
    }

    public final ArrayList<MediaData> getImageItems() {
        return this.imageItems;
    }

    public final MutableLiveData<ArrayList<MediaData>> getImageLiveData() {
        return this.imageLiveData;
    }

    public final MutableLiveData<ArrayList<MediaData>> getProcessedLiveData() {
        return this.processedLiveData;
    }

    public final ArrayList<MediaData> getSelectedItems() {
        return this.selectedItems;
    }

    public final MutableLiveData<ArrayList<MediaData>> getThumbLiveData() {
        return this.thumbLiveData;
    }

    public final ArrayList<MediaData> getVideoItems() {
        return this.videoItems;
    }

    public final MutableLiveData<ArrayList<MediaData>> getVideoLiveData() {
        return this.videoLiveData;
    }

    /**
     * Queries every image row with datetaken descending through buildSortOrder and returns one
     * MediaData per row. Each carries the id, path, folder name and datetaken, passes 1 where
     * loadVideos passes 0, and has zero duration. Null paths and folder names become empty
     * strings, and a null cursor gives an empty list.
     */
    public final ArrayList<MediaData> loadImages() throws IOException {
        ArrayList<MediaData> arrayList = new ArrayList<>();
        String[] columns = {"_id", "_data", "bucket_display_name", "datetaken", "kind"};
        Cursor query = VideoApplication.Companion.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, AssetPaths.buildSortOrder("datetaken", " DESC"));
        if (query != null) {
            Intrinsics.checkNotNullExpressionValue(query, "VideoApplication.getCont\u2026) ?: return arrayListOf()");
            // If reading throws, the cursor is closed with that exception attached through
            // closeFinally and the exception is rethrown. On success, closeFinally with null
            // simply closes it.
            try {
                int columnIndex = query.getColumnIndexOrThrow("_data");
                int columnIndex2 = query.getColumnIndexOrThrow("bucket_display_name");
                while (query.moveToNext()) {
                    int i = query.getInt(query.getColumnIndex("_id"));
                    String string = query.getString(columnIndex);
                    if (string == null) {
                        string = "";
                    }
                    String string2 = query.getString(columnIndex2);
                    if (string2 == null) {
                        string2 = "";
                    }
                    long dateTaken = query.getLong(query.getColumnIndex("datetaken"));
                    String string3 = query.getString(query.getColumnIndex("_data"));
                    if (string3 == null) {
                        string3 = "";
                    }
                    // saveThumbnails writes a JPEG only for items whose type is 1, which is what
                    // rows from this loader get.
                    arrayList.add(new MediaData(i, string, string2, dateTaken, 1, string3, 0, false, false, false, null, 0, 4032));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
            return arrayList;
        }
        return new ArrayList<>();
    }

    /**
     * Queries video rows with the most recently modified first and keeps only rows whose duration
     * is non-zero. Each kept row becomes a MediaData with the id, path, folder name, datetaken, 0
     * where loadImages passes 1, the _data string again and the duration.
     */
    public final ArrayList<MediaData> loadVideos() {
        ArrayList<MediaData> arrayList = new ArrayList<>();
        Cursor query = VideoApplication.Companion.getInstance().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified desc");
        if (query != null) {
            Intrinsics.checkNotNullExpressionValue(query, "VideoApplication.getCont\u2026) ?: return arrayListOf()");
            try {
            // getColumnIndex returns -1 for a missing column rather than throwing, unlike the
            // getColumnIndexOrThrow calls in loadImages.
            int columnIndex = query.getColumnIndex("_data");
            int columnIndex2 = query.getColumnIndex("bucket_display_name");
            int columnIndex3 = query.getColumnIndex("_data");
            while (query.moveToNext()) {
                // Rows with a zero duration are dropped from the result.
                if (query.getLong(query.getColumnIndex("duration")) != 0) {
                    int i = query.getInt(query.getColumnIndex("_id"));
                    // Unlike the folder name, the path and the _data copy are not defaulted to an
                    // empty string. The path goes through a null check with "path".
                    String string = query.getString(columnIndex);
                    String string2 = query.getString(columnIndex2);
                    if (string2 == null) {
                        string2 = "";
                    }
                    long j = query.getLong(query.getColumnIndex("datetaken"));
                    String string3 = query.getString(columnIndex3);
                    long j2 = query.getLong(query.getColumnIndex("duration"));
                    Intrinsics.checkNotNullExpressionValue(string, "path");
                    arrayList.add(new MediaData(i, string, string2, j, 0, string3, j2, false, false, false, null, 0, 3968));
                }
            }
            return arrayList;
            } finally {
                // The finally block closes the cursor on every exit from the loop, including an
                // exception.
                query.close();
            }
        }
        // A null cursor yields a new empty list.
        return new ArrayList();
    }

    /**
     * In this method code 1 loads videos and any other value loads images. allItems is cleared
     * here, on the calling thread, before the background query starts, and the delivered list is
     * appended later. postValue is used throughout, so updates reach observers on the main thread.
     */
    public final void loadMedia(int i) {
        this.allItems.clear();
        Observable.fromCallable(new Callable<ArrayList<MediaData>>() {
            @Override
            public ArrayList<MediaData> call() throws IOException {
                // The query runs on an IO thread because subscribeOn is set to Schedulers.io().
                return i != 1 ? MediaManager.this.loadImages() : MediaManager.this.loadVideos();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<MediaData>>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "e");
                throwable.printStackTrace();
                // On failure both lists are still posted, so observers get an update. allItems is
                // posted empty after the earlier clear, and the typed list keeps its previous
                // contents.
                MediaManager.this.allLiveData.postValue(MediaManager.this.allItems);
                if (i != 1) {
                    MediaManager.this.imageLiveData.postValue(MediaManager.this.imageItems);
                } else {
                    MediaManager.this.videoLiveData.postValue(MediaManager.this.videoItems);
                }
            }

            @Override
            public void onNext(ArrayList<MediaData> result) {
                ArrayList list = (ArrayList) result;
                Intrinsics.checkNotNullParameter(list, "t");
                MutableLiveData<ArrayList<MediaData>> liveData;
                ArrayList<MediaData> items;
                if (i != 1) {
                    // The list is refilled in place so observers keep the same instance.
                    // allLiveData is published before the typed live data.
                    MediaManager.this.imageItems.clear();
                    MediaManager.this.imageItems.addAll(list);
                    // Appending to the list cleared in loadMedia makes allItems match the newly
                    // delivered items.
                    MediaManager.this.allItems.addAll(MediaManager.this.imageItems);
                    MediaManager.this.allLiveData.postValue(MediaManager.this.allItems);
                    liveData = MediaManager.this.imageLiveData;
                    items = MediaManager.this.imageItems;
                } else {
                    MediaManager.this.videoItems.clear();
                    MediaManager.this.videoItems.addAll(list);
                    MediaManager.this.allItems.addAll(MediaManager.this.videoItems);
                    MediaManager.this.allLiveData.postValue(MediaManager.this.allItems);
                    liveData = MediaManager.this.videoLiveData;
                    items = MediaManager.this.videoItems;
                }
                // The typed list is posted last, after allLiveData.
                liveData.postValue(items);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Copies the current selection, so select or deselect calls made later do not change this run,
     * and hands the work to a single-thread executor created on demand. The worker first deletes
     * the thumbnail directory. For each item it builds a copy, and image items get a bitmap from
     * loadScaledBitmap with i saved as a JPEG named after their index, with the copy's path set to
     * that file. Other items pass through unchanged, and the full list is posted when the last one
     * is added.
     */
    public final synchronized void saveThumbnails(int i) {
        final ArrayList<MediaData> selection = new ArrayList<>(this.selectedItems);
        // Because the method is synchronized and the worker's reset runs under the same monitor,
        // creating the executor cannot race with clearing it.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.execute(new Runnable() {
                @Override
                public final void run() {
                    String absolutePath;
                    // Deleting the directory first removes files from an earlier run before new
                    // files with the same index names are written.
                    StoragePaths.instance.deleteRecursively(new File(StoragePaths.instance.getImageThumbDir()));
                    StoragePaths.instance.getImageThumbDir();
                    ArrayList arrayList = new ArrayList();
                    int size = selection.size();
                    for (int index = 0; index < size; index++) {
                        // The path is later assigned on the object copyWithDefaults returns, not
                        // on the element held in selection.
                        MediaData copy = MediaData.copyWithDefaults(selection.get(index), 0, null, null, 0L, 0, null, 0L, false, false, false, null, 0L, 4095);
                        if (copy.type == 1) {
                            Bitmap loadScaledBitmap = AdRateHelper.instance.loadScaledBitmap(copy.path, i);
                            FileOutputStream fileOutputStream = null;
                            // Names follow the position in the selection. Example: the third
                            // selected item becomes 2.jpg even if the items before it are videos.
                            File file = new File(StoragePaths.instance.getImageThumbDir(), new StringBuilder().append(index).append(".jpg").toString());
                            try {
                                fileOutputStream = new FileOutputStream(file);
                                // If loadScaledBitmap returns null, the file is still created
                                // empty and the copy still points at it.
                                if (loadScaledBitmap != null) {
                                    loadScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                }
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e2) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("save exception: ");
                                stringBuilder.append(e2.getMessage());
                                String stringBuilder2 = stringBuilder.toString();
                                if (stringBuilder2 != null) {
                                    e2.printStackTrace();
                                    if (fileOutputStream != null) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (IOException e22) {
                                            e22.printStackTrace();
                                        }
                                    }
                                } else {
                                    Intrinsics.checkNotNullParameter(stringBuilder2, "message");
                                    throw null;
                                }
                            } catch (Throwable th) {
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException e222) {
                                        e222.printStackTrace();
                                    }
                                }
                                throw th;
                            }
                            absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                            copy.path = absolutePath;
                        }
                        arrayList.add(copy);
                        // The list is posted only when its size reaches the snapshot size, which
                        // is on the last item. An empty selection never enters the loop, so
                        // nothing is posted and the executor stays in place.
                        if (arrayList.size() == selection.size()) {
                            processedLiveData.postValue(arrayList);
                            synchronized (MediaManager.this) {
                                ExecutorService currentExecutor = MediaManager.this.executor;
                                // Only the executor that ran this job is shut down and cleared. If
                                // another one is installed by then, it is left alone.
                                if (currentExecutor == executorService) {
                                    if (currentExecutor != null) {
                                        currentExecutor.shutdown();
                                    }
                                    MediaManager.this.executor = null;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends without a membership check, so the same item can be selected twice. Selection order
     * becomes the index used for thumbnail names. A null argument throws.
     */
    public final void select(MediaData mediaData) {
        if (mediaData != null) {
            this.selectedItems.add(mediaData);
        } else {
            Intrinsics.checkNotNullParameter(mediaData, "mediaData");
            throw null;
        }
    }
}
