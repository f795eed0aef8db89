/*
 * Forwards a tap on a folder row to the owning FolderAdapter's callBack, passing the FolderItem
 * captured when that row was bound.
 */
package app.editor.adapter;

import android.view.View;

import app.model.FolderItem;

public final class FolderClickListener implements View.OnClickListener {
   public final FolderAdapter.FolderViewHolder holder;
   public final FolderItem folder;

   @Override
   public final void onClick(View it) {
      this.holder.adapter.callBack.invoke(this.folder);
   }

   public FolderClickListener(FolderAdapter.FolderViewHolder holder, FolderItem folder) {
      this.holder = holder;
      this.folder = folder;
   }
}
