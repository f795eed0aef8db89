/*
 * Handles clicks on a video list row. Kind 0 marks the row selected and reports its position and
 * MediaData through the adapter's onItemClick. Kind 1 passes the MediaData to the adapter's
 * onRemoveVideo.
 */
package unnamed;

import android.view.View;

import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;
import app.editor.adapter.VideoAdapter;
import app.media.picker.MediaData;

public final class FilterItemClickListener implements View.OnClickListener {

    public final int kind;
    public final Object holder;
    public final Object item;

    public FilterItemClickListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                View view1 = ((VideoAdapter.VideoViewHolder) this.holder).itemView;
                View findViewById = view1.findViewById(ViewIds.video_blur_background);
                View itemView = ((VideoAdapter.VideoViewHolder) holder).itemView;
                // Gives the clicked row the selected background directly, without waiting for a
                // rebind.
                findViewById.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.video_selected_blur));
                VideoAdapter.VideoViewHolder videoViewHolder1 = (VideoAdapter.VideoViewHolder) holder;
                VideoAdapter adapter1 = videoViewHolder1.adapter;
                // The old selection is saved before it is overwritten so that row can be
                // refreshed: moving from 2 to 5 sets selectedPosition to 5 and notifies row 2.
                int i2 = adapter1.selectedPosition;
                adapter1.selectedPosition = videoViewHolder1.getAdapterPosition();
                adapter1.notifyItemChanged(i2);
                // getAdapterPosition is read again here and returns -1 (NO_POSITION) when the
                // holder is not bound to a position.
                videoViewHolder1.adapter.onItemClick.invoke(Integer.valueOf(videoViewHolder1.getAdapterPosition()), (MediaData) this.item);
                break;

            case 1:
                ((VideoAdapter.VideoViewHolder) this.holder).adapter.onRemoveVideo.invoke((MediaData) this.item);
                break;

            default:
                throw null;
        }
    }
}
