/*
 * Moves the tool selection to the tapped item: clears the old item's selected flag and rebinds its
 * row, sets selectedPosition and the new item's flag and rebinds that row, then calls
 * onToolSelected.
 */
package app.filter.adapter;

import android.view.View;

import app.video.filter.FilterItem;

public final class ToolClickListener implements View.OnClickListener {
    public final ToolAdapter adapter;
    public final int position;
    public final FilterItem item;

    public ToolClickListener(ToolAdapter adapter, int i, FilterItem filterItem) {
        this.adapter = adapter;
        this.position = i;
        this.item = filterItem;
    }

    @Override
    public final void onClick(View view) {
        // There is no same-position check; tapping the selected tool clears and then sets the same
        // flag, so it ends selected, is rebound twice and still triggers onToolSelected.
        ToolAdapter toolAdapter = adapter;
        ((FilterItem) toolAdapter.items.get(toolAdapter.selectedPosition)).selected = false;
        ToolAdapter toolAdapter2 = adapter;
        toolAdapter2.notifyItemChanged(toolAdapter2.selectedPosition);
        adapter.selectedPosition = position;
        ToolAdapter toolAdapter3 = adapter;
        ((FilterItem) toolAdapter3.items.get(toolAdapter3.selectedPosition)).selected = true;
        ToolAdapter toolAdapter4 = adapter;
        toolAdapter4.notifyItemChanged(toolAdapter4.selectedPosition);
        adapter.onToolSelected.invoke(item);
    }
}
