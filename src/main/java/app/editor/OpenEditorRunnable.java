package app.editor;

import android.os.Bundle;

import com.fenvovel.videoeditor.EditVideoActivity;
import com.fenvovel.videoeditor.VideoActivity;

import h.g.b.b.f.a.yv1;

import java.util.ArrayList;

public final class OpenEditorRunnable implements Runnable {
  public final VideoActivity.SelectionCallback owner;
  public final ArrayList mediaList;

  public OpenEditorRunnable(VideoActivity.SelectionCallback owner, ArrayList mediaList) {
    this.owner = owner;
    this.mediaList = mediaList;
  }

  @Override
  public final void run() {
    owner.activity.hideMediaPanel();
    VideoActivity videoActivity = owner.activity;
    // A new EditVideoActivity instance is handed to yv1.b with the selection under "key_media";
    // the list must hold Parcelables.
    EditVideoActivity editActivity = new EditVideoActivity();
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("key_media", mediaList);
    yv1.b(videoActivity, editActivity, bundle);
  }
}
