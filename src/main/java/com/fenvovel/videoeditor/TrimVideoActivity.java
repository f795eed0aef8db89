/*
 * Runs the trim and cut screen for one video. It reads a MediaData from the launching intent into
 * TrimVideoViewModel, previews it in an ExoPlayer and lets the user mark either a range to keep
 * (ranger_bar, trim mode) or a section to remove (split_seekBar, cut mode). initData builds the
 * labels, timelines and player and starts the progress timer; initViews wires listeners that write
 * bounds to the view model and seek the player. The player, progressTimer and resumeOnSeek fields
 * are shared by timer ticks, view listeners, player callbacks and lifecycle methods. Export checks
 * duration validity and free storage before handing off to the view model.
 */
package com.fenvovel.videoeditor;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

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
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import app.editor.ProgressTextObserver;
import app.editor.ThumbnailAdder;
import app.editor.TrimResultObserver;
import app.editor.ViewIds;
import app.ui.BaseActivity;
import app.media.picker.MediaData;
import app.editor.viewmodel.TrimVideoViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Trim and cut screen. Playback state is driven from two places: the 100 ms progress timer
 * (access$updatePlaybackProgress) and the player callbacks, of which only onPlayerStateChanged acts.
 */
public final class TrimVideoActivity extends BaseActivity implements Player.EventListener {
   /**
    * Filled once by the static block with a single property reference; getViewModel reads entry 0.
    */
   public static final KProperty[] kProperties;
   /**
    * Null before initData and after onDestroy; every use in this class checks for null first.
    */
   public SimpleExoPlayer player;
   /**
    * Non-null only while ticks are scheduled: startProgressTimer replaces it, and pausePlayback
    * and onDestroy cancel and clear it.
    */
   public Timer progressTimer;
   // While set, playback in cut mode jumps over the cut section once it is reached.
   public boolean resumeOnSeek = true;
   /**
    * Set in the constructor; the view model is fetched on the first getValue call, and the same
    * instance is returned after that.
    */
   public final Lazy viewModelLazy;
   /**
    * Maps view ids to views for _$_findCachedViewById; created on the first lookup.
    */
   public HashMap viewCache;

