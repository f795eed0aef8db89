/*
 * Moves the crop-ratio selection to the tapped ratio and reports it through onRatioPicked. If the
 * tapped ratio is the one found selected, nothing changes and nothing is reported.
 */
package app.editor.adapter;

import android.view.View;

import app.model.CropItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SelectClickListener implements View.OnClickListener {
   public final RatioAdapter.RatioViewHolder holder;
   public final CropItem item;

   @Override
   public final void onClick(View it) {
      Object found;
      Iterator<CropItem> iterator = this.holder.adapter.ratios.iterator();

      // Finds the first ratio with isSelected set, or null when none is selected.
      while(true) {
         if (iterator.hasNext()) {
            Object next = iterator.next();
            if (!((CropItem)next).isSelected) {
               continue;
            }

            found = next;
            break;
         }

         found = null;
         break;
      }

      CropItem selected = (CropItem)found;
      if (selected != null && !Intrinsics.areEqual(selected, this.item)) {
         selected.isSelected = false;
         int pos = this.holder.adapter.ratios.indexOf(selected);
         this.holder.adapter.notifyItemChanged(pos);
      }

      // Example: ratio A is selected and the user taps B. A is cleared and its row redraws, then B
      // is selected, redrawn and reported. Tapping A instead stops here.
      if (!Intrinsics.areEqual(selected, this.item)) {
         CropItem current = this.item;
         current.isSelected ^= true;
         // The tapped row is redrawn using its adapter position, while the cleared row above is
         // found with indexOf.
         this.holder.adapter.notifyItemChanged(this.holder.getAdapterPosition());
         this.holder.adapter.onRatioPicked.invoke(this.item);
      }

   }

   public SelectClickListener(RatioAdapter.RatioViewHolder holder, CropItem item) {
      this.holder = holder;
      this.item = item;
   }
}
