/*
 * Seek bar listener that acts only when the user releases the thumb: it stores the progress on the
 * selected filter item, forwards it to the item's control if there is one, rebuilds the GPU filter
 * and applies it to the collage frame, then redraws the selected row. Progress changes during a
 * drag and touch starts do nothing, so the filter is rebuilt once per release rather than once per
 * step.
 */
package app.filter3;

import android.widget.SeekBar;

import app.collage.handler.FilterViewListener;
import app.editor.ViewIds;
import app.filter2.FilterItem;

import com.library.greensoft.gpufilter.LibFilterView;
import com.fenvovel.collage.custom_view.CollageFrameLayout;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.jvm.internal.Intrinsics;

public class FilterSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final LibFilterView filterView;

    public FilterSeekListener(LibFilterView libFilterView) {
        this.filterView = libFilterView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        FilterAdapter filterAdapter = filterView.adapter;
        int progress = seekBar.getProgress();
        // The item comes from the adapter's selectedIndex, the same index FilterItemClickListener
        // sets, so the progress lands on whichever row was clicked last.
        FilterItem filterItem = filterAdapter.itemList.get(filterAdapter.selectedIndex);
        Intrinsics.checkNotNullExpressionValue(filterItem, "itemList[mCurrentFilterIndex]");
        FilterItem filterItem2 = filterItem;
        // Progress is saved even when the item has no control, so a later click still restores it
        // to the seek bar.
        filterItem2.progress = progress;
        FilterAdapter.FilterBinder.FilterControl control = filterItem2.binder.control;
        if (control != null) {
            control.applyProgress(progress);
        }

        // With no listener the item's progress and control still update, but no filter is built or
        // applied; the callback must be a FilterViewListener or the cast throws.
        FilterAdapter.FilterSelectionListener blurControl = filterAdapter.listener;
        if (blurControl != null) {
            LibFilterView.OnFilterListener callback = ((LibFilterView.FilterUiListener) blurControl).callback;
            GPUImageFilter createFilter = filterItem2.createFilter();
            CollageFrameLayout fl = (CollageFrameLayout) ((FilterViewListener) callback).activity.findViewById(ViewIds.collageFrameLayout);
            if (createFilter != null) {
                fl.applyGpuFilter(createFilter);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        // Runs whether or not a listener exists, so the row always redraws with the new progress.
        filterAdapter.notifyItemChanged(filterAdapter.selectedIndex);
    }


}
