/*
 * Handles clicks in a popup menu shown for one saved video file. A share item hands the file's
 * path to ShareDialog. A delete item removes the file from disk, then has the owner's activity
 * reload its video list and broadcast a media scan for the path. Every click, handled or not, ends
 * by dismissing the menu.
 */
package app.media.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.view.my_studio.MyStudioActivity;

import app.model.VideoFileInfo;
import app.share.ShareDialog;

import java.io.File;

public final class MediaMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MyStudioActivity.MyStudioCallback owner;
    public final VideoFileInfo media;
    public final PopupMenu menu;

    public MediaMenuListener(MyStudioActivity.MyStudioCallback owner, VideoFileInfo videoFileInfo, PopupMenu popupMenu) {
        this.owner = owner;
        this.media = videoFileInfo;
        this.menu = popupMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // A null item gives a null id, which matches neither share nor delete, so only the
        // dismissal below runs.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        boolean isDelete = false;
        if (itemId == null || itemId.intValue() != R.id.share) {
            if (itemId != null && itemId.intValue() == R.id.delete) {
                isDelete = true;
            }
            if (isDelete) {
                File file = new File(this.media.path);
                // When the file is already gone nothing happens: no refresh, no broadcast and no
                // failure toast.
                if (file.exists()) {
                    try {
                        // The list refresh and the scan broadcast run only when delete() succeeds,
                        // and a failure in these steps is reported to the user.
                        if (file.delete()) {
                            this.owner.activity.loadVideos();
                            // Let the media scanner know the file is gone
                            this.owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file.getAbsolutePath()))));
                        } else {
                            Toast.makeText(this.owner.activity, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this.owner.activity, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            new ShareDialog().share(this.owner.activity, this.media.path);
        }
        // Returning true on every path marks the click as consumed, even for ids this listener
        // does not handle.
        this.menu.dismiss();
        return true;
    }
}
