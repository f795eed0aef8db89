/*
 * Debounced click handler: a click within 1000 ms of the last click time stored on the shared
 * BaseBottomVideo is dropped; otherwise the time is restamped and the callback, if set, gets
 * onTrimChanged.
 */
package app.filter;

import android.os.SystemClock;
import android.view.View;

import com.fenvovel.videoeditor.view.videoedit.BaseBottomVideo;

public final class BackClickListener implements View.OnClickListener {
    public final BaseBottomVideo bottomVideo;

    public BackClickListener(BaseBottomVideo video) {
        this.bottomVideo = video;
    }

    @Override
    public final void onClick(View v) {
        // A gap of exactly 1000 ms passes this check.
        if (SystemClock.elapsedRealtime() - this.bottomVideo.getLastClickTime() < ((long) 1000)) {
            return;
        }
        this.bottomVideo.setLastClickTime(SystemClock.elapsedRealtime());
        BaseBottomVideo.EditCallback editCallback = this.bottomVideo.callback;
        if (editCallback != null) {
            editCallback.onTrimChanged();
        }
    }
}
