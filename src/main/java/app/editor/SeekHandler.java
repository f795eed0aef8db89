/*
 * Applies a new trim range on the music screen. It stores start and end, seeks the media player to
 * the start, resumes playback and restarts the progress timer, so playback begins from the new
 * start point.
 */
package app.editor;

import android.media.MediaPlayer;

import com.fenvovel.videoeditor.MusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SeekHandler extends Lambda implements Function2 {
   public final MusicActivity owner;

   public SeekHandler(MusicActivity owner) {
      super(2);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object startArg, Object endArg) {
      long start = ((Number)startArg).longValue();
      long end = ((Number)endArg).longValue();
      MusicActivity.setStartTime(this.owner, start);
      MusicActivity.setEndTime(this.owner, end);
      MusicActivity activity = this.owner;
      MediaPlayer player = activity.mediaPlayer;
      if (player != null) {
         // seekTo takes an int, so the stored long start is narrowed.
         player.seekTo((int)MusicActivity.getStartTime(activity));
      }

      player = this.owner.mediaPlayer;
      if (player != null) {
         player.start();
      }

      MusicActivity.startProgressTimer(this.owner);
      return Unit.INSTANCE;
   }
}
