/*
 * Runs one step of playback tracking for the video editor. It moves the bottom panel's trim marker
 * to the player's current position, then enforces the view model's play range. With useRatio set,
 * it keeps playback inside a start/end range by rewinding and pausing the UI; otherwise it skips
 * over a cut region. A missing player or a null position is read as 0 throughout.
 */
package app.editor;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import video.player.render.VideoPlayerView;

public final class PlaybackPositionRunnable implements Runnable {
   public final DurationObserver owner;

   public PlaybackPositionRunnable(DurationObserver owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      BaseBottomVideo bottomVideo = (BaseBottomVideo)this.owner.activity.findViewCached(ViewIds.base_bottom_video);
      VideoPlayerView playerView = this.owner.activity.playerView;
      Long currentDuration;
      int position;
      if (playerView != null && (currentDuration = playerView.getCurrentDuration()) != null) {
         // The long position is narrowed to int for the trim panel.
         position = (int)currentDuration.longValue();
      } else {
         position = 0;
      }

      bottomVideo.updateTrimPosition(position);
      boolean looping = this.owner.activity.getViewModel().getUseRatio();
      // Reused as the re-read position in both branches; it stays 0 if the player or its position
      // is absent.
      long current = 0L;
      if (looping) {
         // loop: past the loop end, jump back to the loop start
         VideoPlayerView loopPlayer = this.owner.activity.playerView;
         if (loopPlayer != null) {
            Long loopDuration = loopPlayer.getCurrentDuration();
            if (loopDuration != null) {
               current = loopDuration;
            }
         }

         // For example, with startRatio 2000 and endRatio 8000, a position of 8000 seeks to 2000;
         // a position of 0 from a missing player does not pass this test unless endRatio is 0 or
         // less.
         if (current >= this.owner.activity.getViewModel().getEndRatio()) {
            EditVideoActivity activity = this.owner.activity;
            VideoPlayerView seekPlayer = activity.playerView;
            if (seekPlayer != null) {
               // The seek target is narrowed to int because seekTo takes an int here.
               seekPlayer.seekTo((int)activity.getViewModel().getStartRatio());
            }

            // Runs even when there is no player to seek.
            this.owner.activity.pausePlaybackUi();
         }
      } else {
         VideoPlayerView trimPlayer = this.owner.activity.playerView;
         Long trimDuration;
         long trimPosition;
         if (trimPlayer != null && (trimDuration = trimPlayer.getCurrentDuration()) != null) {
            trimPosition = trimDuration;
         } else {
            trimPosition = 0L;
         }

         // Outside looping (cut mode), a position inside the cut, at or past its start and (read
         // again) before its end, seeks to the end, so playback skips the part being cut.
         if (trimPosition >= this.owner.activity.getViewModel().getStartTime()) {
            VideoPlayerView checkPlayer = this.owner.activity.playerView;
            if (checkPlayer != null) {
               Long checkDuration = checkPlayer.getCurrentDuration();
               if (checkDuration != null) {
                  current = checkDuration;
               }
            }

            // For example, with start 3000 and end 6000, position 4000 seeks to 6000; 7000 passes
            // the first test but not this one, and 2000 fails the first.
            if (current < this.owner.activity.getViewModel().getEndTime()) {
               EditVideoActivity activity = this.owner.activity;
               VideoPlayerView seekPlayer = activity.playerView;
               if (seekPlayer != null) {
                  seekPlayer.seekTo((int)activity.getViewModel().getEndTime());
               }
            }
         }
      }

   }
}
