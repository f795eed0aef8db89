/*
 * Opens a song row when its header is tapped. The previously selected song is reset to its full
 * length and stopped. The tapped song becomes selected and playing, the whole list is redrawn and
 * the song is passed to onPlayAudio. Tapping the row that is already open does nothing.
 */
package app.editor.adapter;

import android.view.View;

import app.editor.adapter.SongListAdapter.SongViewHolder;
import app.model.Song;

import java.util.Iterator;

public final class SongRowClickListener implements View.OnClickListener {
    public final SongViewHolder owner;
    public final Song song;

    public SongRowClickListener(SongViewHolder songViewHolder, Song song) {
        this.owner = songViewHolder;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        Song found;
        if (!this.song.isSelected) {
            Iterator<Song> it = this.owner.adapter.songs.iterator();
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
            Song previous = found;
            if (previous != null) {
                // Setting start to 0 and end to the full duration drops any trim made on the row
                // being closed.
                previous.startTime = 0;
                previous.endTime = previous.duration;
                previous.isPlaying = false;
                previous.isSelected = false;
            }
            Song clicked = this.song;
            clicked.isSelected = true;
            clicked.isPlaying = true;
            // A full redraw updates both the closed row and the opened one, whose positions are
            // not looked up.
            this.owner.adapter.notifyDataSetChanged();
            this.owner.adapter.onPlayAudio.invoke(this.song);
        }
    }
}
