/*
 * Handles clicks on the trim screen's tabs, player area and pause icon. The action number fixed at
 * construction picks the behaviour, and target holds the TrimVideoActivity it acts on. Actions 0
 * and 1 put the screen into trim or cut mode: they restyle both tabs, swap which timeline is
 * shown, set the view model's whole-video flag that the progress timer reads, and refill the
 * start, end and duration labels from view model values. Action 2 pauses or resumes playback, and
 * action 3 clicks the player area so that it runs action 2. Every time label goes through
 * timeFormat.
 */
package com.fenvovel.videoeditor;

import android.view.View;

import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import app.editor.ViewIds;
import app.media.picker.MediaData;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * initViews creates four instances, one for each action from 0 to 3; target is cast to
 * TrimVideoActivity in every case, so it must be that activity.
 */
public final class TrimVideoActivity$ClickHandler implements View.OnClickListener {
   public final int action;
   public final Object target;

   public TrimVideoActivity$ClickHandler(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Action mapping from initViews: 0 is tvTrim, 1 is tvCut, 2 is click_view and 3 is ivPause.
      switch (action) {
         case 0: {
            TrimVideoActivity activity = (TrimVideoActivity) target;
            activity.styleTab((GTextView) activity._$_findCachedViewById(ViewIds.tvTrim), true);
            activity.styleTab((GTextView) activity._$_findCachedViewById(ViewIds.tvCut), false);
            TrimVideoTimeline timeline = (TrimVideoTimeline) activity._$_findCachedViewById(ViewIds.ranger_bar);
            // Trim mode: the ranger bar is visible and enabled, the cut bar is gone, and
            // the view model is switched to whole-video mode, which the progress timer checks.
            timeline.setVisibility(View.VISIBLE);
            timeline = (TrimVideoTimeline) activity._$_findCachedViewById(ViewIds.ranger_bar);
            timeline.setEnabled(true);
            timeline = (TrimVideoTimeline) activity._$_findCachedViewById(ViewIds.split_seekBar);
            timeline.setVisibility(View.GONE);
            activity.getViewModel().setWholeVideo(true);
            GTextView startView = (GTextView) activity._$_findCachedViewById(ViewIds.tvStart);
            long value = (long) activity.getViewModel().getTrimStart();
            // Each label turns a millisecond count into a Date and formats it in UTC, so it reads
            // as elapsed time; the pattern is picked per value, so one label may show hours while
            // another does not.
            SimpleDateFormat format = timeFormat(value);
            Date date = new Date();
            date.setTime(value);
            String text = format.format(date);
            startView.setText(text);
            GTextView endView = (GTextView) activity._$_findCachedViewById(ViewIds.tvEnd);
            value = (long) activity.getViewModel().getMediaDuration();
            format = timeFormat(value);
            date = new Date();
            date.setTime(value);
            text = format.format(date);
            endView.setText(text);
            GTextView durationView = (GTextView) activity._$_findCachedViewById(ViewIds.tvDuration);
            // Example: getTrimStart 10000 and getMediaDuration 50000 give 40000, shown as 00:40.
            value = (long) (activity.getViewModel().getMediaDuration() - activity.getViewModel().getTrimStart());
            format = timeFormat(value);
            date = new Date();
            date.setTime(value);
            text = format.format(date);
            durationView.setText(text);
            break;
         }
         case 1: {
            TrimVideoActivity activity = (TrimVideoActivity) target;
            activity.styleTab((GTextView) activity._$_findCachedViewById(ViewIds.tvTrim), false);
            activity.styleTab((GTextView) activity._$_findCachedViewById(ViewIds.tvCut), true);
            TrimVideoTimeline timeline = (TrimVideoTimeline) activity._$_findCachedViewById(ViewIds.ranger_bar);
            // Cut mode: the ranger bar is INVISIBLE, so it keeps its layout space but is
            // hidden and disabled, and the cut bar is shown.
            timeline.setVisibility(View.INVISIBLE);
            timeline = (TrimVideoTimeline) activity._$_findCachedViewById(ViewIds.ranger_bar);
            timeline.setEnabled(false);
            timeline = (TrimVideoTimeline) activity._$_findCachedViewById(ViewIds.split_seekBar);
            timeline.setVisibility(View.VISIBLE);
            activity.getViewModel().setWholeVideo(false);
            GTextView startView = (GTextView) activity._$_findCachedViewById(ViewIds.tvStart);
            long value = (long) activity.getViewModel().getFirstThird();
            SimpleDateFormat format = timeFormat(value);
            Date date = new Date();
            date.setTime(value);
            String text = format.format(date);
            startView.setText(text);
            GTextView endView = (GTextView) activity._$_findCachedViewById(ViewIds.tvEnd);
            value = (long) activity.getViewModel().getSecondThird();
            format = timeFormat(value);
            date = new Date();
            date.setTime(value);
            text = format.format(date);
            endView.setText(text);
            GTextView durationView = (GTextView) activity._$_findCachedViewById(ViewIds.tvDuration);
            // Example: a media duration of 60000 with the cut from 20000 to 40000 gives 60000 -
            // 40000 + 20000 = 40000, shown as 00:40.
            double cutStart = activity.getViewModel().getFirstThird();
            MediaData media = activity.getViewModel().getMedia();
            // The start and end labels are already updated when a missing media throws here; only
            // the duration label is left unchanged.
            if (media == null) {
               throw new NullPointerException();
            }

            // Remaining length once the cut section is removed.
            value = (long) (media.duration - activity.getViewModel().getSecondThird() + cutStart);
            format = timeFormat(value);
            date = new Date();
            date.setTime(value);
            text = format.format(date);
            durationView.setText(text);
            break;
         }
         case 2: {
            TrimVideoActivity activity = (TrimVideoActivity) target;
            // Counts as playing only when the state is neither 4 nor 1 and playWhenReady is set. A null player
            // counts as not playing, so the resume path runs.
            boolean playing = false;
            // activity.player is read again before each call, and a null player at any step leaves
            // playing false.
            SimpleExoPlayer exoPlayer = activity.player;
            if (exoPlayer != null && exoPlayer.getPlaybackState() != 4) {
               exoPlayer = activity.player;
               if (exoPlayer == null || exoPlayer.getPlaybackState() != 1) {
                  exoPlayer = activity.player;
                  if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                     playing = true;
                  }
               }
            }

            if (playing) {
               activity.pausePlayback();
            } else {
               TrimVideoActivity.access$resumePlayback(activity);
            }
            break;
         }
         // ivPause forwards to click_view, whose handler is action 2, so tapping the pause icon
         // toggles playback the same way as tapping the player.
         case 3:
            ((TrimVideoActivity) target)._$_findCachedViewById(ViewIds.click_view).performClick();
            break;
         default:
            // Any action outside 0 to 3 throws a NullPointerException here.
            throw null;
      }
   }

   private static SimpleDateFormat timeFormat(long value) {
      // Values of one hour (3600000 ms) or more get an hour field: 3725000 gives 1:02:05, while
      // 125000 gives 02:05.
      SimpleDateFormat format = new SimpleDateFormat(value >= 3600000L ? "H:mm:ss" : "mm:ss", Locale.getDefault());
      // UTC keeps the device's zone offset from being added to the count, which would otherwise
      // shift the shown hours and, in some zones, the minutes.
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      return format;
   }
}
