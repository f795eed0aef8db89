/*
 * Previews the file named by key_path in the launching intent's key_bundle extra. A path ending in
 * .mp4 gets an ExoPlayer with a seek bar, a pause icon and a 100 ms timer that copies the play
 * position into a mm:ss label and the bar. Any other path is drawn as an image by Glide. The
 * player field is shared with the timer, the seek-bar listener, ShareClickListener and
 * onPlayerStateChanged, and each use null-checks it, so the image branch runs with no player.
 * requestPause stops playback, shows the pause icon and drops the timer. The tap toggle and the
 * end of a seek-bar drag undo it by setting playWhenReady, hiding the icon and calling
 * startProgressTimer.
 */
package com.fenvovel.videoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.nornevio.FullScreenAdsSaveUtils;
import com.fenvovel.videoeditor.base.VideoApplication;
import com.fenvovel.videoeditor.common.GTextView;

import app.editor.PreviewSeekListener;
import app.editor.ViewIds;
import app.share.ShareDialog;
import app.ui.ActivityNav;
import app.ui.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a saved file. For one kind of path it uses a player with a seek bar and a refresh timer;
 * for the others it shows a still image. Share, home and delete buttons are on both. Of the player
 * callbacks, only onPlayerStateChanged acts.
 */
public final class PreviewActivity extends BaseActivity implements Player.EventListener {
    /**
     * Maps a view id to the View that findViewById returned for it; created on first lookup by
     * _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    /**
     * Built only in the .mp4 branch of initData and set back to null by onDestroy after release,
     * so it is null for images and after teardown; every use checks for that.
     */
    public SimpleExoPlayer player;
    /**
     * Empty until initData copies key_path into it (empty again when that key is missing); the
     * share, delete and media-scan code all read it.
     */
    public String videoPath = "";
    /**
     * At most one timer is live: startProgressTimer cancels the old one before replacing it, and
     * requestPause cancels it and clears the field.
     */
    public Timer progressTimer;
    public final ShareDialog shareHelper = new ShareDialog();

