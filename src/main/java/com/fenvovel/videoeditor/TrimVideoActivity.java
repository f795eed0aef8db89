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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import app.editor.ProgressTextObserver;
import app.editor.ThumbnailAdder;
import app.editor.TrimResultObserver;
import app.editor.ViewIds;
import app.ui.BaseActivity;
import app.media.picker.MediaData;
import app.editor.viewmodel.TrimVideoViewModel;
import h.g.b.a.e;
import h.g.b.a.e0;
import h.g.b.a.f0;
import h.g.b.a.g;
import h.g.b.a.m0.d;
import h.g.b.a.m0.n;
import h.g.b.a.w_2;
import h.g.b.a.y_2;
import h.g.b.b.f.a.yv1;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import z.c;
import z.m;
import app.checks.i;
import app.checks.k;
import app.checks.q;
import z.t.f;

/**
 * Trim and cut screen. Playback state is driven from two places: the 100 ms progress timer
 * (access$updatePlaybackProgress) and the y_2.b callbacks, of which only a(boolean, int) acts.
 */
public final class TrimVideoActivity extends BaseActivity implements y_2.b {
   public static final f[] kProperties;
   public e0 player;
   /**
    * At most one timer runs: startProgressTimer cancels the old one first, and pausePlayback and
    * onDestroy cancel and clear it.
    */
   public Timer progressTimer;
   // While set, playback in cut mode jumps over the cut section once it is reached.
   public boolean resumeOnSeek = true;
   public final c viewModelLazy;
   /**
    * Created on first use by _$_findCachedViewById; keys are view ids.
    */
   public HashMap viewCache;

   // Property metadata for the lazily created view model.
   static {
      f[] properties = new f[1];
      k property = new k(q.a(TrimVideoActivity.class), "mTrimVideoViewModel", "getMTrimVideoViewModel()Lcom/fenvovel/videoeditor/viewmodel/TrimVideoViewModel;");
      q.a.a(property);
      properties[0] = property;
      kProperties = properties;
   }

   public TrimVideoActivity() {
      final class ViewModelFactory extends i implements z.q.b.a {
         @Override
         public Object invoke() {
            return (TrimVideoViewModel) new u.o.y_2(TrimVideoActivity.this).a(TrimVideoViewModel.class);
         }

         ViewModelFactory() {
            super(0);
         }
      }

      this.viewModelLazy = yv1.a(new ViewModelFactory());
      this.resumeOnSeek = true;
   }

   public static final TrimVideoViewModel access$getViewModel$p(TrimVideoActivity activity) {
      return activity.getViewModel();
   }

   public static final void access$pausePlayback(TrimVideoActivity activity) {
      activity.pausePlayback();
   }

   /**
    * Counterpart of pausePlayback: passes true to b_3.a, hides the pause icon (8 is View.GONE) and
    * restarts the progress timer.
    */
   public static final void access$resumePlayback(TrimVideoActivity activity) {
      e0 exoPlayer = activity.player;
      if (exoPlayer != null) {
         exoPlayer.b_3.a(true);
      }

      ImageView pauseIcon = (AppCompatImageView) activity._$_findCachedViewById(ViewIds.ivPause);
      pauseIcon.setVisibility(8);
      activity.startProgressTimer();
   }

