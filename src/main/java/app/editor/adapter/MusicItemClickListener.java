/*
 * Makes a tapped music item the single selected one. If it is not selected yet, the flag is
 * cleared on the first item found selected and set on this one. The whole list is then redrawn and
 * the item is passed to onClickItem. A tap on the already selected item changes nothing and fires
 * no callback.
 */
package app.editor.adapter;

import android.view.View;

import app.editor.adapter.MusicListAdapter.MusicViewHolder;
import app.model.ItemMusic;

import java.util.Iterator;

public final class MusicItemClickListener implements View.OnClickListener {
    public final MusicViewHolder owner;
    public final ItemMusic music;

    public MusicItemClickListener(MusicViewHolder musicViewHolder, int position, ItemMusic itemMusic) {
        this.owner = musicViewHolder;
        this.music = itemMusic;
    }

    @Override
    public final void onClick(View view) {
        ItemMusic found;
        ItemMusic clicked = this.music;
        if (!clicked.isSelected) {
            Iterator<ItemMusic> it = this.owner.adapter.songs.iterator();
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
            ItemMusic previous = found;
            if (previous != null) {
                previous.isSelected = false;
            }
            clicked.isSelected = true;
            // A full redraw is used because the old item's position is never looked up.
            this.owner.adapter.notifyDataSetChanged();
            this.owner.adapter.onClickItem.invoke(this.music);
        }
    }
}
