/*
 * Binds VideoData items into rows of the item_video_v layout. Each bind writes the formatted
 * duration into the duration label, loads the thumb through Glide into the thumbnail view, and
 * installs a SelectClickListener built from this adapter and the bound item. The public callback
 * field holds the function given to the constructor.
 */
package app.filter.adapter;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;
import app.editor.rate.AdRateHelper;
import app.editor.ViewIds;
import app.video.filter.VideoData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoItemAdapter extends BaseListAdapter {
    public final Function1<VideoData, Unit> callback;

    @Override
    public int getItemViewType(int i) {
        // Every position returns the same layout resource id as its view type, so all rows share
        // one type.
        return R.layout.item_video_v;
    }

    /**
     * A null callBack throws a NullPointerException. The unchecked cast narrows `? super
     * VideoData` to VideoData, which is sound because the function only ever receives VideoData
     * arguments.
     */
    @SuppressWarnings("unchecked")
    public VideoItemAdapter(Function1<? super VideoData, Unit> callBack) {
        if (callBack != null) {
            this.callback = (Function1<VideoData, Unit>) callBack;
            return;
        }
        Intrinsics.throwJavaNpe("callBack");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder != null) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            View view = itemViewHolder.itemView;
            // The item comes from the base adapter's items list; a position outside that list
            // throws from get.
            Object obj = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "mItemList[position]");
            VideoData videoData = (VideoData) obj;
            TextView textView = (AppCompatTextView) view.findViewById(ViewIds.durationLabel);
            Intrinsics.checkNotNullExpressionValue(textView, "view.durationLabel");
            textView.setText(AdRateHelper.INSTANCE.formatTime(videoData.duration));
            // The thumbnail view is looked up on each bind rather than cached in the holder.
            Glide.with(view.getContext()).load(videoData.thumb).into((AppCompatImageView) view.findViewById(ViewIds.thumb));
            // A fresh listener is set on every bind, replacing the one left on a recycled row, so
            // a click always refers to the item currently shown.
            view.setOnClickListener(new SelectClickListener(this, videoData));
        } else {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
    }
}
