/*
 * Loads device images into folders off the main thread and tracks the images picked for a collage.
 * loadFolders runs FolderLoadTask on the io scheduler and delivers the result to folders on the
 * main thread. Its subscriptions are kept in one CompositeDisposable, which disposeAll ends.
 * selectImage and deselectImage change the shared selectedImages list and post that same list
 * object to selectedImagesLiveData. A deselection also lowers the matching image's count in
 * currentFolder and posts that folder to selectedFolder.
 */
package app.collage.pickphoto;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.icon.model.ImageFolder;
import app.icon.model.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PickPhotoViewModel extends ViewModel {
    /**
     * Holds every load subscription so that disposeAll can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts with no images, so until setCurrentFolder is called, deselectImage updates no count.
     */
    public ImageFolder currentFolder = new ImageFolder("", new ArrayList());
    public final MutableLiveData<ArrayList<ImageFolder>> folders = new MutableLiveData<>();
    public final MutableLiveData<ImageFolder> selectedFolder = new MutableLiveData<>();
    /**
     * Receives the selectedImages instance itself on every post, not a copy.
     */
    public final MutableLiveData<ArrayList<ImageInfo>> selectedImagesLiveData = new MutableLiveData<>();
    public final ArrayList<ImageInfo> selectedImages = new ArrayList<>();

    /** Reads the device images, newest first, and groups them into folders by bucket name. */
    public static final class FolderLoadTask implements Callable<ArrayList<ImageFolder>> {
        public final Context context;
        public final ArrayList<ImageFolder> list;

        @Override
        public ArrayList<ImageFolder> call() {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            List columns = CollectionsKt.listOf(new String[]{"bucket_display_name", "_data"});
            // Only bucket name and file path are read, sorted by date taken with the newest first.
            // A null cursor makes the call throw.
            Cursor query = this.context.getContentResolver().query(uri, new String[]{"bucket_display_name", "_data"}, null, null, "datetaken" + " DESC");
            if (query == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            try {
            while (query.moveToNext()) {
                // A null bucket name or path becomes an empty string instead of failing.
                String bucketName = query.getString(query.getColumnIndex((String) columns.get(0)));
                if (bucketName == null) {
                    bucketName = "";
                }
                String path = query.getString(query.getColumnIndex((String) columns.get(1)));
                if (path == null) {
                    path = "";
                }
                // Rows whose file is not on disk are skipped.
                if (new File(path).exists()) {
                    boolean found = false;
                    // Folders are found by a linear search on name, so they keep their order of
                    // first appearance in the newest-first cursor. For example, rows A/x, B/y, A/z
                    // give [A:{x,z}, B:{y}]. Each image starts with count 0.
                    for (ImageFolder imageFolder : this.list) {
                        if (Intrinsics.areEqual(imageFolder.folderName, bucketName)) {
                            imageFolder.imageList.add(new ImageInfo(path, bucketName, 0));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        this.list.add(new ImageFolder(bucketName, CollectionsKt.arrayListOf(new ImageInfo[]{new ImageInfo(path, bucketName, 0)})));
                    }
                }
            }
            } finally {
                // The cursor is closed even when reading a row throws.
                query.close();
            }
            // Returns the list passed to the constructor, now filled.
            return this.list;
        }

        public FolderLoadTask(Context context, ArrayList<ImageFolder> arrayList) {
            this.context = context;
            this.list = arrayList;
        }
    }

    public final ImageFolder getCurrentFolder() {
        return this.currentFolder;
    }

    public final MutableLiveData<ArrayList<ImageFolder>> getFolders() {
        return this.folders;
    }

    public final MutableLiveData<ArrayList<ImageInfo>> getSelectedImagesLiveData() {
        return this.selectedImagesLiveData;
    }

    public final ArrayList<ImageInfo> getSelectedImages() {
        return this.selectedImages;
    }

    public final void setCurrentFolder(ImageFolder imageFolder) {
        Intrinsics.checkNotNullParameter(imageFolder, "imageFolder");
        this.currentFolder = imageFolder;
    }

    public final void selectImage(ImageInfo imageInfo) {
        Intrinsics.checkNotNullParameter(imageInfo, "imageInFolder");
        // There is no duplicate check, so selecting the same image twice stores two entries and
        // posts the list each time.
        this.selectedImages.add(imageInfo);
        this.selectedImagesLiveData.postValue(this.selectedImages);
    }

    public final void deselectImage(ImageInfo imageInfo) {
        Intrinsics.checkNotNullParameter(imageInfo, "imageInFolder");
        // Entries are matched by path, and only the first match is removed. The loop ends right
        // after the removal, so the list is never walked again once it has changed.
        for (ImageInfo selectedImage : this.selectedImages) {
            if (!Intrinsics.areEqual(selectedImage.path, imageInfo.path)) {
                continue;
            }
            this.selectedImages.remove(selectedImage);
            this.selectedImagesLiveData.postValue(this.selectedImages);
            // In a folder that has images, the first image with the same path loses one from its
            // count (2 becomes 1), and the folder is posted. If no path matches, nothing is
            // posted.
            if (this.currentFolder.imageList.size() > 0) {
                for (ImageInfo folderImage : this.currentFolder.imageList) {
                    if (Intrinsics.areEqual(folderImage.path, imageInfo.path)) {
                        folderImage.count--;
                        this.selectedFolder.postValue(this.currentFolder);
                        return;
                    }
                }
                return;
            }
            break;
        }
    }

    public final void loadFolders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        // The task runs on an io thread and its result arrives on the main thread. A failed load
        // leaves folders unchanged, because onError takes no action.
        Observable.fromCallable(new FolderLoadTask(context, arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<ImageFolder>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }

            @Override
            public void onNext(ArrayList<ImageFolder> list) {
                Intrinsics.checkNotNullParameter(list, "t");
                PickPhotoViewModel.this.folders.postValue(list);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                // The subscription is kept so that disposeAll can cancel a load that is still
                // running.
                PickPhotoViewModel.this.disposables.add(disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void disposeAll() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so loads
        // started after this call are cancelled as soon as they subscribe.
        this.disposables.dispose();
        this.disposables.clear();
    }
}
