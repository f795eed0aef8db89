/*
 * Handles a tap on one adjust item by moving the single selection flag from the currently selected
 * item to the tapped one. It redraws the old row, brings the tapped icon to full alpha directly
 * and reports the new choice to the adapter's callBack. Tapping the item that is already selected
 * does nothing.
 */
package app.editor.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Iterator;
import java.util.Objects;

import app.editor.ViewIds;
import app.editor.adapter.BottomListAdapter.BottomViewHolder;
import app.model.AdjustItem;

public final class BottomItemClickListener implements View.OnClickListener {
    public final AdjustItem item;
    public final BottomViewHolder owner;
    public final View itemView;

    public BottomItemClickListener(View view, BottomViewHolder bottomViewHolder, AdjustItem adjustItem) {
        this.itemView = view;
        this.owner = bottomViewHolder;
        this.item = adjustItem;
    }

    @Override
    public final void onClick(View view) {
        AdjustItem found;
        // Finds the first item with isSelected set, or null when none is.
        Iterator<AdjustItem> it = this.owner.adapter.items.iterator();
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
        AdjustItem adjustItem = found;
        // With nothing selected, found is null, which never equals the tapped item, so the first
        // tap on a fresh list always selects it.
        if (!Objects.equals(adjustItem, this.item)) {
            if (adjustItem != null) {
                adjustItem.isSelected = false;
                BottomListAdapter bottomListAdapter = this.owner.adapter;
                // Only the old row is notified; the tapped row's icon alpha is set by hand below
                // instead of rebinding it.
                bottomListAdapter.notifyItemChanged(bottomListAdapter.items.indexOf(adjustItem));
            }
            this.item.isSelected = true;
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.itemView.findViewById(ViewIds.imgAction);
            appCompatImageView.setAlpha(1.0f);
            this.owner.adapter.callBack.invoke(this.item);
        }
    }
}
