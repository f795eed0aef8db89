/*
 * Reports a click on a media row to the adapter's trimListener, after dropping repeat clicks. The
 * time of the last accepted click is kept on the row's holder, so every listener bound to that
 * holder shares the same 500 ms window.
 */
package app.editor.adapter;

import android.os.SystemClock;
import android.view.View;

import app.media.picker.MediaData;

public final class VideoClickListener implements View.OnClickListener {

    public final MediaData item;
    public final VideoListAdapter.MediaViewHolder holder;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        VideoListAdapter.MediaViewHolder clicked = this.holder;
        // Ignore clicks that come within 500 ms of the last accepted one
        if (now - clicked.timestamp < 500L) {
            return;
        }

        clicked.timestamp = SystemClock.elapsedRealtime();
        VideoListAdapter.MediaViewHolder current = this.holder;
        // The position is read at click time, so it reflects any moves since the row was bound.
        current.adapter.trimListener.invoke(this.item, current.getAdapterPosition());
    }

    public VideoClickListener(VideoListAdapter.MediaViewHolder holder, MediaData item) {
        this.holder = holder;
        this.item = item;
    }
}
