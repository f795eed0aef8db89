/*
 * Handles a tap on a filter cell by moving the selection in the adapter's filters list. A tap on
 * an unselected filter clears the first selected one, resets its value to 100, selects the tapped
 * one and reports it through onSelectFilter. A tap on the selected filter reports its value
 * through onChangeValue, but only when the holder's gpuFilter exists and can be adjusted.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.view.View;

import app.model.FilterObject;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MediaClickListener implements View.OnClickListener {
   public final FilterAdapter.FilterViewHolder holder;
   public final FilterObject item;

   @Override
   public final void onClick(View it) {
      if (!this.item.isSelected) {
         Iterator<FilterObject> iterator = this.holder.adapter.filters.iterator();

         Object element;
         // Searches the list for the first filter with isSelected set. element ends as null when
         // none is selected.
         do {
            if (!iterator.hasNext()) {
               element = null;
               break;
            }

            element = iterator.next();
         } while(!((FilterObject)element).isSelected);

         FilterObject selectedFilter = (FilterObject)element;
         if (selectedFilter != null && !Intrinsics.areEqual(selectedFilter, this.item)) {
            selectedFilter.isSelected = false;
            // Example: filter A is selected at value 60 and the user taps B. A becomes unselected
            // with value 100 and its row redraws, then B turns selected.
            selectedFilter.value = 100;
            FilterAdapter adapter = this.holder.adapter;
            adapter.notifyItemChanged(adapter.filters.indexOf(selectedFilter));
         }

         FilterObject current = this.item;
         // This path is only reached when the item was unselected, so the toggle always selects
         // it.
         current.isSelected = !current.isSelected;
         FilterAdapter adapter = this.holder.adapter;
         adapter.notifyItemChanged(adapter.filters.indexOf(current));
         this.holder.adapter.onSelectFilter.invoke(this.item);
      } else {
         // The filter is already selected: report its current value instead.
         app.filter3.gpu.GpuFilterFactory.GpuFilterHolder gpuFilter;
         if ((gpuFilter = this.holder.gpuFilter) != null && gpuFilter.canAdjust()) {
            this.holder.adapter.onChangeValue.invoke(this.item.value);
         }

      }
   }

   public MediaClickListener(FilterAdapter.FilterViewHolder holder, FilterObject item, Bitmap bitmap) {
      this.holder = holder;
      this.item = item;
   }
}
