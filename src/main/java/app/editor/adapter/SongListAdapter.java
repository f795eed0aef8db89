/*
 * Lists songs with album art, name, length and artist, and opens extra controls for the selected
 * song: a trim bar, an apply text and start, end and length times. Each bind wires four listeners
 * to the row: the play circle, the apply text, the trim bar and the row header. The song objects
 * carry the shared state. isSelected marks the open row, isPlaying picks the play-state icon, and
 * startTime and endTime hold the trimmed range in milliseconds. The listener classes read the
 * callbacks through the holder's adapter field.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvovel.videoeditor.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.fenvovel.videoeditor.common.GTextView;
import com.fenvovel.videoeditor.common.TrimVideoTimeline;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import app.editor.ViewIds;
import app.editor.rate.AdRateHelper;
import app.model.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder> {
    /**
     * Receives the new start and end from the trim listener after the bar reports a changed range.
     */
    public final Function2<Long, Long, Unit> onChangeTime;
    public final Function1<Boolean, Unit> onHandlePlay;
    /**
     * Receives a song when a tap on its row header makes it the selected one.
     */
    public final Function1<Song, Unit> onPlayAudio;
    /**
     * Run with no arguments when the apply text is tapped.
     */
    public final Function0<Unit> onTrimAudio;
    public final ArrayList<Song> songs;

    public final class SongViewHolder extends RecyclerView.ViewHolder {
        final SongListAdapter adapter = SongListAdapter.this;

        public SongViewHolder(View view) {
            super(view);
        }
    }

    public SongListAdapter(Function1<? super Song, Unit> onPlayAudio, Function1<? super Boolean, Unit> onHandlePlay, Function2<? super Long, ? super Long, Unit> onChangeTime, Function0<Unit> onTrimAudio) {
        this.onPlayAudio = (Function1<Song, Unit>) onPlayAudio;
        this.onHandlePlay = (Function1<Boolean, Unit>) onHandlePlay;
        this.onChangeTime = (Function2<Long, Long, Unit>) onChangeTime;
        this.onTrimAudio = onTrimAudio;
        // Starts empty; items reach it only through this public field.
        this.songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_song_music, viewGroup, false);
        return new SongViewHolder(view);
    }

    /** Stops the playing state of the selected song and refreshes its row. */
    public final void clearSelection() {
        Song found;
        Iterator<Song> it = this.songs.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (found.isSelected) {
                break;
            }
        }
        Song song = found;
        if (song != null) {
            // Only the first selected song is touched, and its isSelected stays set, so the row
            // stays open but shows the not-playing icon. With no selected song, nothing changes or
            // redraws.
            int index = this.songs.indexOf(song);
            song.isPlaying = false;
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(SongViewHolder songViewHolder, int position) {
        // Every bind sets every view, including the selected-only controls, because recycled rows
        // keep whatever the previous song set.
        Song song = this.songs.get(position);
        View view = songViewHolder.itemView;
        Glide.with(view.getContext()).load(song.albumArtUri()).apply(new RequestOptions().placeholder(R.drawable.music_icon_holder)).into((CircleImageView) view.findViewById(ViewIds.image_author));
        GTextView textviewSong = (GTextView) view.findViewById(ViewIds.textview_song);
        textviewSong.setText(song.name);
        GTextView textviewAuthor = (GTextView) view.findViewById(ViewIds.textview_author);
        long duration = song.duration;
        // Formatting the length as a UTC date drops any local offset from the minutes; for
        // example, a duration of 185000 ms shows as 03:05.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        date.setTime(duration);
        String formatted = format.format(date);
        textviewAuthor.setText(formatted + " - " + song.artist);
        GTextView tvStartTime = (GTextView) view.findViewById(ViewIds.tvStartTime);
        invalidateText(tvStartTime, song.startTime);
        GTextView tvEndTime = (GTextView) view.findViewById(ViewIds.tvEndTime);
        invalidateText(tvEndTime, song.endTime);
        GTextView tvDuration = (GTextView) view.findViewById(ViewIds.tvDuration);
        // The length shown is the trimmed range, endTime minus startTime, not the full song
        // duration.
        invalidateText(tvDuration, song.endTime - song.startTime);
        GTextView tvApply = (GTextView) view.findViewById(ViewIds.tvApply);
        // GONE removes the apply text and the selection panel from layout, so unselected rows
        // collapse to their header.
        tvApply.setVisibility(song.isSelected ? View.VISIBLE : View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(ViewIds.constrains_select_music);
        constraintLayout.setVisibility(song.isSelected ? View.VISIBLE : View.GONE);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.ivPause);
        imageView.setImageResource(song.isPlaying ? R.drawable.pause : R.drawable.music_icon_pause);
        TrimVideoTimeline trimVideoTimeline = (TrimVideoTimeline) view.findViewById(ViewIds.ranger_bar);
        // The bar spans the whole song, and its two handles sit at the stored trimmed start and
        // end.
        trimVideoTimeline.setMaxValue((float) song.duration);
        trimVideoTimeline.setCurrentMaxValue((float) song.endTime);
        trimVideoTimeline.setCurrentMinValue((float) song.startTime);
        trimVideoTimeline.setGap(3000.0f);
        ((de.hdodenhof.circleimageview.CircleImageView) view.findViewById(ViewIds.circle_background_white)).setOnClickListener(new PauseToggleListener(view, songViewHolder, song));
        ((GTextView) view.findViewById(ViewIds.tvApply)).setOnClickListener(new ApplyMusicClickListener(songViewHolder, song));
        ((TrimVideoTimeline) view.findViewById(ViewIds.ranger_bar)).setOnValueChangeListener(new TrimMusicChangeListener(view, songViewHolder, song));
        ((ConstraintLayout) view.findViewById(ViewIds.constrains_top)).setOnClickListener(new SongRowClickListener(songViewHolder, song));
    }

    /** Shows the given time in milliseconds as mm:ss. */
    private static void invalidateText(TextView textView, long time) {
        // The trim listener rewrites these same three text views with its own mm:ss formatter when
        // the range changes.
        textView.setText(AdRateHelper.instance.formatMinutes(time));
    }
}
