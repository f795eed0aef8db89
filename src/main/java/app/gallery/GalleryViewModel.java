package app.gallery;

import app.model.MediaItem;
import app.model.PickFolderItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u.o.q;
import u.o.x_2;

import app.checks.h_2;

public final class GalleryViewModel extends x_2 {
    public final q<ArrayList<MediaItem>> liveVideos;
    public final ArrayList<MediaItem> videos;

    public GalleryViewModel() {
        ArrayList<MediaItem> arrayList = new ArrayList<>();
        this.videos = arrayList;
        this.liveVideos = new q<>();
    }

    /**
     * Groups videos by folderName and puts first an entry named str holding every video. A null
     * str ends in a thrown exception.
     */
    public final ArrayList<PickFolderItem> buildFolders(String str) {
        if (str != null) {
            ArrayList<PickFolderItem> arrayList = new ArrayList();
            Iterable<MediaItem> iterable = this.videos;
            // LinkedHashMap keeps folders in the order their first video appears in videos.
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
            // Index 0 puts the all-videos entry first. It gets this.videos itself, not a new list
            // like each folder does.
            arrayList.add(0, new PickFolderItem(str, this.videos));
            return arrayList;
        }
        h_2.a("recent");
        throw null;
    }

    public final q<ArrayList<MediaItem>> getLiveVideos() {
        return this.liveVideos;
    }

    public final void loadVideos() {
        // BucketLoader appends to this fresh list, so each load starts empty.
        ArrayList arrayList = new ArrayList();
        x.a.b.a(new BucketLoader(arrayList)).b(x.a.l.b.a()).a(x.a.e.a.a.a()).a(new x.a.c() {
            @Override
            public void a(Throwable throwable) {
                if (throwable == null) {
                    h_2.a("e");
                    throw null;
                }
            }

            @Override
            public void a(Object result) {
                ArrayList list = (ArrayList) result;
                if (list == null) {
                    h_2.a("t");
                    throw null;
                }
                // Clearing and refilling keeps the same list instance that liveVideos is given
                // below.
                GalleryViewModel.this.videos.clear();
                GalleryViewModel.this.videos.addAll(list);
                GalleryViewModel.this.liveVideos.a(GalleryViewModel.this.videos);
            }

            @Override
            public void a(x.a.f.b disposable) {
                if (disposable == null) {
                    h_2.a("d");
                    throw null;
                }
            }

            @Override
            public void b() {}
        });
    }
}
