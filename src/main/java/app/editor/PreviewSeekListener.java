package app.editor;

import android.widget.SeekBar;

import com.fenvovel.videoeditor.PreviewActivity;
import com.fenvovel.videoeditor.common.GTextView;

import h.g.b.a.e0;
import h.g.b.a.s0.g;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PreviewSeekListener implements g {
   public final PreviewActivity activity;

   public PreviewSeekListener(PreviewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(int width, int height, int rotationDegrees, float pixelRatio) {
      GTextView timeView = (GTextView)this.activity.findViewCached(ViewIds.start_time);
      // The start label is formatted from time 0 and the end label from player.G(), or from 0 when
      // there is no player.
      long time = 0L;
      SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      timeView.setText(format.format(new Date(time)));
      timeView = (GTextView)this.activity.findViewCached(ViewIds.end_time);
      e0 player = this.activity.player;
      if (player != null) {
         time = player.G();
      }

      format = new SimpleDateFormat("mm:ss", Locale.getDefault());
      timeView.setText(format.format(new Date(time)));
      SeekBar seekBar = (SeekBar)this.activity.findViewCached(ViewIds.seekBar_time);
      e0 durationPlayer = this.activity.player;
      int max;
      if (durationPlayer != null) {
         // The seek bar max takes the same value cast to int, or 0 with no player, so the bar
         // spans up to the end label's time.
         max = (int)durationPlayer.G();
      } else {
         max = 0;
      }

      seekBar.setMax(max);
   }

   @Override
   public void i() {
   }
}
