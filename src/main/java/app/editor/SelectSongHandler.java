/*
 * Selects a song on the music screen. The song becomes playbackHelper, and its start and end times
 * become the screen's trim range. The media player is then reset, pointed at the song's path and
 * prepared asynchronously. A null song clears the selection and leaves the player untouched.
 */
package app.editor;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.fenvovel.videoeditor.MusicActivity;

import app.model.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectSongHandler extends Lambda implements Function1 {
   public final MusicActivity owner;

   public SelectSongHandler(MusicActivity owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object arg) {
      Song song = (Song)arg;
      MusicActivity activity = this.owner;
      activity.playbackHelper = song;
      Song current = activity.playbackHelper;
      if (current != null) {
         MusicActivity.setStartTime(activity, current.startTime);
         activity = this.owner;
         current = activity.playbackHelper;
         MusicActivity.setEndTime(activity, current != null ? current.endTime : 0L);

         try {
            MediaPlayer player = this.owner.mediaPlayer;
            if (player != null) {
               // reset returns the player to its idle state, which setDataSource requires before a
               // new source can be set.
               player.reset();
            }

            player = this.owner.mediaPlayer;
            if (player != null) {
               player.setDataSource(song.path);
            }

            player = this.owner.mediaPlayer;
            if (player != null) {
               // prepareAsync returns at once; playback can start only after the player reports
               // that it is prepared.
               player.prepareAsync();
            }
         } catch (Exception e) {
            MusicActivity errorActivity = this.owner;
            String message = e.getMessage();
            // Any failure, such as an unreadable path, shows the exception message in a long toast
            // (1 is LENGTH_LONG).
            Toast.makeText(errorActivity, message, 1).show();
         }

         return Unit.INSTANCE;
      } else {
         return Unit.INSTANCE;
      }
   }
}
