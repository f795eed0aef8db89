/*
 * Holds the rows BucketLoader reads and publishes them to the UI through LiveData. loadVideos runs
 * BucketLoader on an IO thread. On the main thread it replaces the contents of the shared list and
 * sets that list as the live value, and on failure it sets the list unchanged. buildFolders groups
 * whatever the list holds when it is called, so it reflects data only after a load has delivered.
 */
package app.gallery;

import app.model.MediaItem;
import app.model.PickFolderItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<MediaItem>> liveVideos;
    /**
     * One list instance for the object's lifetime. It is refilled in place and is both the
     * LiveData value and the leading folder entry's contents.
     */
    public final ArrayList<MediaItem> videos;

    public GalleryViewModel() {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        this.videos = arrayList;
        this.liveVideos = new MutableLiveData<>();
    }

    /**
     * Returns one PickFolderItem per distinct folder name in first-seen order, preceded by an
     * entry named str that wraps the full list itself. Example: items in folders A, B, A give
     * [str: 3 items, A: 2, B: 1]. A null str fails the Kotlin null check and throws.
     */
    public final ArrayList<PickFolderItem> buildFolders(String str) {
        if (str != null) {
            ArrayList<PickFolderItem> arrayList = new ArrayList();
            Iterable<MediaItem> iterable = this.videos;
            // LinkedHashMap keeps folders in the order they first appear in the list, which is the
            // query's sort order.
            Map linkedHashMap = new LinkedHashMap();
            for (Object next : iterable) {
                Object obj = ((MediaItem) next).folderName;
                Object obj2 = linkedHashMap.get(obj);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    linkedHashMap.put(obj, obj2);
                }
                ((List) obj2).add(next);
            }
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                arrayList.add(new PickFolderItem((String) entry.getKey(), new ArrayList((Collection) entry.getValue())));
            }
            // Index 0 puts the all-items entry ahead of every folder.
            arrayList.add(0, new PickFolderItem(str, this.videos));
            return arrayList;
        }
        Intrinsics.checkNotNullParameter(str, "recent");
        throw null;
    }

    public final MutableLiveData<ArrayList<MediaItem>> getLiveVideos() {
        return this.liveVideos;
    }

    public final void loadVideos() {
        // A new list for each call, so repeated loads do not append onto earlier results.
        ArrayList arrayList = new ArrayList();
        Observable.fromCallable(new BucketLoader(arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<MediaItem>>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "e");
                // The previous contents are republished so observers still get a value.
                GalleryViewModel.this.liveVideos.setValue(GalleryViewModel.this.videos);
            }

            @Override
            public void onNext(ArrayList<MediaItem> list) {
                Intrinsics.checkNotNullParameter(list, "t");
                // Refilling in place keeps the instance that earlier observers and buildFolders'
                // leading entry refer to.
                GalleryViewModel.this.videos.clear();
                GalleryViewModel.this.videos.addAll(list);
                GalleryViewModel.this.liveVideos.setValue(GalleryViewModel.this.videos);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public void onComplete() {}
        });
    }
}
