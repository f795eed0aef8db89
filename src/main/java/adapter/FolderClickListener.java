/*
 * Passes a tap on a folder row to the owning FolderAdapter's onFolderClick callback, along with
 * the folder captured when this listener was built.
 */
package adapter;

import android.view.View;

import app.icon.model.ImageFolder;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final ImageFolder folder;

    public FolderClickListener(FolderAdapter folderAdapter, ImageFolder imageFolder) {
        this.owner = folderAdapter;
        this.folder = imageFolder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onFolderClick.invoke(this.folder);
    }
}
