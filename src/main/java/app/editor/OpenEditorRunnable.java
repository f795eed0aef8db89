/*
 * When run, hides the selection activity's media panel, then opens EditVideoActivity from that
 * activity through ActivityNav.open, with the chosen media list in a Bundle.
 */
package app.editor;

import android.os.Bundle;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.VideoActivity;

import app.ui.ActivityNav;

import java.util.ArrayList;

public final class OpenEditorRunnable implements Runnable {
  public final VideoActivity.SelectionCallback owner;
  /**
   * This raw list goes into the Bundle as it is.
   */
  public final ArrayList mediaList;

  public OpenEditorRunnable(VideoActivity.SelectionCallback owner, ArrayList mediaList) {
    this.owner = owner;
    this.mediaList = mediaList;
  }

  @Override
  public final void run() {
    owner.activity.hideMediaPanel();
    VideoActivity videoActivity = owner.activity;
    // EditVideoActivity opens with the selection under "key_media"; the list must hold Parcelables.
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("key_media", mediaList);
    ActivityNav.open(videoActivity, EditVideoActivity.class, bundle);
  }
}