   /**
    * Runs every 100 ms on the UI thread. In whole-video mode, once the L() value reaches
    * getMediaDuration, getTrimStart and then false are passed to b_3.a and the pause icon is
    * shown. Cut mode is handled in the else branch.
    */
   public static final void access$updatePlaybackProgress(TrimVideoActivity activity) {
      if (activity.getViewModel().isWholeVideo()) {
         e0 exoPlayer = activity.player;
         if ((exoPlayer != null ? exoPlayer.L() : 0L) >= activity.getViewModel().getMediaDuration()) {
            exoPlayer = activity.player;
            if (exoPlayer != null) {
               long trimStart = (long) activity.getViewModel().getTrimStart();
               exoPlayer.b_3.a(trimStart);
            }

            exoPlayer = activity.player;
            if (exoPlayer != null) {
               exoPlayer.b_3.a(false);
            }

            ImageView pauseIcon = (AppCompatImageView) activity._$_findCachedViewById(ViewIds.ivPause);
            pauseIcon.setVisibility(0);
         }
      } else {
         e0 exoPlayer = activity.player;
         // The jump from getFirstThird to getSecondThird happens once per pass. resumeOnSeek is
         // cleared here and set again only by onStopTrackingTouch (released before the cut end) or
         // by state 4 in a(boolean, int).
         if ((exoPlayer != null ? exoPlayer.L() : 0L) >= activity.getViewModel().getFirstThird() && activity.resumeOnSeek) {
            activity.resumeOnSeek = false;
            exoPlayer = activity.player;
            if (exoPlayer != null) {
               long cutEnd = (long) activity.getViewModel().getSecondThird();
               exoPlayer.b_3.a(cutEnd);
            }

            // Debug text only; it is not shown anywhere.
            String endCutMessage = new StringBuilder("endCut = ").append((int) activity.getViewModel().getSecondThird()).toString();
         }
      }

      GTextView startTime = (GTextView) activity._$_findCachedViewById(ViewIds.start_time);
      e0 positionPlayer = activity.player;
      long position = positionPlayer != null ? positionPlayer.L() : 0L;
      // Date.setTime takes milliseconds and only minutes and seconds are printed, so 83,000 reads
      // 01:23 and 3,725,000 reads 02:05.
      SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      Date date = new Date();
      date.setTime(position);
      startTime.setText(format.format(date));
      SeekBar seekBar = (SeekBar) activity._$_findCachedViewById(ViewIds.seekBar_time);
      e0 progressPlayer = activity.player;
      // The seek bar max is set from media.duration in initData, so progress shares that scale.
      seekBar.setProgress(progressPlayer != null ? (int) progressPlayer.L() : 0);
   }

   public final TrimVideoViewModel getViewModel() {
      c lazy = this.viewModelLazy;
      f property = kProperties[0];
      return (TrimVideoViewModel) ((z.h_2) lazy).a();
   }

   /**
    * Passes false to b_3.a, shows the pause icon (0 is View.VISIBLE) and stops the progress timer.
    * The time label and seek bar stay frozen until startProgressTimer runs again.
    */
   public final void pausePlayback() {
      e0 exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.b_3.a(false);
      }

