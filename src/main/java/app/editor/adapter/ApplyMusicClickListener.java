/*
 * Forwards a tap on a song row's apply text to the adapter's onTrimAudio callback, with no
 * arguments and no change to the song.
 */
package app.editor.adapter;

import android.view.View;

import app.editor.adapter.SongListAdapter.SongViewHolder;
import app.model.Song;

public final class ApplyMusicClickListener implements View.OnClickListener {
    public final SongViewHolder owner;

    public ApplyMusicClickListener(SongViewHolder songViewHolder, Song song) {
        this.owner = songViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.adapter.onTrimAudio.invoke();
    }
}
