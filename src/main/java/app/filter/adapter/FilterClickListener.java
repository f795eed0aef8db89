/*
 * Handles a tap on a filter row: moves the single enabled flag from the previously selected entry
 * to the tapped one, redraws the whole list, then pushes the chosen filter into
 * FilterVideoActivity through the adapter's listener. On the activity side the steps run in a
 * fixed order: record the current item, swap the old effect filter in activeFilters for the new
 * one, activate it, store its type, then apply all filters.
 */
package app.filter.adapter;

import android.view.View;

import app.video.filter.FilterHolder;

import com.fenvovel.video_filter.ui.filter_video.FilterVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter2 adapter;
    public final int position;
    public final FilterHolder item;

    public FilterClickListener(FilterAdapter2 filterAdapter2, int i, FilterHolder filterHolder) {
        this.adapter = filterAdapter2;
        this.position = i;
        this.item = filterHolder;
    }

    @Override
    public final void onClick(View view) {
        int previous = adapter.selectedPosition;
        int clicked = position;
        // Tapping the row that is already selected does nothing, so neither the list nor the
        // activity is touched.
        if (previous != clicked) {
            ((FilterHolder) adapter.items.get(previous)).enabled = false;
            adapter.selectedPosition = clicked;
            ((FilterHolder) adapter.items.get(adapter.selectedPosition)).enabled = true;
            // A whole-list refresh, because two rows change and both must rebind.
            adapter.notifyDataSetChanged();
            FilterVideoActivity.FilterSelectionHandler changeHandler = (FilterVideoActivity.FilterSelectionHandler) adapter.onChangeListener;
            FilterHolder filterHolder = item;
            Intrinsics.checkNotNullParameter(filterHolder, "filterData");
            FilterVideoActivity filterVideoActivity = changeHandler.activity;
            filterVideoActivity.currentFilterItem = filterHolder;
            // The old effect filter is removed before effectFilter is overwritten; doing it
            // afterwards would lose the reference and leave the old filter in activeFilters.
            filterVideoActivity.activeFilters.remove(filterVideoActivity.effectFilter);
            FilterVideoActivity filterVideoActivity2 = changeHandler.activity;
            filterVideoActivity2.effectFilter = filterHolder.getFilter();
            FilterVideoActivity filterVideoActivity3 = changeHandler.activity;
            filterVideoActivity3.activeFilters.add(filterVideoActivity3.effectFilter);
            FilterVideoActivity filterVideoActivity4 = changeHandler.activity;
            filterVideoActivity4.activateFilter(filterVideoActivity4.effectFilter);
            FilterVideoActivity filterVideoActivity5 = changeHandler.activity;
            filterVideoActivity5.filterType = filterHolder.getFilterType();
            // Runs last so that it sees the updated activeFilters and filterType.
            changeHandler.activity.applyFilters();
        }
    }
}