      ImageView pauseIcon = (AppCompatImageView) this._$_findCachedViewById(ViewIds.ivPause);
      pauseIcon.setVisibility(0);
      Timer timer = this.progressTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.progressTimer = null;
   }

   /**
    * Cancels any previous timer first so ticks never double up. A TimerTask runs on the Timer's
    * own background thread, so each tick is posted to the UI thread before it touches views. The
    * first tick is immediate, then one every 100 ms.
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
    * -1 is Color.WHITE for the active tab and black for the inactive one, each with its own
    * background drawable.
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

      view.setBackground(u.i.e.a.c(this, background));
   }

   /**
    * Memoizes findViewById per id. A null result is stored too, but a null entry reads the same as
    * a missing one, so that id is looked up again next time.
    */
   @Override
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

   /**
    * Order matters: the media must be set on the view model before any getMedia read below and
    * before the file Uri is built. The intent must hold a bundle under key_bundle; if it is
    * missing, getBundleExtra returns null and this throws.
    */
   @Override
   public void initData() {
      Resources res = this.getResources();
      int width = res.getDisplayMetrics().widthPixels * 9 / 10;
      this.getViewModel().getResultData().a(this, new TrimResultObserver(this));
      this.getViewModel().getProgressData().a(this, new ProgressTextObserver(this));
      TrimVideoViewModel viewModel = this.getViewModel();
      viewModel.setMedia((MediaData) this.getIntent().getBundleExtra("key_bundle").getParcelable("key_path"));
      final class BitmapCallback extends i implements z.q.b.b {
         @Override
         public Object a(Object value) {
            Bitmap bitmap = (Bitmap) value;
            TrimVideoActivity.this.runOnUiThread(new ThumbnailAdder(this, bitmap));
            return m.a;
         }

         BitmapCallback() {
            super(1);
         }
      }

      viewModel.extractThumbnail(new BitmapCallback());
      TrimVideoTimeline rangerBar = (TrimVideoTimeline) this._$_findCachedViewById(ViewIds.ranger_bar);
      MediaData media = this.getViewModel().getMedia();
      // All bars use media.duration's scale, which the mm:ss labels read as milliseconds. With no
      // media, every bar collapses to 0.
      rangerBar.setMaxValue(media != null ? media.duration : 0.0F);
      rangerBar.setCurrentMinValue(0.0F);
      media = this.getViewModel().getMedia();
      rangerBar.setCurrentMaxValue(media != null ? media.duration : 0.0F);
      // 3000 ms, which is three seconds on the same scale.
      rangerBar.setGap(3000.0F);
      GTextView startView = (GTextView) this._$_findCachedViewById(ViewIds.tvStart);
      SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      Date date = new Date();
      date.setTime(0L);
      startView.setText(format.format(date));
      GTextView endView = (GTextView) this._$_findCachedViewById(ViewIds.tvEnd);
      media = this.getViewModel().getMedia();
      long endValue = media != null ? (long) media.duration : 0L;
      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      date = new Date();
      date.setTime(endValue);
      endView.setText(format.format(date));
      TextView durationView = (GTextView) this._$_findCachedViewById(ViewIds.tvDuration);
      TextView endText = (GTextView) this._$_findCachedViewById(ViewIds.tvEnd);
      // At start the whole video is selected, so the selected length equals the end time.
      durationView.setText(endText.getText());
      TrimVideoTimeline splitBar = (TrimVideoTimeline) this._$_findCachedViewById(ViewIds.split_seekBar);
      media = this.getViewModel().getMedia();
      splitBar.setMaxValue(media != null ? media.duration : 0.0F);
      // The cut bar starts on the view model's getFirstThird and getSecondThird bounds.
      splitBar.setCurrentMinValue((float) this.getViewModel().getFirstThird());
      splitBar.setCurrentMaxValue((float) this.getViewModel().getSecondThird());
      g renderers = new g(this);
      h.g.b.a.o0.b selector = new h.g.b.a.o0.b();
      e control = new e();
      this.player = new e0(renderers, selector, control);
      PlayerView playerView = (PlayerView) this._$_findCachedViewById(ViewIds.playerView);
      playerView.setPlayer(this.player);
      h.g.b.a.q0.k meter = new h.g.b.a.q0.k();
      h.g.b.a.q0.m dataSourceFactory = new h.g.b.a.q0.m(this, "videomaker", meter);
      MediaData source;
      // new File(null) throws NullPointerException, so getMedia must be non-null by this point.
      Uri uri = Uri.fromFile(new File((source = this.getViewModel().getMedia()) != null ? source.path : null));
      h.g.b.a.j0.c extractors = new h.g.b.a.j0.c();
      d mediaSource = new d(uri, dataSourceFactory, extractors, -1, null, null, null, 1048576, null);
      e0 exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.b_3.a(true);
      }

      this.startProgressTimer();
      exoPlayer = this.player;
      if (exoPlayer != null) {
         exoPlayer.b_3.a(mediaSource, true, true);
      }

      exoPlayer = this.player;
      if (exoPlayer != null) {
         // Passes this activity, whose y_2.b methods below receive the callbacks; only a(boolean,
         // int) reacts.
         exoPlayer.b_3.a(this);
      }

      GTextView startTime = (GTextView) this._$_findCachedViewById(ViewIds.start_time);
      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      date = new Date();
      date.setTime(0L);
      startTime.setText(format.format(date));
      GTextView endTime = (GTextView) this._$_findCachedViewById(ViewIds.end_time);
      media = this.getViewModel().getMedia();
      long endTimeValue = media != null ? (long) media.duration : 0L;
      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      date = new Date();
      date.setTime(endTimeValue);
      endTime.setText(format.format(date));
      SeekBar seekBar = (SeekBar) this._$_findCachedViewById(ViewIds.seekBar_time);
      media = this.getViewModel().getMedia();
      // Same scale as media.duration, so a user drag's progress goes straight to b_3.a in
      // onProgressChanged.
      seekBar.setMax(media != null ? (int) media.duration : 0);
      final class BackPressAction extends i implements z.q.b.a {
         @Override
         public Object invoke() {
            TrimVideoActivity.this.onBackPressed();
            return m.a;
         }

         BackPressAction() {
            super(0);
         }
      }

      // The header back action goes through onBackPressed, so the confirmation check there also
      // applies.
      setBackPressAction$default(this, 0, new BackPressAction(), 1, null);
   }

   @Override
   public void initViews() {
      ((TrimVideoTimeline) this._$_findCachedViewById(ViewIds.ranger_bar)).setOnValueChangeListener(new TrimVideoTimeline.ValueChangeListener() {
         // On release, the left handle value goes to b_3.a, playback resumes and the bounds are
         // stored.
         @Override
         public void onRangeChanged(float leftX, float rightX) {
            e0 exoPlayer = TrimVideoActivity.this.player;
            if (exoPlayer != null) {
               exoPlayer.b_3.a((long) leftX);
            }

            TrimVideoActivity.access$resumePlayback(TrimVideoActivity.this);
            TrimVideoActivity.this.getViewModel().setTrimBounds(leftX, rightX);
         }

         @Override
         public void onRangeChanging(float leftX, float rightX) {
            GTextView startView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvStart);
            long start = (long) leftX;
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            Date date = new Date();
            date.setTime(start);
            startView.setText(format.format(date));
            GTextView durationView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvDuration);
            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            date = new Date();
            // Selected length: handles at 5,000 and 20,000 show 00:15.
            date.setTime((long) (rightX - leftX));
            durationView.setText(format.format(date));
            e0 exoPlayer = TrimVideoActivity.this.player;
            if (exoPlayer != null) {
               exoPlayer.b_3.a(start);
            }

            // Bounds are stored on every drag step as well as on release, so the view model always
            // holds the latest handles.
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
      this._$_findCachedViewById(ViewIds.click_view).setOnClickListener(new TrimVideoActivity$ClickHandler(2, this));
      ((AppCompatImageView) this._$_findCachedViewById(ViewIds.ivPause)).setOnClickListener(new TrimVideoActivity$ClickHandler(3, this));
      ((SeekBar) this._$_findCachedViewById(ViewIds.seekBar_time)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress from the progress timer also fires this callback, with fromUser false.
            // Only user drags are passed on, so timer updates are never fed back to the player.
            if (fromUser) {
               e0 exoPlayer = TrimVideoActivity.this.player;
               if (exoPlayer != null) {
                  exoPlayer.b_3.a((long) progress);
               }
            }
         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            TrimVideoActivity activity = TrimVideoActivity.this;
            e0 exoPlayer = activity.player;
            if (exoPlayer != null) {
               SeekBar timeBar = (SeekBar) activity._$_findCachedViewById(ViewIds.seekBar_time);
               long progress = timeBar.getProgress();
               exoPlayer.b_3.a(progress);
            }

            TrimVideoActivity current = TrimVideoActivity.this;
            e0 positionPlayer = current.player;
            // Re-arms the one-time jump over the cut only when released before getSecondThird.
            // Released at or past it, resumeOnSeek becomes false.
            current.resumeOnSeek = (positionPlayer != null ? positionPlayer.L() : 0L) < TrimVideoActivity.this.getViewModel().getSecondThird();
         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
         }
      });
      ((TrimVideoTimeline) this._$_findCachedViewById(ViewIds.split_seekBar)).setOnValueChangeListener(new TrimVideoTimeline.ValueChangeListener() {
         @Override
         public void onRangeChanged(float leftX, float rightX) {
            // On release, the cut bounds are stored and 0 is passed to b_3.a.
            TrimVideoActivity.access$getViewModel$p(TrimVideoActivity.this).setRange(leftX, rightX);
            e0 exoPlayer = TrimVideoActivity.this.player;
            if (exoPlayer != null) {
               exoPlayer.b_3.a(0L);
            }
         }

         @Override
         public void onRangeChanging(float leftX, float rightX) {
            GTextView startView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvStart);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            Date date = new Date();
            date.setTime((long) leftX);
            startView.setText(format.format(date));
            GTextView endView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvEnd);
            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            date = new Date();
            date.setTime((long) rightX);
            endView.setText(format.format(date));
            GTextView durationView = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.tvDuration);
            MediaData media = TrimVideoActivity.this.getViewModel().getMedia();
            // getMedia must be non-null here; otherwise the drag throws NullPointerException.
            if (media == null) {
               throw new NullPointerException();
            }

            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
            date = new Date();
            // Kept length is the duration minus the cut section. A duration of 60,000 with handles
            // at 10,000 and 25,000 gives 45,000, shown as 00:45.
            date.setTime((long) (media.duration + leftX - rightX));
            durationView.setText(format.format(date));
            TrimVideoActivity.this.getViewModel().setRange(leftX, rightX);
            SeekBar seekBar = (SeekBar) TrimVideoActivity.this._$_findCachedViewById(ViewIds.seekBar_time);
            // The seek bar follows the left handle while dragging; the start_time label still
            // shows the L() value.
            seekBar.setProgress((int) leftX);
            GTextView startTime = (GTextView) TrimVideoActivity.this._$_findCachedViewById(ViewIds.start_time);
            e0 exoPlayer = TrimVideoActivity.this.player;
            long position = exoPlayer != null ? exoPlayer.L() : 0L;
            format = new SimpleDateFormat("mm:ss", Locale.getDefault());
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
      final class ExportAction extends i implements z.q.b.a {
         @Override
         public Object invoke() {
            // A selection that fails isDurationValid only shows the minimum message; nothing else
            // changes.
            if (!TrimVideoActivity.access$getViewModel$p(TrimVideoActivity.this).isDurationValid()) {
               TrimVideoActivity activity = TrimVideoActivity.this;
               w.a.a.e.a(activity, activity.getResources().getString(R.string.minimum)).show();
            } else {
               ViewGroup progressGroup = (ConstraintLayout) TrimVideoActivity.this._$_findCachedViewById(ViewIds.constraint_progress);
               // The progress group is shown before the space check. onBackPressed asks for
               // confirmation whenever it is visible.
               progressGroup.setVisibility(0);
               TrimVideoActivity.access$pausePlayback(TrimVideoActivity.this);
               // Free space in MB; 120 is assumed when it cannot be read.
               long freeMegabytes = 120L;
               try {
                  File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                  File folder = new File(dcim, "VideoMaker");
                  // The result of mkdirs is ignored. If StatFs or any other step throws, the 120
                  // fallback stays, and it passes the 100 MB check below.
                  if (!folder.exists()) {
                     folder.mkdirs();
                  }

                  StatFs statFs = new StatFs(folder.getAbsolutePath());
                  long availableBlocks = statFs.getAvailableBlocksLong();
                  long blockSize = statFs.getBlockSizeLong();
                  // For example, 2,000,000 free blocks of 4,096 bytes give 8,192,000,000 /
                  // 1,048,576 = 7,812 MB after integer division.
                  freeMegabytes = availableBlocks * blockSize / 1048576L;
               } catch (Exception ignored) {
               }

               // Under 100 MB, export is not started and only the message shows.
               if (freeMegabytes < 100) {
                  Activity activity = TrimVideoActivity.this;
                  String message = activity.getString(R.string.device_memory_full);
                  w.a.a.e.a(activity, message).show();
               } else {
                  TrimVideoActivity.this.getViewModel().export();
               }
            }

            return m.a;
         }

         ExportAction() {
            super(0);
         }
      }

      setExportAction$default(this, 0, new ExportAction(), 1, null);
   }

   @Override
   public void onBackPressed() {
      ViewGroup progressGroup = (ConstraintLayout) this._$_findCachedViewById(ViewIds.constraint_progress);
      // 0 is View.VISIBLE. While the progress group shows, leaving needs confirmation: Yes cancels
      // the view model and then calls i_2.a(), and No does nothing.
      if (progressGroup.getVisibility() == 0) {
         ConstraintLayout parentLayout = (ConstraintLayout) this._$_findCachedViewById(ViewIds.constraint_parent);
         String message = this.getString(R.string.are_you_want_to_exit);
         final class ExitConfirmAction extends i implements z.q.b.a {
            @Override
            public Object invoke() {
               TrimVideoActivity.access$getViewModel$p(TrimVideoActivity.this).cancel();
               TrimVideoActivity.this.i_2.a();
               return m.a;
            }

            ExitConfirmAction() {
               super(0);
            }
         }

         this.showYesNoDialog(parentLayout, message, new ExitConfirmAction(), TrimVideoActivity$NoOpAction.NO_OP);
      } else {
         this.i_2.a();
      }
   }

   @Override
   public void onDestroy() {
      // a() is called once and the field is cleared, so the null checks elsewhere skip the player
      // afterwards. Cancelling the timer stops further ticks from being scheduled.
      e0 exPlayer = this.player;
      if (exPlayer != null) {
         exPlayer.a();
         this.player = null;
      }

      Timer timer = this.progressTimer;
      if (timer != null) {
         timer.cancel();
      }

      this.progressTimer = null;
      super.onDestroy();
   }

   @Override
   public void onPause() {
      // Leaving the screen pauses playback and stops the timer.
      this.pausePlayback();
      super.onPause();
   }

   @Override
   public void a(w_2 parameters) {
   }

   @Override
   public void a(h.g.b.a.h_2 error) {
   }

   @Override
   public void a(boolean playWhenReady, int state) {
      // On state 4, this re-arms the jump over the cut, passes 0 to b_3.a and pauses with the icon
      // shown.
      if (state == 4) {
         this.resumeOnSeek = true;
         e0 exoPlayer = this.player;
         if (exoPlayer != null) {
            exoPlayer.b_3.a(0L);
         }

         this.pausePlayback();
      }
   }

   @Override
   public void a(int value) {
   }

   @Override
   public void l() {
   }

   @Override
   public void a(boolean value) {
   }

   @Override
   public void b(int value) {
   }

   @Override
   public void b(boolean value) {
   }

   @Override
   public void a(f0 timeline, Object manifest, int reason) {
   }

   @Override
   public void a(n groups, h.g.b.a.o0.f selections) {
   }
}
