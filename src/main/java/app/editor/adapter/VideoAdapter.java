/*
 * Shows the clips as a strip of rows. Each row has a mm:ss duration, a highlight when its position
 * equals selectedPosition, and a thumbnail loaded by Glide. The thumbnail load is submitted to a
 * FutureTarget and its result reaches the row only through ImageLoadListener and BitmapUiCallback.
 * Clicks on the row and on the remove button both go to FilterItemClickListener, with 0 and 1 as
 * the first argument respectively.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;
import com.fenvovel.videoeditor.common.GTextView;

import app.editor.ViewIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import app.media.picker.MediaData;
import app.editor.rate.ImageLoadListener;
import unnamed.FilterItemClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoAdapter extends RecyclerView.Adapter {

    public final ArrayList<MediaData> videos;
    public final Function2<Integer, MediaData, Unit> onItemClick;
    public final Function1<MediaData, Unit> onRemoveVideo;
    /**
     * Not set in the constructor, so it starts at 0 and the first row is highlighted. Rows redraw
     * the highlight only after the list is notified.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        MediaData item = this.videos.get(position);
        View itemView = holder.itemView;
        GTextView timeView = (GTextView) itemView.findViewById(ViewIds.tvTime);
        // UTC keeps the local offset out of the formatted milliseconds. For example, 75000 ms
        // shows as 01:15. mm is the minute within the hour, so 3675000 ms (61:15) also shows as
        // 01:15.
        SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeView.setText(durationFormat.format(new Date(item.getPlaybackDuration())));
        View blurBackground = holder.itemView;
        blurBackground = blurBackground.findViewById(ViewIds.video_blur_background);
        if (position == selectedPosition) {
            View selectedView = holder.itemView;
            blurBackground.setBackground(ContextCompat.getDrawable(selectedView.getContext(), R.drawable.video_selected_blur));
        } else {
            View otherView = holder.itemView;
            blurBackground.setBackground(ContextCompat.getDrawable(otherView.getContext(), R.color.video_image_preview_blur));
        }

        String path = item.thumb;
        View sizeView = holder.itemView;
        // These are measured when the row is bound. A view that has not been laid out yet reports
        // 0.
        int wantedWidth = sizeView.getWidth();
        sizeView = holder.itemView;
        int wantedHeight = sizeView.getHeight();

        BitmapUiCallback callback = new BitmapUiCallback(holder);

        RequestBuilder<Bitmap> rb = Glide.with(VideoApplication.Companion.getInstance()).asBitmap();
        rb = rb.load((new File(path)).getAbsolutePath());
        // Results are cached on disk but not in memory, fitted to the row size and center-cropped.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).override(wantedWidth, wantedHeight);
        rb = rb.apply(options.centerCrop());

        rb.listener(new ImageLoadListener(callback));
        // The row's previous load is cleared, so its bitmap goes back to Glide's pool once the
        // preview no longer shows it, and a late result cannot land in a reused row.
        ((AppCompatImageView) holder.itemView.findViewById(ViewIds.imgPreview)).setImageDrawable(null);
        Glide.with(VideoApplication.Companion.getInstance()).clear(holder.thumbnail);
        // submit() loads into no view. The returned target is kept so the next bind of this row
        // can clear it.
        holder.thumbnail = rb.submit();

        holder.itemView.setOnClickListener(new FilterItemClickListener(0, holder, item));

        View removeParent = holder.itemView;
        AppCompatImageView ivRemove = (AppCompatImageView) removeParent.findViewById(ViewIds.ivRemove);
        ivRemove.setOnClickListener(new FilterItemClickListener(1, holder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_in_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * The list starts empty and is owned here. Callers fill videos directly and then notify the
     * adapter.
     */
    public VideoAdapter(Function1<? super MediaData, Unit> onRemoveVideo, Function2<? super Integer, ? super MediaData, Unit> callBack) {
        super();
        this.onRemoveVideo = (Function1<MediaData, Unit>) onRemoveVideo;
        this.onItemClick = (Function2<Integer, MediaData, Unit>) callBack;
        this.videos = new ArrayList<>();
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoAdapter adapter = VideoAdapter.this;
        /**
         * The thumbnail load last submitted for this row, or null before the first bind.
         */
        public FutureTarget<Bitmap> thumbnail;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