    // True while the player is neither ended nor idle and is set to play.
    public static final boolean isPlayerActive(PreviewActivity previewActivity) {
        SimpleExoPlayer firstPlayer = previewActivity.player;
        // A null player returns false; the field is read again before each test.
        if (firstPlayer != null && firstPlayer.getPlaybackState() != 4) {
            SimpleExoPlayer secondPlayer = previewActivity.player;
            if (secondPlayer == null || secondPlayer.getPlaybackState() != 1) {
                SimpleExoPlayer thirdPlayer = previewActivity.player;
                if (thirdPlayer != null && thirdPlayer.getPlayWhenReady()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stops playback without releasing the player, shows the pause icon and stops the progress
     * timer so the time label and seek bar freeze; onPause, the delete button, the end of playback
     * and a tap while playing all come here.
     */
    public final void requestPause() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.ivPause);
        appCompatImageView.setVisibility(View.VISIBLE);
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Clearing the field matters because a cancelled java.util.Timer cannot take new tasks;
        // startProgressTimer always builds a fresh one.
        this.progressTimer = null;
    }

    /**
     * Static entry point through which ShareClickListener and the delete listener pause playback.
     */
    public static final void access$requestPause(PreviewActivity previewActivity) {
        previewActivity.requestPause();
    }

    /**
     * Runs on every onResume; when the ad helper reports nothing ready it does nothing.
     */
    private void showDialog() {
        if (FullScreenAdsSaveUtils.isFullScreenAdsReadyToShow()) {
            FullScreenAdsSaveUtils.showFullScreenAds();
        }
    }

    /**
     * Looks an id up with findViewById once and serves later calls from the cache; a null result
     * is stored too, but because get then returns null, such ids are looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_fragment;
    }

    @Override
    public String getHeaderTitle() {
        String string = getString(R.string.share);
        return string;
    }

    public final ShareDialog getShareHelper() {
        return this.shareHelper;
    }

    @Override
    public void onBackPressed() {
        // The intent must carry "key_bundle" or this throws. Without a "key_save" string, the user
        // goes to HomeActivity with the key_from_preview marker; otherwise it goes back.
        if (getIntent().getBundleExtra("key_bundle").getString("key_save") == null) {
            Bundle bundle = new Bundle();
            bundle.putString("key_from_preview", "key_from_preview");
            ActivityNav.goBackTo(this, HomeActivity.class, bundle);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
        String str;
        // As in onBackPressed, a missing key_bundle makes this throw; a missing key_path becomes
        // an empty string, which fails the .mp4 test below and takes the image branch.
        String string = getIntent().getBundleExtra("key_bundle").getString("key_path");
        if (string != null) {
            str = string;
        } else {
            str = "";
        }
        this.videoPath = str;
        // String.endsWith is case-sensitive: clip.mp4 plays in the player while clip.MP4 is shown
        // through Glide like a picture.
        if (!str.endsWith(".mp4")) {
            PlayerView playerView = (PlayerView) _$_findCachedViewById(ViewIds.player_video_preview);
            playerView.setVisibility(View.GONE);
            Group group = (Group) _$_findCachedViewById(ViewIds.group);
            group.setVisibility(View.GONE);
            AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.imgPreview);
            appCompatImageView.setVisibility(View.VISIBLE);
            // Glide is given the application context, so the load follows the app's lifecycle
            // rather than this activity's. The player stays null here, so no timer starts and
            // every later player call is skipped.
            Glide.with(VideoApplication.Companion.getInstance()).load(this.videoPath).into((AppCompatImageView) _$_findCachedViewById(ViewIds.imgPreview));
        } else {
            this.shareHelper.mimeType = "video/*";
            PlayerView playerView2 = (PlayerView) _$_findCachedViewById(ViewIds.player_video_preview);
            playerView2.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) _$_findCachedViewById(ViewIds.imgPreview);
            // INVISIBLE keeps the image's layout space, unlike the GONE used in the other branch.
            appCompatImageView2.setVisibility(View.INVISIBLE);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            DefaultLoadControl loadControl = new DefaultLoadControl();
            // The player is built with default renderers, track selection and buffering, and is
            // bound to the PlayerView before any media is set.
            SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            this.player = newPlayer;
            PlayerView playerView3 = (PlayerView) _$_findCachedViewById(ViewIds.player_video_preview);
            playerView3.setPlayer(newPlayer);
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this);
            // videomaker is the user-agent argument; the Uri built below is a file: Uri of
            // videoPath.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "videomaker", bandwidthMeter);
            Uri fromFile = Uri.fromFile(new File(this.videoPath));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(fromFile));
            // playWhenReady is set before prepare so playback begins as soon as the source is
            // ready, and the timer starts at the same time, showing 00:00 until the position
            // moves.
            SimpleExoPlayer startPlayer = this.player;
            if (startPlayer != null) {
                startPlayer.setPlayWhenReady(true);
            }
            startProgressTimer();
            SimpleExoPlayer preparePlayer = this.player;
            if (preparePlayer != null) {
                // The two true arguments reset position and state, so playback starts from the
                // beginning of the file.
                preparePlayer.prepare(mediaSource, true, true);
            }
            SimpleExoPlayer listenerPlayer = this.player;
            if (listenerPlayer != null) {
                // Registering this activity routes state changes to onPlayerStateChanged, which
                // rewinds and pauses at the end.
                listenerPlayer.addListener(this);
            }
            SimpleExoPlayer seekListenerPlayer = this.player;
            if (seekListenerPlayer != null) {
                seekListenerPlayer.addVideoListener(new PreviewSeekListener(this));
            }
        }
        // Same key_save test as onBackPressed: without that string the path is shown in a short
        // toast.
        if (getIntent().getBundleExtra("key_bundle").getString("key_save") == null) {
            Toast.makeText(this, this.videoPath, Toast.LENGTH_SHORT).show();
        }
        // The scan request is sent for videos and images alike, so media scanning covers the saved
        // file in both branches.
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.videoPath))));
        hideDoneImage();
    }

    /**
     * Wires each control to a ShareClickListener action code: 1 to 4 share, 5 goes home, 6 on the
     * view_click area toggles playback, and 0 on the pause icon forwards to that area; the
     * header's left and right actions both finish.
     */
    @Override
    public void initViews() {
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.imgShareInstargram)).setOnClickListener(new ShareClickListener(1, this));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.imgShareFacebook)).setOnClickListener(new ShareClickListener(2, this));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.imgShareMessenger)).setOnClickListener(new ShareClickListener(3, this));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.imgShareMore)).setOnClickListener(new ShareClickListener(4, this));
        // FinishAction codes 0 and 1 do the same thing, so the left action and the done icon both
        // close the screen.
        setLeftAction(new FinishAction(0, this));
        setRightAction(R.drawable.ic_done_white_24dp, new FinishAction(1, this));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.preview_home)).setOnClickListener(new ShareClickListener(5, this));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.preview_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // One-second guard shared with ShareClickListener through the session-start time:
                // if the home button was tapped at 5,000 ms, a delete tap at 5,600 ms is ignored,
                // and one at 6,000 ms proceeds and moves the start to 6,000.
                if (SystemClock.elapsedRealtime() - PreviewActivity.this.getSessionStart() >= 1000) {
                    PreviewActivity.this.setSessionStart(SystemClock.elapsedRealtime());
                    // Pausing first stops playback and the timer while the confirmation dialog is
                    // shown.
                    PreviewActivity.access$requestPause(PreviewActivity.this);
                    PreviewActivity previewActivity = PreviewActivity.this;
                    ConstraintLayout constraintLayout = (ConstraintLayout) previewActivity._$_findCachedViewById(ViewIds.root_view);
                    String string = PreviewActivity.this.getString(R.string.delete_video);
                    NoOpAction noOpAction = NoOpAction.INSTANCE;

                    // Deletes the file, rescans it and returns to the home screen.
                    final class DeleteVideo extends Lambda<Unit> implements Function0<Unit> {
                        public DeleteVideo() {
                            super(0);
                        }

                        @Override
                        public Unit invoke() {
                            File file = new File(PreviewActivity.this.videoPath);
                            // If the file is already gone or cannot be deleted, no scan is sent,
                            // but the user is still sent home.
                            if (file.exists() && file.delete()) {
                                PreviewActivity activity = PreviewActivity.this;
                                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                        Uri.fromFile(new File(activity.videoPath))));
                            }
                            // Unlike the home button, this passes no bundle, so key_from_preview
                            // is not set.
                            ActivityNav.goBackTo(PreviewActivity.this, HomeActivity.class, null);
                            return Unit.INSTANCE;
                        }
                    }

                    DeleteVideo deleteVideo = new DeleteVideo();
                    previewActivity.showYesNoDialog(constraintLayout, string, deleteVideo, noOpAction);
                }
            }
        });
        View viewClick = _$_findCachedViewById(ViewIds.view_click);
        // view_click toggles playback; the pause icon forwards its click here through action 0, so
        // both behave the same.
        viewClick.setOnClickListener(new ShareClickListener(6, this));
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.ivPause)).setOnClickListener(new ShareClickListener(0, this));
        ((SeekBar) _$_findCachedViewById(ViewIds.seekBar_time)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z2) {
                // Only drags by the user seek: the timer's setProgress calls arrive with fromUser
                // false, so they never feed back into the player. Progress is in milliseconds, the
                // unit updateTimeViews writes.
                if (z2) {
                    SimpleExoPlayer seekPlayer = PreviewActivity.this.player;
                    if (seekPlayer != null) {
                        seekPlayer.seekTo((long) i);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SimpleExoPlayer seekPlayer = PreviewActivity.this.player;
                if (seekPlayer != null) {
                    // Only playWhenReady changes here; the pause icon and the timer are left as
                    // they were during the drag.
                    seekPlayer.setPlayWhenReady(false);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PreviewActivity previewActivity = PreviewActivity.this;
                SimpleExoPlayer seekPlayer = previewActivity.player;
                if (seekPlayer != null) {
                    SeekBar seekBar2 = (SeekBar) previewActivity._$_findCachedViewById(ViewIds.seekBar_time);
                    seekPlayer.seekTo((long) seekBar2.getProgress());
                }
                // Resumes only if not already active, then hides the pause icon, writes the bar's
                // position to the time label and restarts the timer, the same steps as a tap that
                // resumes.
                if (!PreviewActivity.isPlayerActive(PreviewActivity.this)) {
                    SimpleExoPlayer resumePlayer = PreviewActivity.this.player;
                    if (resumePlayer != null) {
                        resumePlayer.setPlayWhenReady(true);
                    }
                }
                AppCompatImageView appCompatImageView = (AppCompatImageView) PreviewActivity.this._$_findCachedViewById(ViewIds.ivPause);
                appCompatImageView.setVisibility(View.GONE);
                GTextView gTextView = (GTextView) PreviewActivity.this._$_findCachedViewById(ViewIds.start_time);
                SeekBar seekBar2 = (SeekBar) PreviewActivity.this._$_findCachedViewById(ViewIds.seekBar_time);
                // Formatted the same way as in updateTimeViews, but from the bar's progress rather
                // than the player.
                SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                gTextView.setText(timeFormat.format(new Date(seekBar2.getProgress())));
                SeekBar seekBar3 = (SeekBar) PreviewActivity.this._$_findCachedViewById(ViewIds.seekBar_time);
                SeekBar seekBar4 = (SeekBar) PreviewActivity.this._$_findCachedViewById(ViewIds.seekBar_time);
                seekBar3.setProgress(seekBar4.getProgress());
                PreviewActivity.this.startProgressTimer();
            }
        });
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    @Override
    public void onPause() {
        // Pausing before super.onPause leaves the pause icon showing; onResume does not restart
        // playback, so the user resumes by tapping.
        requestPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // The listener is removed before release, and the field is nulled so the timer, seek
            // bar and toggle skip the player after teardown.
            currentPlayer.removeListener(this);
            currentPlayer.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters w_) {
    }

    @Override
    public void onPlayerStateChanged(boolean z2, int i) {
        // State 4 is ExoPlayer's STATE_ENDED: the player rewinds to 0, pauses with the pause icon
        // showing, and the labels are refreshed once here because requestPause has stopped the
        // timer.
        if (i == 4) {
            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.seekTo(0L);
            }
            requestPause();
            updateTimeViews();
        }
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onResume() {
        super.onResume();
        showDialog();
    }

    @Override
    public boolean shouldShowHeader() {
        return false;
    }

    /**
     * Replaces any running timer with a new one that, 100 ms after scheduling and every 100 ms
     * after, posts updateTimeViews to the UI thread; the Timer's own thread must not touch views,
     * hence runOnUiThread.
     */
    public final void startProgressTimer() {
        Timer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.progressTimer = new Timer();
        Timer timer2 = this.progressTimer;
        if (timer2 != null) {
            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    PreviewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            PreviewActivity.this.updateTimeViews();
                        }
                    });
                }
            }, 100L, 100L);
        }
    }

    /**
     * Writes the player position, or 0 with no player, into the start_time label and the seek bar.
     * The mm:ss pattern in UTC turns milliseconds into minutes and seconds of the hour: 75,000 ms
     * shows 01:15, and 3,660,000 ms shows 01:00 because whole hours are dropped.
     */
    public final void updateTimeViews() {
        GTextView gTextView = (GTextView) _$_findCachedViewById(ViewIds.start_time);
        SimpleExoPlayer timePlayer = this.player;
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        gTextView.setText(timeFormat.format(new Date(timePlayer != null ? timePlayer.getCurrentPosition() : 0L)));
        SeekBar seekBar = (SeekBar) _$_findCachedViewById(ViewIds.seekBar_time);
        long j = 0;
        SimpleExoPlayer positionPlayer = this.player;
        if (positionPlayer != null) {
            j = positionPlayer.getCurrentPosition();
        }
        // The long position is narrowed to int to match the SeekBar's progress type.
        seekBar.setProgress((int) j);
    }

    @Override
    public void onLoadingChanged(boolean z2) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z2) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object obj, int i) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
