/*
 * Loads the device's music from MediaStore on a background thread and publishes it through
 * LiveData. loadSongs wraps a MusicLoader in an RxJava Observable that runs the query on the io
 * scheduler and delivers the list on the main thread, where it replaces the contents of songs and
 * posts that same list to songsLiveData.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fenvovel.videoeditor.base.VideoApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class MusicViewModel extends ViewModel {
    public static final class MusicLoader implements Callable  {
        public final ArrayList  songs;
        @Nullable
        public Object call() {
            // Column order matters: later reads use index 0 for _id, 1 for artist, 3 for _data, 4
            // for _display_name and 5 for duration.
            String[] projection = new String[]{"_id", "artist", "title", "_data", "_display_name", "duration"};
            Context context = VideoApplication.Companion.getInstance();
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0", null, null);

            if (cursor != null) {
                try {
                while (cursor.moveToNext()) {
                    File file = new File(cursor.getString(3));
                    // Rows whose file is missing on disk, or whose path ends in .m4a
                    // (case-sensitive, since ignoreCase is false), are skipped.
                    if (file.exists() && !StringsKt.endsWith(cursor.getString(3) != null ? cursor.getString(3) : "", ".m4a", false)) {
                        // A null duration becomes 0; a non-numeric one throws
                        // NumberFormatException, which ends the load and reaches onError, while
                        // finally still closes the cursor.
                        long duration = cursor.getString(5) != null ? Long.parseLong(cursor.getString(5)) : 0L;
                        // Duration is passed twice, and a null id, path, display name or artist
                        // becomes an empty string.
                        this.songs.add(new Song(cursor.getString(0) != null ? cursor.getString(0) : "", cursor.getString(3) != null ? cursor.getString(3) : "", duration, cursor.getString(4) != null ? cursor.getString(4) : "", false, false, cursor.getString(1) != null ? cursor.getString(1) : "", 0L, duration));
                    }
                }
                } finally {
                    cursor.close();
                }
            }
            return this.songs;
        }

        public MusicLoader(ArrayList  songs) {
            this.songs = songs;
        }
    }
    @NotNull
    public final ArrayList <Song> songs = new ArrayList<>();

    @NotNull
    public final MutableLiveData<ArrayList <Song> > songsLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<ArrayList <Song> > getSongsLiveData() {
        return this.songsLiveData;
    }
    /**
     * Load list of music on local storage
     */
    public final void loadSongs() {
        final ArrayList  songs = new ArrayList ();

        Observable.fromCallable(new MusicLoader(songs)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                Intrinsics.checkParameterIsNotNull(disposable, "d");
            }

            @Override
            public void onNext(@NotNull Object value) {
                ArrayList  t = (ArrayList) value;
                Intrinsics.checkParameterIsNotNull(t, "t");
                // Clearing and refilling the same list keeps the songs reference stable, and
                // postValue hands that same instance to observers.
                MusicViewModel.this.songs.clear();
                MusicViewModel.this.songs.addAll(t);
                MusicViewModel.this.getSongsLiveData().postValue(MusicViewModel.this.songs);
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Errors are only null-checked, so a failed load leaves songs and songsLiveData
                // unchanged.
                Intrinsics.checkParameterIsNotNull(e, "e");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
