/*
 * Click handler bound to one adapter row that moves the selection to that row and then, when the
 * adapter has a listener, updates the filter panel's label and seek bar and applies the row's GPU
 * filter to the collage frame. It shares selectedIndex, itemList and listener with FilterAdapter
 * and FilterSeekListener, which reads the same selectedIndex to decide which item a seek change
 * belongs to.
 */
package app.filter3;

import android.view.View;
import android.widget.SeekBar;

import app.collage.handler.FilterViewListener;
import app.editor.ViewIds;
import app.filter2.FilterItem;

import com.library.greensoft.gpufilter.LibFilterView;
import com.fenvovel.collage.custom_view.CollageFrameLayout;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItemClickListener implements View.OnClickListener {

    public final int index;
    public final FilterItem item;
    public final FilterAdapter panel;

    public FilterItemClickListener(FilterAdapter filterAdapter, int i, FilterItem filterItem) {
        this.panel = filterAdapter;
        this.index = i;
        this.item = filterItem;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.panel;
        // The old row is cleared and redrawn while selectedIndex still points at it; moving the
        // index first would redraw the new row twice and leave the old one marked selected.
        FilterItem filterItem = filterAdapter.itemList.get(filterAdapter.selectedIndex);
        boolean hasControl = false;
        filterItem.selected = false;
        FilterAdapter filterAdapter2 = this.panel;
        filterAdapter2.notifyItemChanged(filterAdapter2.selectedIndex);
        FilterAdapter filterAdapter3 = this.panel;
        // Clicking the row that is already selected clears and then re-marks the same item, so it
        // ends up selected and redrawn.
        filterAdapter3.selectedIndex = this.index;
        FilterItem filterItem2 = filterAdapter3.itemList.get(filterAdapter3.selectedIndex);
        filterItem2.selected = true;
        FilterAdapter filterAdapter4 = this.panel;
        filterAdapter4.notifyItemChanged(filterAdapter4.selectedIndex);
        if (this.panel.listener != null) {
            FilterAdapter.FilterSelectionListener blurControl = this.panel.listener;
            if (blurControl != null) {
                FilterItem filterItem3 = this.item;
                // The listener must be a LibFilterView.FilterUiListener and its callback a
                // FilterViewListener; any other implementation throws ClassCastException at these
                // casts.
                LibFilterView.FilterUiListener uiListener = (LibFilterView.FilterUiListener) blurControl;
                LibFilterView libFilterView = uiListener.view;
                libFilterView.labelView.setText(filterItem3.label);
                SeekBar seekBar = uiListener.view.seekBar;
                // hasControl starts false and turns true only when the item's binder has a
                // control, which decides the seek bar's visibility below.
                if (filterItem3.binder.control != null) {
                    hasControl = true;
                }
                // A filter without a control hides the seek bar but keeps its layout space.
                seekBar.setVisibility(hasControl ? View.VISIBLE : View.INVISIBLE);
                // Restores the progress saved on the item, so a filter reopens at the value
                // FilterSeekListener last stored for it.
                uiListener.view.seekBar.setProgress(filterItem3.progress);
                LibFilterView.OnFilterListener onFilterListener = uiListener.callback;
                GPUImageFilter gpuImageFilter = filterItem3.filter;
                CollageFrameLayout collageFrameLayout = (CollageFrameLayout) ((FilterViewListener) onFilterListener).activity.findViewById(ViewIds.collageFrameLayout);
                // A null filter throws NullPointerException after the label and seek bar have
                // already changed, so the panel shows the new item while the frame keeps its
                // previous filter.
                if (gpuImageFilter == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                collageFrameLayout.applyGpuFilter(gpuImageFilter);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
