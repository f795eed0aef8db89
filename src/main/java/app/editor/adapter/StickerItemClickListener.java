/*
 * Moves the single selection flag to a tapped sticker, redraws the whole list so the ticker moves,
 * and hands the sticker to onClickSticker. It acts only when the tapped sticker is not already
 * selected, so repeated taps fire no callback.
 */
package app.editor.adapter;

import android.view.View;

import app.editor.adapter.StickerListAdapter.StickerViewHolder;
import app.model.AddTextItem;

import java.util.Iterator;

public final class StickerItemClickListener implements View.OnClickListener {
    public final StickerViewHolder owner;
    public final AddTextItem sticker;

    public StickerItemClickListener(StickerViewHolder stickerViewHolder, AddTextItem addTextItem) {
        this.owner = stickerViewHolder;
        this.sticker = addTextItem;
    }

    @Override
    public final void onClick(View view) {
        AddTextItem found;
        AddTextItem clicked = this.sticker;
        if (!clicked.isSelected) {
            // Only the first selected sticker found is cleared; when none is selected, the tapped
            // one is just set.
            Iterator<AddTextItem> it = this.owner.adapter.stickers.iterator();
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
            AddTextItem previous = found;
            if (previous != null) {
                previous.isSelected = false;
            }
            clicked.isSelected = true;
            this.owner.adapter.notifyDataSetChanged();
            this.owner.adapter.onClickSticker.invoke(this.sticker);
        }
    }
}
