/*
 * Forwards a tap on a video row straight to the VideoItemAdapter's callback with that row's
 * VideoData; it keeps no position and changes no selection state.
 */
package app.filter.adapter;

import android.view.View;

import app.video.filter.VideoData;

public final class SelectClickListener implements View.OnClickListener {
    public final VideoItemAdapter adapter;
    public final VideoData item;

    public SelectClickListener(VideoItemAdapter videoItemAdapter, VideoData videoData) {
        this.adapter = videoItemAdapter;
        this.item = videoData;
    }

    @Override
    public final void onClick(View view) {
        adapter.callback.invoke(item);
    }
}
