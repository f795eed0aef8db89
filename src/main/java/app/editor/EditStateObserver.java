/*
 * Takes a Triple of success flag, output path and duration from a LiveData. Every value first
 * hides the progress label, calls initVideoMode(false) and shows the seek bar group. Only a
 * success goes on to replace the current media, size the seek bar and duration label to the new
 * total, stop playback and restart it. The restart has two routes, picked by whether the current
 * media's type is 1. Both routes load the video, mute it when any music is chosen, and hand the
 * current music's path to the ExoPlayerHolder before playing it.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import app.editor.rate.AdRateHelper;
import app.gallery.VideoTrimmer;
import app.media.picker.MediaData;
import app.model.ExoPlayerHolder;
import app.model.Song;
import video.player.render.VideoPlayerView;


// Applies a finished media update to the editor: seek bar, duration label, video player and audio
public final class EditStateObserver implements androidx.lifecycle.Observer<Object> {
  public final EditVideoActivity activity;

  public EditStateObserver(EditVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object t) {
    // The cast and those below assume a Triple of Boolean, String and Number; any other shape
    // throws ClassCastException.
    kotlin.Triple result = (kotlin.Triple)t;
    GTextView pbText = (GTextView)activity.findViewCached(ViewIds.tvProgress);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbText, "tvProgress");
    pbText.setVisibility(View.GONE);
    activity.getViewModel().initVideoMode(false);
    Group groupSeekBar = (Group)activity.findViewCached(ViewIds.group_seekBar);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(groupSeekBar, "group_seekBar");
    groupSeekBar.setVisibility(View.VISIBLE);
    // A false flag stops here, so the seek bar keeps its old maximum and the media stays
    // unchanged.
    if ((Boolean)result.getFirst()) {
      VideoTrimmer viewModel = activity.getViewModel();
      ((BaseBottomVideo)activity.findViewCached(ViewIds.base_bottom_video)).updateMediaItem(viewModel.getCurrentMedia(), (String)result.getSecond(), ((Number)result.getThird()).longValue());
      viewModel.setCurrentMedia((String)result.getSecond(), ((Number)result.getThird()).longValue());
      String message = (new StringBuilder()).append("totalDuration  - ").append(activity.getViewModel().getTotalDuration()).toString();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      SeekBar seekBar = (SeekBar)activity.findViewCached(ViewIds.seekBar_time);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(seekBar, "seekBar_time");
      // The total is narrowed with an int cast here and a long cast for the label, so any fraction
      // is dropped from both.
      seekBar.setMax((int)viewModel.getTotalDuration());
      GTextView tvDuration = (GTextView)activity.findViewCached(ViewIds.tvDuration);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvDuration, "tvDuration");
      tvDuration.setText(AdRateHelper.instance.formatMinutes((long)viewModel.getTotalDuration()));
      ((BaseBottomVideo)activity.findViewCached(ViewIds.base_bottom_video)).clampClipsToDuration();
      // Playback stops before the new source loads; play is called again further down in each
      // route.
      viewModel.stop();
      MediaData currentMedia;
      // Type 1 reloads the media found at the current index; every other type reuses the current
      // media object itself.
      if (activity.getViewModel().getCurrentMedia().type == 1) {
        currentMedia = activity.getViewModel().getMedia(activity.getViewModel().getCurrentIndex());
        if (currentMedia != null) {
          VideoPlayerView player = activity.playerView;
          if (player != null) {
            player.setDataSource(currentMedia.getDisplayPath());
            if (activity.getViewModel().getMusics().size() > 0) {
              // Chosen music takes over the sound, so the video track is muted; with an empty
              // music list it is unmuted.
              player.mute();
            } else {
              player.unmute();
            }
          }
        }

        ExoPlayerHolder audioHelper = activity.videoPlayerHelper;
        if (audioHelper != null) {
          String audioPath;
          // The labeled block falls back to a null source when there is no current music or its
          // path is null.
          pathFound: {
            Song currentAudio = activity.getViewModel().getCurrentMusic();
            if (currentAudio != null) {
              audioPath = currentAudio.path;
              if (audioPath != null) {
                break pathFound;
              }
            }

            audioPath = null;
          }

          audioHelper.setSource(audioPath);
        }

        ExoPlayerHolder pauseHelper = activity.videoPlayerHelper;
        if (pauseHelper != null) {
          pauseHelper.play();
        }

        // In this route showMedia, hiding the pause icon and viewModel.play run even when no
        // player view or indexed media exists.
        activity.showMedia(activity.getViewModel().getCurrentMedia());
        ImageView imgPause = (AppCompatImageView)activity.findViewCached(ViewIds.img_pause);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgPause, "img_pause");
        imgPause.setVisibility(View.GONE);
        activity.getViewModel().play();
      } else {
        currentMedia = activity.getViewModel().getCurrentMedia();
        // Here showMedia and the position timer run only when a player view exists.
        VideoPlayerView player = activity.playerView;
        if (player != null) {
          player.setDataSource(currentMedia.getDisplayPath());
          if (activity.getViewModel().getMusics().size() > 0) {
            player.mute();
          } else {
            player.unmute();
          }

          activity.showMedia(activity.getViewModel().getCurrentMedia());
          ImageView pauseImage = (AppCompatImageView)activity.findViewCached(ViewIds.img_pause);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pauseImage, "img_pause");
          pauseImage.setVisibility(View.GONE);
          activity.getViewModel().play();
        }

        // Here the audio source and helper playback follow the video player, and they run even
        // when no player view exists.
        ExoPlayerHolder audioHelper = activity.videoPlayerHelper;
        if (audioHelper != null) {
          String audioPath;
          pathFound: {
            Song currentAudio = activity.getViewModel().getCurrentMusic();
            if (currentAudio != null) {
              audioPath = currentAudio.path;
              if (audioPath != null) {
                break pathFound;
              }
            }

            audioPath = null;
          }

          audioHelper.setSource(audioPath);
        }

        ExoPlayerHolder pauseHelper = activity.videoPlayerHelper;
        if (pauseHelper != null) {
          pauseHelper.play();
        }
      }
    }

  }
}
