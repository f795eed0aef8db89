/*
 * Plays a list of media clips handed in through the launching intent, one after another, in a
 * single player view sized to fit the preview container. initData stores the list in the
 * activity-scoped VideoTrimmer view model and hooks this activity to the bottom editing panel as
 * its callback. It also fills the duration labels and registers a one-shot layout listener that
 * builds the VideoPlayerView once the container has been measured. When a clip ends, onCompletion
 * moves the view model's index forward and loads the next path into that same view. All view
 * lookups go through an id-keyed cache, and videoSurface stays null until the layout listener has
 * run.
 */
package com.fenvovel.videoeditor;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import app.editor.ViewIds;
import app.editor.rate.AdRateHelper;
import app.media.picker.MediaData;
import app.model.ItemMusic;
import app.gallery.VideoTrimmer;
import app.ui.BaseActivity;
import video.player.render.VideoPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function0;

public final class PreviewVideoActivity extends BaseActivity implements BaseBottomVideo.EditCallback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Flips between true and false on each onAddText call, starting from false.
     */
    public boolean isPlaybackToggled;
    /**
     * Null until the first global layout of the preview container creates it, which is why every
     * use checks for null.
     */
    public VideoPlayerView videoSurface;
    /**
     * Steps through 0, 90, 180 and 270 on each onEmojiChanged call, then wraps back to 0.
     */
    public float rotation;

    /**
     * Wraps a ViewModelInitializer, so the VideoTrimmer is fetched on the first getViewModel call
     * rather than in the constructor.
     */
    public final Lazy viewModelLazy;

    /**
     * Every call returns the one instance held by the lazy, so repeated calls within a method all
     * read and write the same state.
     */
    public final VideoTrimmer getViewModel() {
        Lazy lazy = viewModelLazy;
        return (VideoTrimmer) lazy.getValue();
    }

    @Override
    public void onPlayPause() {
    }
    public PreviewVideoActivity() {
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Advances the index before checking it, so after the last clip the index ends equal to
        // the list size and nothing is loaded; with three clips, finishing index 2 sets 3, 3 < 3
        // fails and playback stops there.
        getViewModel().setCurrentIndex(getViewModel().getCurrentIndex() + 1);
        if (getViewModel().getCurrentIndex() < getViewModel().getMediaList().size()) {
            // The player only exists once the layout listener registered in initData has run.
            if (videoSurface != null) {
                // Reuses the existing view, so the next clip keeps the size computed for the clip
                // that was current when the layout listener ran.
                videoSurface.setDataSource(getViewModel().getCurrentMedia().path);
            }
        }
    }

    @Override
    public long getTotalDuration() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_video_activity;
    }

    @Override
    public void initViews() {
        // Setting any click listener makes the container clickable, so taps on the preview area
        // are consumed there and go no further.
        ViewGroup group = (ConstraintLayout) this.findViewCached(ViewIds.gl_preview);
        if (group != null) {
            group.setOnClickListener(NoOpClickListener.noOpClickListener);
        }
    }

    @Override
    public void onAddText() {
        isPlaybackToggled = !isPlaybackToggled;
    }

    @Override
    public void onSeekStart() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public long getCurrentPosition() {
        return 0L;
    }

    @Override
    public void onEmojiChanged() {
        // Exact float comparison holds here because multiples of 90 are exact; 270 + 90 gives 360,
        // which resets to 0.
        rotation += 90;
        if (rotation == 360f) {
            rotation = 0f;
        }
    }

    @Override
    public void onVideoReset() {
    }

    @Override
    public void onMusicSelected(ItemMusic music) {
    }

    @Override
    public void onMusicRemoved(ItemMusic music) {
    }

    @Override
    public void onClipAdded(final long startUs, final long endUs, final String uri) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onMediaRemoved(MediaData mediaData) {
    }

    @Override
    public void onMediaChanged(int index, MediaData media) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onItemSelected(String path, String id) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void setPlaybackSpeed(float speed) {
    }

    @Override
    public void onClipCleared() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void setVisibleRange(float min, float max) {
    }

    @Override
    public void onPausePlayback() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onFilterApplied() {
    }

    @Override
    public void seekTo(int time) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void setTrimRange(float start, float end) {
    }

    @Override
    public void onTrimChanged() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onUndo() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onRedo() {
    }

    @Override
    public long getClipLimit() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public MediaData getSelectedMedia() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onRefresh() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onTrimConfirm() {
    }

    @Override
    public void onEditSaved() {
    }

    @Override
    public void onPreviewStop() {
    }

    @Override
    public void onMusicChanged() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onAddMediaClick() {
    }

    @Override
    public void onAddMusic() {
    }

    @Override
    public int getSelectedIndex() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onPlay() {
        // Paired with onEditDismissed, which calls showHeader.
        hideHeader();
    }

    @Override
    public void onEditDismissed() {
        showHeader();
    }


    @Override
    public void onPreviewEmpty() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }


    /**
     * Order matters: the list must be in the view model before the panel, seek bar and labels read
     * it, and media is read after that so the listener sizes the clip at the view model's current
     * index.
     */
    @Override
    public void initData() {
        final MediaData media;

        // The launching intent must carry a bundle under key_bundle; only the media list inside
        // that bundle may be missing.
        ArrayList<MediaData> mediaList = getIntent().getBundleExtra("key_bundle").getParcelableArrayList("key_media");
        // A missing list becomes an empty one, so later size and lookup calls see a list rather
        // than null.
        getViewModel().setMediaList(mediaList == null ? new ArrayList<MediaData>() : mediaList);

        ((BaseBottomVideo) findViewCached(ViewIds.base_bottom_video)).setCallBack(this);
        ((BaseBottomVideo) findViewCached(ViewIds.base_bottom_video)).setMediaPaths(getViewModel().getMediaList());

        ((SeekBar) findViewCached(ViewIds.seekBar_time)).setMax((int) getViewModel().getTotalDuration());

        // The same total duration feeds the seek bar maximum, truncated to int, and this label,
        // formatted by AdRateHelper.formatMinutes.
        GTextView tvDuration = (GTextView) findViewCached(ViewIds.tvDuration);
        tvDuration.setText(AdRateHelper.instance.formatMinutes((long) getViewModel().getTotalDuration()));

        GTextView tvCurrentDuration = (GTextView) findViewCached(ViewIds.tvCurrentDuration);
        // Formats time 0 as the starting position, giving 00:00; UTC matters because in a zone at
        // +05:30 the same instant would print as 30:00.
        SimpleDateFormat mdformat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        mdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime(0);
        String formatted = mdformat.format(date);

        tvCurrentDuration.setText(formatted);

        // Captured once as final for the listener, so sizing uses the clip that is current now,
        // even if the index changes before layout.
        media = getViewModel().getCurrentMedia();
        ((ConstraintLayout) this.findViewCached(ViewIds.gl_preview)).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires after measuring, so the container's measured width and
                // height are valid here; the listener removes itself first, so the whole block
                // runs once even if it fails.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    ((ConstraintLayout) findViewCached(ViewIds.gl_preview)).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    retriever.setDataSource(media.path);
                    String rotationValue = retriever.extractMetadata(24);
                    int rotationDegrees = Integer.parseInt(rotationValue);
                    int videoWidth;
                    int videoHeight;
                    // Rotated videos report width and height swapped.
                    if (rotationDegrees == 90 || rotationDegrees == 270) {
                        videoWidth = Integer.valueOf(retriever.extractMetadata(19));
                        videoHeight = Integer.valueOf(retriever.extractMetadata(18));
                    } else {
                        videoWidth = Integer.valueOf(retriever.extractMetadata(18));
                        videoHeight = Integer.valueOf(retriever.extractMetadata(19));
                    }
                    // Released as soon as the numbers are read; the catch block releases it again
                    // if a failure happens before or after this point.
                    retriever.release();
                    View itemView = findViewCached(ViewIds.gl_preview);
                    int containerWidth = itemView.getMeasuredWidth();
                    View itemView2 = findViewCached(ViewIds.gl_preview);
                    int containerHeight = itemView2.getMeasuredHeight();
                    // Fit the video into the container while keeping its aspect ratio.
                    float scaleFactor = Math.min(((float) containerWidth) / ((float) videoWidth), ((float) containerHeight) / ((float) videoHeight));

                    videoSurface = new VideoPlayerView(PreviewVideoActivity.this);
                    // Worked numbers: a 1920x1080 video in a 1080x1500 container gives scale
                    // min(0.5625, 1.389) = 0.5625, so the view is 1080 by 607, with the int cast
                    // truncating 607.5; a rotated video uses the swapped sides chosen above.
                    ConstraintLayout.LayoutParams layoutParams = new
                            ConstraintLayout.LayoutParams((int) (((float) videoWidth) * scaleFactor), (int) (((float) videoHeight) * scaleFactor));

                    // Tying all four edges to the parent centres the fitted view inside the
                    // container on both axes.
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                    if (videoSurface != null) {
                        videoSurface.setLayoutParams(layoutParams);
                    }

                    ((ConstraintLayout) findViewCached(ViewIds.gl_preview)).addView(videoSurface);
                    if (videoSurface != null) {
                        // Loads the clip into the new view; onCompletion uses the same call to
                        // move on to the next clip.
                        videoSurface.setDataSource(media.path);
                    }
                } catch (Throwable throwable) {
                    // Missing or non-numeric metadata leaves the preview without a player. Any
                    // other failure, such as an unreadable file, leaves unchecked and undeclared.
                    // The listener is already removed, so it is not retried.
                    try {
                        // This second release is wrapped so that its own failure cannot replace
                        // the throwable being handled.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                    if (throwable instanceof NumberFormatException) {
                        return;
                    }
                    // sneakyThrow never returns; the throw keyword only tells the compiler that
                    // this path ends.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows the original throwable without wrapping it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // T is inferred as RuntimeException at the call site and the cast is erased, so a
                // checked throwable passes out without a throws clause.
                throw (T) thrown;
            }
        });

    }


    /**
     * Looks each id up with findViewById once and keeps the result keyed by the boxed id; a null
     * result is stored too but reads back as null, so a missing view is searched for again on
     * every call.
     */
    @Override
    public View findViewCached(int resid) {
        if (viewCache11 == null) {
            viewCache11 = new HashMap();
        }

        View view = (View) viewCache11.get(resid);

        if (view == null) {
            view = findViewById(resid);
            viewCache11.put(resid, view);
        }
        return view;
    }

    /**
     * Created on first use by findViewCached and kept for the activity's lifetime, mapping ids to
     * views.
     */
    public HashMap viewCache11;
    /**
     * Supplies the lazy's value; the provider is scoped to this activity, so get returns the same
     * VideoTrimmer while the activity's ViewModelStore lives, including across configuration
     * changes.
     */
    private final class ViewModelInitializer implements Function0<VideoTrimmer> {
        @Override
        public VideoTrimmer invoke() {
            ViewModelProvider viewModelProvider = new ViewModelProvider(PreviewVideoActivity.this);
            return viewModelProvider.get(VideoTrimmer.class);
        }
    }

}
