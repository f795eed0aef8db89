/*
 * Lists songs and plays a chosen range of one through a single MediaPlayer. Songs flow from
 * MusicViewModel's LiveData into a lazily built SongListAdapter. The adapter's handlers receive
 * this activity and reach back through the static accessors to set startTime and endTime and start
 * the timer. Once prepared the player starts, and a timer posting to the UI thread every 100 ms
 * rewinds to startTime and pauses once endTime is passed; completion does the same and clears the
 * list selection. onPause stops the timer and player, and onDestroy releases the player, drops it
 * and cancels the timer.
 */
package com.fenvovel.videoeditor;

import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ExtractAudioAction;
import app.editor.SeekHandler;
import app.editor.SelectSongHandler;
import app.editor.TogglePlayHandler;
import app.editor.ViewIds;
import app.editor.adapter.SongListAdapter;
import app.ui.BaseActivity;
import app.model.MusicViewModel;
import app.model.Song;
import app.editor.rate.FfmpegRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MusicActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Kotlin property reference for the lazily delegated adapter property.
     */
    public static final KProperty[] propertyRefs
            = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicActivity.class), "adapter", "getAdapter()Lcom/fenvovel/videoeditor/adapter/MusicAdapter;"))};
    public MusicViewModel musicViewModel;
    /**
     * Built on the first getAdapter call, which initData makes when it sets up the list.
     */
    public final Lazy adapterDelegate = LazyKt.lazy(new ViewModelFactory());
    public FfmpegRunner sessionHolder;
    /**
     * Clip bounds in milliseconds, compared with getCurrentPosition and cast to int for seekTo.
     */
    public long startTime;
    public long endTime;
    public Song playbackHelper;
    public Timer timer;
    /**
     * Created with the activity and set to null in onDestroy, which is why every use checks for
     * null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public static final SongListAdapter access$getAdapter$p(MusicActivity activity) {
        return activity.getAdapter();
    }

    /**
     * These static accessors let the adapter's handlers set the clip range and start the timer.
     */
    public static final void setEndTime(MusicActivity activity, long endTime) {
        activity.endTime = endTime;
    }

    public static final long getStartTime(MusicActivity activity) {
        return activity.startTime;
    }

    public static final void setStartTime(MusicActivity activity, long startTime) {
        activity.startTime = startTime;
    }

    public static final void startProgressTimer(MusicActivity activity) {
        activity.startTimer();
    }

    @Override
    public void onDestroy() {
        if (this.mediaPlayer != null) {
            // Releases the player's resources; the field is then nulled so the later null checks
            // skip it.
            this.mediaPlayer.release();
        }

        this.mediaPlayer = null;
        this.cancelTimer();
        super.onDestroy();
    }

    @Override
    public String getHeaderTitle() {
        return this.getString(R.string.music_activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.music_activity;
    }

    @Override
    public void initViews() {
        // musicViewModel is assigned only in initData, so initData must run before initViews
        // or this throws NullPointerException.
        this.musicViewModel.loadSongs();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnCompletionListener(this);
        }

        if (this.mediaPlayer != null) {
            this.mediaPlayer.setOnPreparedListener(this);
        }
    }

    @Override
    public void initData() {
        RecyclerView songList = (RecyclerView) this.findViewCached(ViewIds.recycle_music);
        songList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This first getAdapter call creates the adapter through ViewModelFactory.
        songList.setAdapter(this.getAdapter());
        this.musicViewModel = new ViewModelProvider(this).get(MusicViewModel.class);
        LiveData songs = this.musicViewModel.getSongsLiveData();
        // Replaces the adapter's song list whenever the loaded songs change.
        Observer songsObserver = new Observer() {
            // The cast requires the LiveData to hold an ArrayList; clearing first makes each
            // update replace the list rather than append to it.
            public final void onChanged(Object t) {
                SongListAdapter adapter = MusicActivity.this.getAdapter();
                adapter.songs.clear();
                adapter.songs.addAll((ArrayList) t);
                adapter.notifyDataSetChanged();
            }
        };
        songs.observe(this, songsObserver);
        this.findViewCached(ViewIds.base_header);
        // FinishAction finishes the activity when invoked.
        this.setLeftAction(new MusicActivity.FinishAction());
        this.hideDoneImage();
    }

    public final SongListAdapter getAdapter() {
        return (SongListAdapter) this.adapterDelegate.getValue();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != null) {
            // Pausing and seeking back to startTime leaves the player ready to replay the same
            // clip.
            mp.pause();
        }

        if (mp != null) {
            mp.seekTo((int) this.startTime);
        }

        this.getAdapter().clearSelection();
        // Playback has ended, so the end-time polling stops.
        this.cancelTimer();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            // Playback begins only once preparation finishes, and the timer starts with it to
            // watch for endTime.
            mp.start();
        }

        this.startTimer();
    }

    public final void cancelTimer() {
        if (this.timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and startTimer
            // builds a new one.
            this.timer.cancel();
        }

        this.timer = null;
    }

    // Polls the player every 100 ms and stops playback once the end time is reached.
    public final void startTimer() {
        // Cancelling first keeps at most one polling timer alive.
        if (this.timer != null) {
            this.cancelTimer();
        }

        this.timer = new Timer();
        if (this.timer != null) {
            this.timer.schedule(new TimerTask() {
                public void run() {
                    // Timer runs its tasks on its own thread, so the player check and the adapter
                    // update are posted to the UI thread.
                    MusicActivity.this.runOnUiThread(new Runnable() {
                        public final void run() {
                            MediaPlayer player = MusicActivity.this.mediaPlayer;
                            int currentTime;
                            if (player != null)
                                currentTime = player.getCurrentPosition();
                            else
                                currentTime = 0;

                            // With startTime 5000 and endTime 12000, the first tick at or past
                            // 12000 ms rewinds to 5000 and pauses. The timer keeps running, but
                            // later ticks read 5000 and do nothing.
                            if ((long) currentTime >= MusicActivity.this.endTime) {
                                if (player != null) {
                                    player.seekTo((int) MusicActivity.this.startTime);
                                }

                                if (player != null) {
                                    player.pause();
                                }

                                MusicActivity.this.getAdapter().clearSelection();
                            }

                        }
                    });
                }
            }, 100L, 100L);
        }
    }

    @Override
    public void onPause() {
        // Stops polling, clears the selection and pauses, so nothing plays while the activity is
        // hidden.
        this.cancelTimer();
        this.getAdapter().clearSelection();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }

        super.onPause();
    }

    /**
     * Caches each looked-up view by id in viewCache8, which is created on first use. A null result
     * is stored, but because get then returns null the lookup is repeated next time.
     */
    @Override
    public View findViewCached(int id) {
        if (this.viewCache8 == null) {
            viewCache8 = new HashMap<>();
        }

        View viewCache8 = (View) this.viewCache8.get(id);
        if (viewCache8 == null) {
            viewCache8 = this.findViewById(id);
            this.viewCache8.put(id, viewCache8);
        }

        return viewCache8;
    }

    public HashMap viewCache8;

    /**
     * Left header action: finishes the activity and returns Unit for the Kotlin function type.
     */
    private final class FinishAction extends Lambda implements Function0 {
        FinishAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            MusicActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the SongListAdapter for adapterDelegate and passes this activity to each of its
     * four handlers.
     */
    private final class ViewModelFactory extends Lambda implements Function0 {
        ViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new SongListAdapter(new SelectSongHandler(MusicActivity.this), new TogglePlayHandler(MusicActivity.this), new SeekHandler(MusicActivity.this), new ExtractAudioAction(MusicActivity.this));
        }
    }
}
