/*
 * Fills in the preview screen's time labels and seek bar when the player reports the video size.
 * The start label is formatted from time 0, while the end label and the seek bar maximum come from
 * the player's duration. Both labels use mm:ss in UTC, so a millisecond count prints as minutes
 * and seconds with no time zone offset.
 */
package app.editor;

import android.widget.SeekBar;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.common.GTextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PreviewSeekListener implements VideoListener {
   public final PreviewActivity activity;

   public PreviewSeekListener(PreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelRatio) {
      GTextView timeView = (GTextView)this.activity.findViewCached(ViewIds.start_time);
      // The start label is formatted from time 0 and the end label from player.getDuration(), or from 0 when
      // there is no player.
      long time = 0L;
      SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      // Without UTC, the device zone would shift the output; for example, a zone at +5:30 would
      // print 0 ms as 30:00.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      timeView.setText(format.format(new Date(time)));
      timeView = (GTextView)this.activity.findViewCached(ViewIds.end_time);
      SimpleExoPlayer player = this.activity.player;
      if (player != null) {
         time = player.getDuration();
      }

      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      // mm wraps at each hour: 3,725,000 ms (1 h 2 min 5 s) prints as 02:05.
      timeView.setText(format.format(new Date(time)));
      SeekBar seekBar = (SeekBar)this.activity.findViewCached(ViewIds.seekBar_time);
      SimpleExoPlayer durationPlayer = this.activity.player;
      int max;
      if (durationPlayer != null) {
         // Duration in milliseconds, narrowed to int for SeekBar.setMax.
         max = (int)durationPlayer.getDuration();
      } else {
         max = 0;
      }

      seekBar.setMax(max);
   }

   @Override
   public void onRenderedFirstFrame() {
   }
}
