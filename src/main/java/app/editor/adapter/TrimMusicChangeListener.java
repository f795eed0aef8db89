/*
 * Applies a trim-bar range change to one song row. When the new range differs from the stored one,
 * it writes the start and end into the song and marks it playing. It then switches the row icon to
 * pause, rewrites the start, end and length texts in place and reports the range through
 * onChangeTime. In-progress drags and single-value events are ignored.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import app.editor.ViewIds;
import app.editor.adapter.SongListAdapter.SongViewHolder;
import app.model.Song;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TrimMusicChangeListener implements TrimVideoTimeline.ValueChangeListener {
    public final Song song;
    public final SongViewHolder owner;
    public final View itemView;

    public TrimMusicChangeListener(View view, SongViewHolder songViewHolder, Song song) {
        this.itemView = view;
        this.owner = songViewHolder;
        this.song = song;
    }

    @Override
    public void onRangeChanged(float min, float max) {
        // The bar's floats are compared with the stored longs, so a report that repeats the
        // current bounds does nothing.
        if (min != ((float) this.song.startTime) || max != ((float) this.song.endTime)) {
            Song current = this.song;
            // The casts truncate toward zero, so a handle at 1234.9 is stored as 1234 ms.
            current.startTime = (long) min;
            current.endTime = (long) max;
            current.isPlaying = true;
            ((ImageView) this.itemView.findViewById(ViewIds.ivPause)).setImageResource(R.drawable.pause);
            GTextView tvStartTime = (GTextView) this.itemView.findViewById(ViewIds.tvStartTime);
            invalidateText(tvStartTime, this.song.startTime);
            GTextView tvEndTime = (GTextView) this.itemView.findViewById(ViewIds.tvEndTime);
            invalidateText(tvEndTime, this.song.endTime);
            GTextView tvDuration = (GTextView) this.itemView.findViewById(ViewIds.tvDuration);
            Song range = this.song;
            invalidateText(tvDuration, range.endTime - range.startTime);
            // Reports the values after truncation, the same ones now stored in the song.
            this.owner.adapter.onChangeTime.invoke(Long.valueOf(this.song.startTime), Long.valueOf(this.song.endTime));
        }
    }

    @Override
    public void onRangeChanging(float min, float max) {
    }

    @Override
    public void onValueChanged(float value) {
    }

    @Override
    public void onValueChanging(float value) {
    }

    /** Shows the given time in milliseconds as mm:ss. */
    private static void invalidateText(TextView textView, long time) {
        // Formatting as a UTC date keeps the local offset out of the minutes; for example, 65000
        // ms shows as 01:05.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime(time);
        textView.setText(format.format(date));
    }
}
