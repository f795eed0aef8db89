/*
 * On a folder tap, makes the tapped position the selected one, rebinds only the previously and
 * newly selected rows, then passes the folder to the adapter's callback.
 */
package app.filter.adapter;

import android.view.View;

import app.video.filter.FolderData;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;
    public final FolderData item;

    public FolderClickListener(FolderAdapter folderAdapter, int i, FolderData folderData) {
        this.adapter = folderAdapter;
        this.position = i;
        this.item = folderData;
    }

    @Override
    public final void onClick(View view) {
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        // There is no same-position check, so tapping the selected folder again rebinds that row
        // twice and still fires the callback.
        adapter.notifyItemChanged(previous);
        FolderAdapter folderAdapter = adapter;
        folderAdapter.notifyItemChanged(folderAdapter.selectedPosition);
        adapter.callback.invoke(item);
    }
}
