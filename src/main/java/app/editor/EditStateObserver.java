package app.editor;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

import app.gallery.VideoTrimmer;
import app.media.picker.MediaData;
import app.model.ExoPlayerHolder;
import app.model.Song;
import video.player.render.VideoPlayerView;
import util.text.ViewInflater;

import java.text.SimpleDateFormat;
import java.util.Locale;

// Applies a finished media update to the editor: seek bar, duration label, video player and audio
public final class EditStateObserver<T> implements u.o.r {
  public final EditVideoActivity activity;

  public EditStateObserver(EditVideoActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs for every result: the progress label always hides and the seek bar group always shows,
   * even on failure.
   */
  @Override
  public void a(Object t) {
    z.i result = (z.i)t;
    GTextView pbText = (GTextView)activity.findViewCached(ViewIds.tvProgress);
    z.q.c.h_2.a(pbText, "tvProgress");
    // 8 is View.GONE; 0 below is View.VISIBLE.
    pbText.setVisibility(8);
    activity.getViewModel().initVideoMode(false);
    Group groupSeekBar = (Group)activity.findViewCached(ViewIds.group_seekBar);
    z.q.c.h_2.a(groupSeekBar, "group_seekBar");
    groupSeekBar.setVisibility(0);
    // Only a true flag applies the new media; otherwise only the visibility changes above take
    // effect.
    if ((Boolean)result.d) {
      VideoTrimmer viewModel = activity.getViewModel();
      ((BaseBottomVideo)activity.findViewCached(ViewIds.base_bottom_video)).updateMediaItem(viewModel.getCurrentMedia(), (String)result.e, ((Number)result.f).longValue());
      viewModel.setCurrentMedia((String)result.e, ((Number)result.f).longValue());
      String message = (new StringBuilder()).append("totalDuration  - ").append(activity.getViewModel().getTotalDuration()).toString();
      if (message == null) {
        z.q.c.h_2.a("message");
        throw null;
      }
      SeekBar seekBar = (SeekBar)activity.findViewCached(ViewIds.seekBar_time);
      z.q.c.h_2.a(seekBar, "seekBar_time");
      // SeekBar max is an int, so the total duration is truncated by the cast.
      seekBar.setMax((int)viewModel.getTotalDuration());
      GTextView tvDuration = (GTextView)activity.findViewCached(ViewIds.tvDuration);
      z.q.c.h_2.a(tvDuration, "tvDuration");
      // Shown as mm:ss in the default locale.
      ViewInflater.setFormattedText((long)viewModel.getTotalDuration(), new SimpleDateFormat("mm:ss", Locale.getDefault()), "mdformat.format(date)", tvDuration);
      ((BaseBottomVideo)activity.findViewCached(ViewIds.base_bottom_video)).clampClipsToDuration();
      viewModel.resetPlayback();
      MediaData currentMedia;
      // Type 1 takes the player source from the media at the video index; other types use the
      // current media directly.
      if (activity.getViewModel().getCurrentMedia().type == 1) {
        currentMedia = activity.getViewModel().findMediaFromIndex(activity.getViewModel().getVideoIndex());
        if (currentMedia != null) {
          VideoPlayerView player = activity.playerView;
          if (player != null) {
            player.setDataSource(currentMedia.getDisplayPath());
            // Any entry in the audio list mutes the video track; an empty list unmutes it.
            if (activity.getViewModel().getAudioList().size() > 0) {
              player.mute();
            } else {
              player.unmute();
            }
          }
        }

        ExoPlayerHolder audioHelper = activity.videoPlayerHelper;
        if (audioHelper != null) {
          String audioPath;
          // Yields the current audio's path, or null when there is no current audio or it has no
          // path.
          pathFound: {
            Song currentAudio = activity.getViewModel().getCurrentAudio();
            if (currentAudio != null) {
              audioPath = currentAudio.path;
              if (audioPath != null) {
                break pathFound;
              }
            }

            audioPath = null;
          }

          audioHelper.prepare(audioPath);
        }

        ExoPlayerHolder pauseHelper = activity.videoPlayerHelper;
        if (pauseHelper != null) {
          pauseHelper.pause();
        }

        // In this branch prepare, hiding the pause icon and the timer run even without a player
        // view.
        activity.prepareMedia(activity.getViewModel().getCurrentMedia());
        ImageView imgPause = (AppCompatImageView)activity.findViewCached(ViewIds.img_pause);
        z.q.c.h_2.a(imgPause, "img_pause");
        imgPause.setVisibility(8);
        activity.getViewModel().startPositionTimer();
      } else {
        currentMedia = activity.getViewModel().getCurrentMedia();
        // Here prepareMedia and the position timer run only when a player view exists.
        VideoPlayerView player = activity.playerView;
        if (player != null) {
          player.setDataSource(currentMedia.getDisplayPath());
          if (activity.getViewModel().getAudioList().size() > 0) {
            player.mute();
          } else {
            player.unmute();
          }

          activity.prepareMedia(activity.getViewModel().getCurrentMedia());
          ImageView pauseImage = (AppCompatImageView)activity.findViewCached(ViewIds.img_pause);
          z.q.c.h_2.a(pauseImage, "img_pause");
          pauseImage.setVisibility(8);
          activity.getViewModel().startPositionTimer();
        }

        // Unlike the type 1 branch, audio is prepared after the video player is set up.
        ExoPlayerHolder audioHelper = activity.videoPlayerHelper;
        if (audioHelper != null) {
          String audioPath;
          pathFound: {
            Song currentAudio = activity.getViewModel().getCurrentAudio();
            if (currentAudio != null) {
              audioPath = currentAudio.path;
              if (audioPath != null) {
                break pathFound;
              }
            }

            audioPath = null;
          }

          audioHelper.prepare(audioPath);
        }

        ExoPlayerHolder pauseHelper = activity.videoPlayerHelper;
        if (pauseHelper != null) {
          pauseHelper.pause();
        }
      }
    }

  }
}
