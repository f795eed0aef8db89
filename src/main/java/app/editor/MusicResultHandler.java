/*
 * Handles a yes/no result for the music screen. On true it returns the selected song as the
 * screen's result, with its duration set to the trimmed span and its path replaced; on false it
 * just finishes the screen.
 */
package app.editor;

import android.os.Bundle;

import com.fenvovel.videoeditor.MusicActivity;

import app.model.Song;
import app.ui.ActivityNav;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicResultHandler extends Lambda implements Function1 {
   public final MusicActivity activity;
   public final String path;

   public MusicResultHandler(MusicActivity activity, String path) {
      super(1);
      this.activity = activity;
      this.path = path;
   }

   @Override
   public final Object invoke(Object arg) {
      if ((Boolean)arg) {
         MusicActivity target = this.activity;
         Bundle bundle = new Bundle();
         MusicActivity current = this.activity;
         Song song = current.playbackHelper;
         if (song != null) {
            // Duration is end minus start; for example, start 5000 and end 20000 give 15000, in
            // the units those times use.
            song.duration = current.endTime - MusicActivity.getStartTime(current);
            String newPath = this.path;
            song.path = newPath;
         } else {
            // With no song selected, a null parcelable is put under key_music.
            song = null;
         }

         bundle.putParcelable("key_music", song);
         ActivityNav.finishWithResult(target, bundle);
      } else {
         this.activity.finish();
      }

      return Unit.INSTANCE;
   }
}
