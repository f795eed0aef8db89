/*
 * Click handler for a song row's play/pause control. It flips the song's isPlaying flag and swaps
 * the ivPause icon under rootView to match. It then passes the new state to the owning adapter's
 * onHandlePlay callback.
 */
package app.editor.adapter;

import android.view.View;
import android.widget.ImageView;

import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;
import app.model.Song;

public final class PauseToggleListener implements View.OnClickListener {

    public final View rootView;

    /**
     * Only used to reach its adapter's onHandlePlay.
     */
    public final SongListAdapter.SongViewHolder pauseCallback;

    public final Song musicState;

    public PauseToggleListener(View rootView, SongListAdapter.SongViewHolder pauseCallback, Song musicState) {
        this.rootView = rootView;
        this.pauseCallback = pauseCallback;
        this.musicState = musicState;
    }

    @Override
    public final void onClick(View v) {
        // The flag is flipped first, so the icon choice and the callback both see the new state.
        musicState.isPlaying = !musicState.isPlaying;

        if (musicState.isPlaying) {
            ((ImageView)rootView.findViewById(ViewIds.ivPause)).
                    setImageResource(R.drawable.pause);
        } else {
            ((ImageView)rootView.findViewById(ViewIds.ivPause)).
                    setImageResource(R.drawable.music_icon_pause);
        }

        // Report the new playing state to the adapter's callback
        pauseCallback.adapter.onHandlePlay.invoke(musicState.isPlaying);

    }

}
