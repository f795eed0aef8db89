package app.filter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;
import app.editor.AdjustMode;
import app.editor.ViewIds;
import app.video.filter.VideoData;
import z.m;
import app.checks.h_2;

/**
 * Binds one thumbnail-and-duration row per VideoData item and reports taps through callback.
 */
public final class VideoItemAdapter extends BaseListAdapter {
    public final z.q.b.b<VideoData, m> callback;

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_video_v;
    }

    /**
     * The wildcard type is narrowed by an unchecked cast. This holds only while callback is handed
     * nothing but VideoData values.
     */
    @SuppressWarnings("unchecked")
    public VideoItemAdapter(z.q.b.b<? super VideoData, m> callBack) {
        if (callBack != null) {
            this.callback = (z.q.b.b<VideoData, m>) callBack;
            return;
        }
        // A null callback never yields an adapter: the throw below follows either way.
        h_2.a("callBack");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            // Fails with ClassCastException if the holder was not created as an ItemViewHolder.
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            View view = itemViewHolder.itemView;
            Object obj = this.items.get(i);
            h_2.a(obj, "mItemList[position]");
            VideoData videoData = (VideoData) obj;
            TextView textView = (AppCompatTextView) view.findViewById(ViewIds.durationLabel);
            h_2.a(textView, "view.durationLabel");
            textView.setText(AdjustMode.TimeFormat.INSTANCE.formatDuration(videoData.duration));
            h.d.a.c.c(view.getContext()).a(videoData.thumb).a((AppCompatImageView) view.findViewById(ViewIds.thumb));
            // A new listener is attached on every bind, so a recycled row reports its current item
            // and not the one it showed earlier.
            view.setOnClickListener(new SelectClickListener(this, videoData));
        } else {
            h_2.a("holder");
            throw null;
        }
    }
}
