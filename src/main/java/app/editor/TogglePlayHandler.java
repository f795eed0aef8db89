/*
 * Toggles music playback. A playing player is paused and its progress timer cancelled. Otherwise
 * playback starts and the timer restarts, but only if a song has been selected. The boolean
 * argument is read but ignored.
 */
package app.editor;

import android.media.MediaPlayer;

import com.fenvovel.videoeditor.MusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TogglePlayHandler extends Lambda implements Function1 {
   public final MusicActivity owner;

   public TogglePlayHandler(MusicActivity owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      ((Boolean)arg).booleanValue();
      MediaPlayer player = this.owner.mediaPlayer;
      // A null player counts as not playing; the else branch then still restarts the timer if a
      // song is selected.
      if (player != null && player.isPlaying()) {
         player = this.owner.mediaPlayer;
         if (player != null) {
            player.pause();
         }

         this.owner.cancelTimer();
      } else {
         MusicActivity activity = this.owner;
         if (activity.playbackHelper != null) {
            player = activity.mediaPlayer;
            if (player != null) {
               player.start();
            }

            MusicActivity.startProgressTimer(this.owner);
         }
      }

      return Unit.INSTANCE;
   }
}
