/*
 * Handles the item chosen in a video's popup menu. Share opens a ShareDialog for the file this
 * listener holds, while delete removes the activity's currently selected media from disk. A
 * successful delete sends a media-scan broadcast for the removed path and reloads the activity's
 * media list. Every item dismisses the menu and reports the click as handled.
 */
package app.editor;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenvovel.videoeditor.HomeActivity;
import com.fenvovel.videoeditor.R;

import app.share.ShareDialog;
import app.model.VideoFileInfo;

import java.io.File;

// Handles the share and delete options of a video's popup menu, then dismisses the menu
public final class FileMenuClickListener implements PopupMenu.OnMenuItemClickListener {
  public final HomeActivity.VideoItemCallback owner;
  public final VideoFileInfo file;
  public final PopupMenu menu;

  public FileMenuClickListener(HomeActivity.VideoItemCallback owner, VideoFileInfo file, PopupMenu menu) {
    this.owner = owner;
    this.file = file;
    this.menu = menu;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Integer itemID = null;
    // A null menu item or any id other than share lands in this branch, where only the delete id
    // acts.
    if((itemID = (menuItem != null) ? menuItem.getItemId() : null) == null || itemID != R.id.share) {
      if(itemID != null && itemID.intValue() == R.id.delete) {
        VideoFileInfo selectedMedia = owner.activity.getSelectedMedia();
        // Delete uses the activity's selected media, not the file field; a missing or undeletable
        // file leaves the list as it is.
        File file = new File(selectedMedia != null ? selectedMedia.path : null);
        if(file.exists()) {
          if(file.delete()) {
            HomeActivity activity = owner.activity;
            VideoFileInfo deletedMedia = activity.getSelectedMedia();
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(deletedMedia != null ? deletedMedia.path : null)));
            activity.sendBroadcast(intent);
            owner.activity.loadMediaFiles();
          }
        }
      }
    } else {
      (new ShareDialog()).share(owner.activity, file.path);
    }

    menu.dismiss();
    return true;
  }
}
