/*
 * Forwards a tap on a recent-folder row to the owning RecentAdapter's callBack, passing the
 * PickFolderItem captured when that row was bound.
 */
package app.editor.adapter;

import android.view.View;

import app.model.PickFolderItem;

public final class RecentClickListener implements View.OnClickListener {
   public final RecentAdapter.RecentViewHolder holder;
   public final PickFolderItem item;

   @Override
   public final void onClick(View it) {
      this.holder.adapter.callBack.invoke(this.item);
   }

   public RecentClickListener(RecentAdapter.RecentViewHolder holder, PickFolderItem item) {
      this.holder = holder;
      this.item = item;
   }
}
