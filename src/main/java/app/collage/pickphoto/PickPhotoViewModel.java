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

import u.o.q;
import u.o.x_2;

import app.checks.h_2;

/**
 * Loads folders and keeps the picked images for the photo picker. selectedImages is one list that
 * is posted again after every change, so observers always receive the same instance.
 */
public final class PickPhotoViewModel extends x_2 {
    public final x.a.f.a disposables = new x.a.f.a();
    /**
     * Until a folder is set, the current folder has no images, so deselectImage adjusts no count.
     */
    public ImageFolder currentFolder = new ImageFolder("", new ArrayList());
    public final q<ArrayList<ImageFolder>> folders = new q();
    public final q<ImageFolder> selectedFolder = new q();
    public final q<ArrayList<ImageInfo>> selectedImagesLiveData = new q();
    public final ArrayList<ImageInfo> selectedImages = new ArrayList<>();

    /** Reads the device images, newest first, and groups them into folders by bucket name. */
    public static final class FolderLoadTask implements Callable<ArrayList<ImageFolder>> {
        public final Context context;
        public final ArrayList<ImageFolder> list;

        @Override
        public ArrayList<ImageFolder> call() {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            List columns = z.n.b.b(new String[]{"bucket_display_name", "_data"});
            Cursor query = this.context.getContentResolver().query(uri, new String[]{"bucket_display_name", "_data"}, null, null, h.b.a.a.a.a("datetaken", " DESC"));
            // A missing cursor ends the task with an exception rather than an empty list.
            if (query == null) {
                h_2.a();
                throw null;
            }
            while (query.moveToNext()) {
                String bucketName = query.getString(query.getColumnIndex((String) columns.get(0)));
                // Rows without a bucket name are grouped under an empty-named folder.
                if (bucketName == null) {
                    bucketName = "";
                }
                String path = query.getString(query.getColumnIndex((String) columns.get(1)));
                if (path == null) {
                    path = "";
                }
                // Rows whose file is no longer on disk are skipped.
                if (new File(path).exists()) {
                    boolean found = false;
                    // Linear search by name. Folders keep the order in which their first image was
                    // met, and every image starts with count 0.
                    for (ImageFolder imageFolder : this.list) {
                        if (h_2.a((Object) imageFolder.folderName, (Object) bucketName)) {
                            imageFolder.imageList.add(new ImageInfo(path, bucketName, 0));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        this.list.add(new ImageFolder(bucketName, z.n.b.a(new ImageInfo[]{new ImageInfo(path, bucketName, 0)})));
                    }
                }
            }
            query.close();
            // Returns the list given to the constructor, filled in place.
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

    public final q<ArrayList<ImageFolder>> getFolders() {
        return this.folders;
    }

    public final q<ArrayList<ImageInfo>> getSelectedImagesLiveData() {
        return this.selectedImagesLiveData;
    }

    public final ArrayList<ImageInfo> getSelectedImages() {
        return this.selectedImages;
    }

    public final void setCurrentFolder(ImageFolder imageFolder) {
        if (imageFolder == null) {
            h_2.a("imageFolder");
            throw null;
        }
        this.currentFolder = imageFolder;
    }

    public final void selectImage(ImageInfo imageInfo) {
        if (imageInfo == null) {
            h_2.a("imageInFolder");
            throw null;
        }
        // There is no duplicate check, so the same image can be added twice.
        this.selectedImages.add(imageInfo);
        this.selectedImagesLiveData.a(this.selectedImages);
    }

    public final void deselectImage(ImageInfo imageInfo) {
        if (imageInfo == null) {
            h_2.a("imageInFolder");
            throw null;
        }
        // Only the first selected entry with a matching path is removed and the list re-posted.
        for (ImageInfo selectedImage : this.selectedImages) {
            if (!h_2.a((Object) selectedImage.path, (Object) imageInfo.path)) {
                continue;
            }
            this.selectedImages.remove(selectedImage);
            this.selectedImagesLiveData.a(this.selectedImages);
            // The first matching image in the current folder loses one from its count, and that
            // folder is posted to selectedFolder. Without a match nothing is posted.
            if (this.currentFolder.imageList.size() > 0) {
                for (ImageInfo folderImage : this.currentFolder.imageList) {
                    if (h_2.a((Object) folderImage.path, (Object) imageInfo.path)) {
                        folderImage.count--;
                        this.selectedFolder.a(this.currentFolder);
                        return;
                    }
                }
                return;
            }
            break;
        }
    }

    /**
     * Each call starts a new load into a fresh list. The subscription is kept in disposables, the
     * result is posted to folders, and a failed load posts nothing.
     */
    public final void loadFolders(Context context) {
        if (context == null) {
            h_2.a("context");
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        x.a.b.a(new FolderLoadTask(context, arrayList)).b(x.a.l.b.a()).a(x.a.e.a.a.a()).a(new x.a.c() {
            @Override
            public void a(Throwable e) {
                if (e == null) {
                    h_2.a("e");
                    throw null;
                }
            }

            @Override
            public void a(Object o) {
                ArrayList list = (ArrayList) o;
                if (list == null) {
                    h_2.a("t");
                    throw null;
                }
                PickPhotoViewModel.this.folders.a(list);
            }

            @Override
            public void a(x.a.f.b disposable) {
                if (disposable == null) {
                    h_2.a("d");
                    throw null;
                }
                PickPhotoViewModel.this.disposables.c(disposable);
            }

            @Override
            public void b() {
            }
        });
    }

    public final void disposeAll() {
        this.disposables.a();
        this.disposables.b();
    }
}