   // Property metadata for the lazily created view model.
   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrimVideoActivity.class), "mTrimVideoViewModel", "getMTrimVideoViewModel()Lcom/fenvovel/videoeditor/viewmodel/TrimVideoViewModel;");
      Reflection.property1(property);
      properties[0] = property;
      kProperties = properties;
   }

   /**
    * Only prepares the lazy view model here; views, player and timer are set up later in initData
    * and initViews.
    */
   public TrimVideoActivity() {
      final class ViewModelFactory extends Lambda<Object> implements Function0<Object> {
         @Override
         public Object invoke() {
            // Scoped to this activity, so the buttons, listeners and timer all work on one
            // TrimVideoViewModel.
            return (TrimVideoViewModel) new ViewModelProvider(TrimVideoActivity.this).get(TrimVideoViewModel.class);
         }

         ViewModelFactory() {
            super(0);
         }
      }

      this.viewModelLazy = LazyKt.lazy(new ViewModelFactory());
      this.resumeOnSeek = true;
   }

   /**
    * Static bridges through which the listener classes reach getViewModel and pausePlayback.
    */
   public static final TrimVideoViewModel access$getViewModel$p(TrimVideoActivity activity) {
      return activity.getViewModel();
   }

   public static final void access$pausePlayback(TrimVideoActivity activity) {
      activity.pausePlayback();
   }

   /**
    * Counterpart of pausePlayback: passes true to setPlayWhenReady, hides the pause icon (8 is View.GONE) and
    * restarts the progress timer.
    */
   public static final void access$resumePlayback(TrimVideoActivity activity) {
      SimpleExoPlayer exoPlayer = activity.player;
      if (exoPlayer != null) {
         exoPlayer.setPlayWhenReady(true);
      }

      ImageView pauseIcon = (AppCompatImageView) activity._$_findCachedViewById(ViewIds.ivPause);
      pauseIcon.setVisibility(View.GONE);
      // startProgressTimer cancels any running timer first, so repeated resumes never stack ticks.
      activity.startProgressTimer();
   }

   /**
    * Runs every 100 ms on the UI thread. In whole-video mode, once the position reaches
    * getMediaDuration, it seeks to getTrimStart, stops playing and the pause icon is
    * shown. Cut mode is handled in the else branch.
    */
   public static final void access$updatePlaybackProgress(TrimVideoActivity activity) {
      if (activity.getViewModel().isWholeVideo()) {
         SimpleExoPlayer exoPlayer = activity.player;
         // A null player counts as position 0. Example: with getTrimStart 5000 and
         // getMediaDuration 20000, a tick at 20040 seeks to 5000 and stops playing.
         if ((exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L) >= activity.getViewModel().getMediaDuration()) {
            exoPlayer = activity.player;
            if (exoPlayer != null) {
               long trimStart = (long) activity.getViewModel().getTrimStart();
               exoPlayer.seekTo(trimStart);
            }

            exoPlayer = activity.player;
            if (exoPlayer != null) {
               exoPlayer.setPlayWhenReady(false);
            }

            // Unlike pausePlayback, this path leaves the timer running, so ticks keep rereading
            // the position while playback is stopped.
            ImageView pauseIcon = (AppCompatImageView) activity._$_findCachedViewById(ViewIds.ivPause);
            pauseIcon.setVisibility(View.VISIBLE);
         }
      } else {
         SimpleExoPlayer exoPlayer = activity.player;
         // The jump from getFirstThird to getSecondThird happens once per pass. resumeOnSeek is
         // cleared here and set again only by onStopTrackingTouch (released before the cut end) or
         // by state 4 in onPlayerStateChanged.
         if ((exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L) >= activity.getViewModel().getFirstThird() && activity.resumeOnSeek) {
            // Example: with getFirstThird 20000 and getSecondThird 40000, the first tick at or
            // past 20000 seeks to 40000, and later ticks skip this branch until resumeOnSeek is
            // set again.
            activity.resumeOnSeek = false;
            exoPlayer = activity.player;
            if (exoPlayer != null) {
               long cutEnd = (long) activity.getViewModel().getSecondThird();
               exoPlayer.seekTo(cutEnd);
            }

            // Debug text only; it is not shown anywhere.
            String endCutMessage = new StringBuilder("endCut = ").append((int) activity.getViewModel().getSecondThird()).toString();
         }
      }

      // Runs on every tick in both modes; the label and seek bar follow the player position, shown
      // as UTC minutes and seconds.
      GTextView startTime = (GTextView) activity._$_findCachedViewById(ViewIds.start_time);
      SimpleExoPlayer positionPlayer = activity.player;
      long position = positionPlayer != null ? positionPlayer.getCurrentPosition() : 0L;
      SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date date = new Date();
      date.setTime(position);
      startTime.setText(format.format(date));
      SeekBar seekBar = (SeekBar) activity._$_findCachedViewById(ViewIds.seekBar_time);
      SimpleExoPlayer progressPlayer = activity.player;
      // seekBar_time's max is media.duration (set in initData), so the position in ms maps
      // straight to progress; this setProgress reaches onProgressChanged with fromUser false.
      seekBar.setProgress(progressPlayer != null ? (int) progressPlayer.getCurrentPosition() : 0);
   }

   /**
    * The first call runs ViewModelFactory; the kProperties entry is read, but the value comes from
    * the lazy.
    */
   public final TrimVideoViewModel getViewModel() {
      Lazy lazy = this.viewModelLazy;
      KProperty property = kProperties[0];
      return (TrimVideoViewModel) lazy.getValue();
   }

   /**
    * Passes false to setPlayWhenReady, shows the pause icon (0 is View.VISIBLE) and stops the progress timer.
    * The time label and seek bar stay frozen until startProgressTimer runs again.
    */
   public final void pausePlayback() {
      SimpleExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.setPlayWhenReady(false);
      }

      ImageView pauseIcon = (AppCompatImageView) this._$_findCachedViewById(ViewIds.ivPause);
      pauseIcon.setVisibility(View.VISIBLE);
      Timer timer = this.progressTimer;
      if (timer != null) {
         timer.cancel();
      }

      // Cleared after cancel, so startProgressTimer and onDestroy find no timer to cancel.
      this.progressTimer = null;
   }

   /**
    * A cancelled java.util.Timer cannot schedule again, so each start builds a new Timer after
    * cancelling the old one; at most one timer ticks at a time.
    */
   public final void startProgressTimer() {
      Timer timer = this.progressTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.progressTimer = new Timer();
      Timer newTimer = this.progressTimer;
      if (newTimer != null) {
         newTimer.schedule(new TimerTask() {
            @Override
            public void run() {
               // The task runs on the Timer's own thread, so each tick is posted to the UI thread,
               // where the views and the player are touched; the first tick runs at once (delay 0)
               // and then every 100 ms.
               TrimVideoActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public final void run() {
                     TrimVideoActivity.access$updatePlaybackProgress(TrimVideoActivity.this);
                  }
               });
            }
         }, 0L, 100L);
      }
   }

   /**
    * Active tabs get -1, which is opaque white as an ARGB int, and the on background; inactive
    * ones get black text and the off background. ClickHandler calls this for both tabs on each
    * switch.
    */
   public final void styleTab(GTextView view, boolean active) {
      int background;
      if (active) {
         view.setTextColor(-1);
         background = R.drawable.bg_item_adjust_on;
      } else {
         view.setTextColor(Color.BLACK);
         background = R.drawable.bg_item_adjust_off;
      }

      view.setBackground(ContextCompat.getDrawable(this, background));
   }

   /**
    * A view is looked up with findViewById only when the map has no non-null entry for the id; a
    * null result is stored but looked up again on the next call.
    */
   public View _$_findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_trim_video;
   }

   @Override
   public String getHeaderTitle() {
      return this.getString(R.string.trim_fragment);
   }

   @Override
   public void initData() {
      Resources res = this.getResources();
      // 90% of the screen width in pixels, using integer division: 1080 px gives 972. Each
      // thumbnail bitmap is passed to ThumbnailAdder with this width.
      int width = res.getDisplayMetrics().widthPixels * 9 / 10;
      // Both observers are bound to this activity as their owner; the export started by
      // ExportAction reports back through them.
      this.getViewModel().getResultData().observe(this, new TrimResultObserver(this));
      this.getViewModel().getProgressData().observe(this, new ProgressTextObserver(this));
      TrimVideoViewModel viewModel = this.getViewModel();
      // The intent must carry a bundle under key_bundle holding the MediaData under key_path;
      // getBundleExtra returns null when the bundle is absent, and this line then throws.
      viewModel.setMedia((MediaData) this.getIntent().getBundleExtra("key_bundle").getParcelable("key_path"));
      // Receives a Bitmap from extractThumbnail and posts ThumbnailAdder through runOnUiThread, so
      // the view work runs on the UI thread whatever thread the call arrives on.
      final class BitmapCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
         @Override
         public Unit invoke(Bitmap value) {
            Bitmap bitmap = (Bitmap) value;
            TrimVideoActivity.this.runOnUiThread(new ThumbnailAdder(TrimVideoActivity.this, width, bitmap));
            return Unit.INSTANCE;
         }

         BitmapCallback() {
            super(1);
         }
      }

      viewModel.extractThumbnail(new BitmapCallback());
      TrimVideoTimeline rangerBar = (TrimVideoTimeline) this._$_findCachedViewById(ViewIds.ranger_bar);
      MediaData media = this.getViewModel().getMedia();
      // The trim bar starts with its handles at 0 and at the full duration; a missing media gives
      // 0 for both ends.
      rangerBar.setMaxValue(media != null ? media.duration : 0.0F);
      rangerBar.setCurrentMinValue(0.0F);
      media = this.getViewModel().getMedia();
      rangerBar.setCurrentMaxValue(media != null ? media.duration : 0.0F);
      rangerBar.setGap(3000.0F);
      GTextView startView = (GTextView) this._$_findCachedViewById(ViewIds.tvStart);
      SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date date = new Date();
      date.setTime(0L);
      startView.setText(format.format(date));
      GTextView endView = (GTextView) this._$_findCachedViewById(ViewIds.tvEnd);
      media = this.getViewModel().getMedia();
      long endValue = media != null ? (long) media.duration : 0L;
      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      date = new Date();
      date.setTime(endValue);
      endView.setText(format.format(date));
      TextView durationView = (GTextView) this._$_findCachedViewById(ViewIds.tvDuration);
      TextView endText = (GTextView) this._$_findCachedViewById(ViewIds.tvEnd);
      // With the whole video selected, the duration equals the end time, so its text is copied
      // from tvEnd.
      durationView.setText(endText.getText());
      TrimVideoTimeline splitBar = (TrimVideoTimeline) this._$_findCachedViewById(ViewIds.split_seekBar);
      media = this.getViewModel().getMedia();
      splitBar.setMaxValue(media != null ? media.duration : 0.0F);
      // The cut handles start at getFirstThird and getSecondThird, the same values the timer's cut
      // jump reads.
      splitBar.setCurrentMinValue((float) this.getViewModel().getFirstThird());
      splitBar.setCurrentMaxValue((float) this.getViewModel().getSecondThird());
      DefaultRenderersFactory renderers = new DefaultRenderersFactory(this);
      DefaultTrackSelector selector = new DefaultTrackSelector(this);
      DefaultLoadControl control = new DefaultLoadControl();
      this.player = new SimpleExoPlayer.Builder(this, renderers).setTrackSelector(selector).setLoadControl(control).build();
      PlayerView playerView = (PlayerView) this._$_findCachedViewById(ViewIds.playerView);
      playerView.setPlayer(this.player);
      DefaultBandwidthMeter meter = new DefaultBandwidthMeter();
      DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "videomaker", meter);
      MediaData source;
      // A null media passes a null path to new File, which throws NullPointerException, so a media
      // is required at this point.
      Uri uri = Uri.fromFile(new File((source = this.getViewModel().getMedia()) != null ? source.path : null));
      DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
      // The player checks whether to keep loading after every 1048576 bytes (1 MiB).
      ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractors).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
      SimpleExoPlayer exoPlayer = this.player;
      if (exoPlayer != null) {
         // playWhenReady is set before prepare, so playback starts as soon as the source is ready;
         // the timer is already ticking by then.
         exoPlayer.setPlayWhenReady(true);
      }

      this.startProgressTimer();
      exoPlayer = this.player;
      if (exoPlayer != null) {
         // The two true flags reset the position and the state, so playback begins from the start
         // of the file.
         exoPlayer.prepare(mediaSource, true, true);
      }

      exoPlayer = this.player;
      if (exoPlayer != null) {
         // Passes this activity, whose listener methods below receive the callbacks; only
         // onPlayerStateChanged reacts.
         exoPlayer.addListener(this);
      }

      GTextView startTime = (GTextView) this._$_findCachedViewById(ViewIds.start_time);
      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      date = new Date();
      date.setTime(0L);
      startTime.setText(format.format(date));
      GTextView endTime = (GTextView) this._$_findCachedViewById(ViewIds.end_time);
      media = this.getViewModel().getMedia();
      long endTimeValue = media != null ? (long) media.duration : 0L;
      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      date = new Date();
      date.setTime(endTimeValue);
      endTime.setText(format.format(date));
      SeekBar seekBar = (SeekBar) this._$_findCachedViewById(ViewIds.seekBar_time);
      media = this.getViewModel().getMedia();
      // Same scale as media.duration, so a user drag's progress goes straight to seekTo in
      // onProgressChanged.
      seekBar.setMax(media != null ? (int) media.duration : 0);
      final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
         @Override
         public Unit invoke() {
            TrimVideoActivity.this.onBackPressed();
            return Unit.INSTANCE;
         }

         BackPressAction() {
            super(0);
         }
      }

      // The header's left action runs onBackPressed, so it gets the same exit confirmation while
      // export is in progress.
      setLeftAction(new BackPressAction());
   }

   /**
    * Wires the trim bar, tabs, player area, pause icon, time seek bar and cut bar, plus the export
    * action in the header.
    */
   @Override
   public void initViews() {
      ((TrimVideoTimeline) this._$_findCachedViewById(ViewIds.ranger_bar)).setOnValueChangeListener(new TrimVideoTimeline.ValueChangeListener() {
         // On release, the left handle value goes to seekTo, playback resumes and the bounds are
         // stored.
         @Override
         public void onRangeChanged(float leftX, float rightX) {
            // Seeks before resumePlayback, so playback restarts from the new left handle.
            SimpleExoPlayer exoPlayer = TrimVideoActivity.this.player;
            if (exoPlayer != null) {
               exoPlayer.seekTo((long) leftX);
            }

            TrimVideoActivity.access$resumePlayback(TrimVideoActivity.this);
            // setTrimBounds is also called on every drag step in onRangeChanging; this call stores
            // the final values.
            TrimVideoActivity.this.getViewModel().setTrimBounds(leftX, rightX);
         }

         // While dragging, the start and duration labels and the player follow the handles, and
         // the end label is left unchanged. Example: left 5000 and right 20000 show 00:05 and a
         // duration of 00:15.
         @Override
         public void onRangeChanging(float leftX, float rightX) {
            GTextView startView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvStart);
            long start = (long) leftX;
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date();
            date.setTime(start);
            startView.setText(format.format(date));
            GTextView durationView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvDuration);
            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = new Date();
            date.setTime((long) (rightX - leftX));
            durationView.setText(format.format(date));
            SimpleExoPlayer exoPlayer = TrimVideoActivity.this.player;
            if (exoPlayer != null) {
               exoPlayer.seekTo(start);
            }

            TrimVideoActivity.this.getViewModel().setTrimBounds(leftX, rightX);
         }

         @Override
         public void onValueChanged(float minValue) {
         }

         @Override
         public void onValueChanging(float value) {
         }
      });
      ((GTextView) this._$_findCachedViewById(ViewIds.tvTrim)).setOnClickListener(new TrimVideoActivity$ClickHandler(0, this));
      ((GTextView) this._$_findCachedViewById(ViewIds.tvCut)).setOnClickListener(new TrimVideoActivity$ClickHandler(1, this));
      // Four handlers, one per action; their numbers pick the branch in
      // TrimVideoActivity$ClickHandler.onClick.
      this._$_findCachedViewById(ViewIds.click_view).setOnClickListener(new TrimVideoActivity$ClickHandler(2, this));
      ((AppCompatImageView) this._$_findCachedViewById(ViewIds.ivPause)).setOnClickListener(new TrimVideoActivity$ClickHandler(3, this));
      ((SeekBar) this._$_findCachedViewById(ViewIds.seekBar_time)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek; the timer's setProgress calls arrive with fromUser
            // false and are ignored, so ticks do not seek the player.
            if (fromUser) {
               SimpleExoPlayer exoPlayer = TrimVideoActivity.this.player;
               if (exoPlayer != null) {
                  exoPlayer.seekTo((long) progress);
               }
            }
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            TrimVideoActivity activity = TrimVideoActivity.this;
            SimpleExoPlayer exoPlayer = activity.player;
            if (exoPlayer != null) {
               SeekBar timeBar = (SeekBar) activity._$_findCachedViewById(ViewIds.seekBar_time);
               // Seeks once more to the final progress when the finger lifts.
               long progress = timeBar.getProgress();
               exoPlayer.seekTo(progress);
            }

            TrimVideoActivity current = TrimVideoActivity.this;
            SimpleExoPlayer positionPlayer = current.player;
            // Example with getSecondThird 40000: letting go at 30000 makes this true, so the cut
            // jump runs again; at 45000 it is false and no jump happens.
            current.resumeOnSeek = (positionPlayer != null ? positionPlayer.getCurrentPosition() : 0L) < TrimVideoActivity.this.getViewModel().getSecondThird();
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }
      });
      ((TrimVideoTimeline) this._$_findCachedViewById(ViewIds.split_seekBar)).setOnValueChangeListener(new TrimVideoTimeline.ValueChangeListener() {
         @Override
         public void onRangeChanged(float leftX, float rightX) {
            // On release, the cut bounds are stored and the player seeks to 0.
            TrimVideoActivity.access$getViewModel$p(TrimVideoActivity.this).setRange(leftX, rightX);
            // Setting it lets the next pass through the new cut start jump over the section.
            TrimVideoActivity.this.resumeOnSeek = true;
            SimpleExoPlayer exoPlayer = TrimVideoActivity.this.player;
            if (exoPlayer != null) {
               // Seeking to 0 replays from the start, so the new cut can be watched from the
               // beginning.
               exoPlayer.seekTo(0L);
            }
         }

         @Override
         public void onRangeChanging(float leftX, float rightX) {
            GTextView startView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvStart);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = new Date();
            date.setTime((long) leftX);
            startView.setText(format.format(date));
            GTextView endView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvEnd);
            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = new Date();
            date.setTime((long) rightX);
            endView.setText(format.format(date));
            GTextView durationView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvDuration);
            MediaData media = TrimVideoActivity.this.getViewModel().getMedia();
            // The start and end labels are already set when a missing media throws here.
            if (media == null) {
               throw new NullPointerException();
            }

            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = new Date();
            // Remaining length after the cut: a duration of 60000 with handles at 20000 and 45000
            // gives 35000, shown as 00:35.
            date.setTime((long) (media.duration + leftX - rightX));
            durationView.setText(format.format(date));
            // The range is stored on every drag step as well as on release.
            TrimVideoActivity.this.getViewModel().setRange(leftX, rightX);
            SeekBar seekBar = (SeekBar) TrimVideoActivity.this._$_findCachedViewById(ViewIds.seekBar_time);
            // The seek bar follows the left handle while dragging; the start_time label still
            // shows the player position.
            seekBar.setProgress((int) leftX);
            GTextView startTime = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.start_time);
            SimpleExoPlayer exoPlayer = TrimVideoActivity.this.player;
            long position = exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            date = new Date();
            date.setTime(position);
            startTime.setText(format.format(date));
         }

         @Override
         public void onValueChanged(float minValue) {
         }

         @Override
         public void onValueChanging(float value) {
         }
      });
      // Run by the header's right action, the done icon; nothing is exported unless
      // isDurationValid holds and at least 100 MB are free.
      final class ExportAction extends Lambda<Unit> implements Function0<Unit> {
         @Override
         public Unit invoke() {
            // An invalid duration only shows the R.string.minimum toast; the progress group stays
            // hidden and playback is untouched.
            if (!TrimVideoActivity.access$getViewModel$p(TrimVideoActivity.this).isDurationValid()) {
               TrimVideoActivity activity = TrimVideoActivity.this;
               Toast.makeText(activity, activity.getResources().getString(R.string.minimum), Toast.LENGTH_SHORT).show();
            } else {
               ViewGroup progressGroup = (ConstraintLayout) TrimVideoActivity.this._$_findCachedViewById(ViewIds.constraint_progress);
               progressGroup.setVisibility(View.VISIBLE);
               TrimVideoActivity.access$pausePlayback(TrimVideoActivity.this);
               // Free space in MB; 120 is assumed when it cannot be read.
               long freeMegabytes = 120L;
               try {
                  File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                  File folder = new File(dcim, "VideoMaker");
                  // Created first so that StatFs reads an existing path.
                  if (!folder.exists()) {
                     folder.mkdirs();
                  }

                  StatFs statFs = new StatFs(folder.getAbsolutePath());
                  long availableBlocks = statFs.getAvailableBlocksLong();
                  long blockSize = statFs.getBlockSizeLong();
                  // Example: 25000 free blocks of 4096 bytes is 102400000 bytes, which divides to
                  // 97 MB and fails the check below.
                  freeMegabytes = availableBlocks * blockSize / 1048576L;
               } catch (Exception ignored) {
               }

               // Any exception above leaves the value at 120, which passes this check, so export
               // goes ahead when the space cannot be measured.
               if (freeMegabytes < 100) {
                  Activity activity = TrimVideoActivity.this;
                  String message = activity.getString(R.string.device_memory_full);
                  Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                  progressGroup.setVisibility(View.GONE);
               } else {
                  // Results and progress come back through the observers registered in initData.
                  TrimVideoActivity.this.getViewModel().export();
               }
            }

            return Unit.INSTANCE;
         }

         ExportAction() {
            super(0);
         }
      }

      setRightAction(R.drawable.ic_done_white_24dp, new ExportAction());
   }

   @Override
   public void onBackPressed() {
      ViewGroup progressGroup = (ConstraintLayout) this._$_findCachedViewById(ViewIds.constraint_progress);
      // While the progress group shows, leaving needs confirmation: Yes cancels
      // the view model and then goes back, and No does nothing.
      if (progressGroup.getVisibility() == View.VISIBLE) {
         ConstraintLayout parentLayout = (ConstraintLayout) this._$_findCachedViewById(ViewIds.constraint_parent);
         String message = this.getString(R.string.are_you_want_to_exit);
         final class ExitConfirmAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
               TrimVideoActivity.access$getViewModel$p(TrimVideoActivity.this).cancel();
               // Calls the superclass method directly, so the still-visible progress group does
               // not bring the dialog up again.
               TrimVideoActivity.super.onBackPressed();
               return Unit.INSTANCE;
            }

            ExitConfirmAction() {
               super(0);
            }
         }

         // NO_OP is the No action, so answering No leaves the screen and the view model as they
         // are.
         this.showYesNoDialog(parentLayout, message, new ExitConfirmAction(), TrimVideoActivity$NoOpAction.NO_OP);
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onDestroy() {
      // release() is called once and the field is cleared, so the null checks elsewhere skip the player
      // afterwards. Cancelling the timer stops further ticks from being scheduled.
      SimpleExoPlayer exPlayer = this.player;
      if (exPlayer != null) {
         exPlayer.release();
         this.player = null;
      }

      Timer timer = this.progressTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.progressTimer = null;
      // The player and timer are released before the superclass teardown.
      super.onDestroy();
   }

   @Override
   public void onPause() {
      // Stops the player and the progress timer and shows the pause icon when the activity pauses;
      // playback restarts only through access$resumePlayback, which the play toggle and the trim
      // bar release call.
      this.pausePlayback();
      super.onPause();
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters parameters) {
   }

   /**
    * Errors are not handled here, so the pause icon and the timer stay as they were.
    */
   @Override
   public void onPlayerError(ExoPlaybackException error) {
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int state) {
      // On state 4, this re-arms the jump over the cut, seeks to 0 and pauses with the icon
      // shown.
      if (state == 4) {
         // 4 is Player.STATE_ENDED in ExoPlayer.
         this.resumeOnSeek = true;
         SimpleExoPlayer exoPlayer = this.player;
         if (exoPlayer != null) {
            exoPlayer.seekTo(0L);
         }

         // pausePlayback also cancels the progress timer, so after the end the preview waits at
         // position 0 until the user resumes it.
         this.pausePlayback();
      }
   }

   @Override
   public void onRepeatModeChanged(int value) {
   }

   @Override
   public void onSeekProcessed() {
   }

   @Override
   public void onLoadingChanged(boolean value) {
   }

   @Override
   public void onPositionDiscontinuity(int value) {
   }

   @Override
   public void onShuffleModeEnabledChanged(boolean value) {
   }

   @Override
   public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
   }

   @Override
   public void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) {
   }
}
