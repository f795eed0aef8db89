/*
 * Applies the same selection toggle as FilterClickListener, but to a FilterAdapter of LutFilter
 * items. The ready flag moves from the entry at selectedIndex to the tapped one, the list is
 * redrawn, and the adapter's callback receives the tapped filter.
 */
package app.filter.adapter;

import android.view.View;

import app.video.filter.LutFilter;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final LutFilter item;

    public FilterOptionClickListener(FilterAdapter filterAdapter, int i, LutFilter lutFilter) {
        this.adapter = filterAdapter;
        this.position = i;
        this.item = lutFilter;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        int i = filterAdapter.selectedIndex;
        // Tapping the selected entry again is ignored, so the callback fires only on a real
        // change.
        if (i != this.position) {
            ((LutFilter) filterAdapter.items.get(i)).ready = false;
            FilterAdapter filterAdapter2 = this.adapter;
            filterAdapter2.selectedIndex = this.position;
            ((LutFilter) filterAdapter2.items.get(filterAdapter2.selectedIndex)).ready = true;
            this.adapter.notifyDataSetChanged();
            this.adapter.callback.invoke(this.item);
        }
    }
}
