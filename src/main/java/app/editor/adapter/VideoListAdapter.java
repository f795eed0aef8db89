/*
 * RecyclerView adapter that shows the entries of mediaDatas as item_media tiles. Each bind resets
 * the visibility of every overlay by media type and by selection, because holders are recycled and
 * would otherwise keep the previous item's state. A type of 0 is a video, which gets a duration
 * label and, when selected, a trim button wired to VideoClickListener. Every tile gets a
 * SelectionToggleClickListener, given 0 for videos and 1 for pictures. trimListener and
 * selectListener are stored here but not called in this file.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvovel.videoeditor.R;

import java.util.ArrayList;

import app.editor.ViewIds;
import app.media.picker.MediaData;
import app.editor.rate.AdRateHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.SelectionToggleClickListener;

public final class VideoListAdapter extends RecyclerView.Adapter {

    /**
     * The adapter field lets listeners that receive only the holder reach the outer adapter and
     * its callbacks.
     */
    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        public long timestamp;
        public final VideoListAdapter adapter = VideoListAdapter.this;

        public MediaViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Starts empty; callers fill it and must notify the adapter themselves, since only removeItem
     * sends a change notice.
     */
    public final ArrayList<MediaData> mediaDatas;
    public final Function2<MediaData, Integer, Unit> trimListener;
    public final Function1<MediaData, Unit> selectListener;

    /**
     * The wildcard-typed functions are narrowed to the field types by unchecked casts and stored
     * as given.
     */
    public VideoListAdapter(Function2<? super MediaData, ? super Integer, Unit> trimListener2, Function1<? super MediaData, Unit> selectListener2) {
        super();
        this.trimListener = (Function2)trimListener2;
        this.selectListener = (Function1)selectListener2;
        this.mediaDatas = new ArrayList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaHolder = (MediaViewHolder)holder;
        MediaData media = this.mediaDatas.get(position);
        SelectionToggleClickListener clickListener;
        View view;
        // Only type 0 takes the video branch; any other value is shown as a picture.
        if (media.type == 0) {
            // Video item
            view = mediaHolder.itemView;
            View child = mediaHolder.itemView.findViewById(ViewIds.view_transparent);
            child.setVisibility(View.VISIBLE);

            child = mediaHolder.itemView.findViewById(ViewIds.imgVideos);
            child.setVisibility(View.VISIBLE);

            child = mediaHolder.itemView.findViewById(ViewIds.tvDuration);
            child.setVisibility(View.VISIBLE);

            child = mediaHolder.itemView.findViewById(ViewIds.tvDuration);
            // duration is formatted by AdRateHelper for the label.
            String duration = AdRateHelper.instance.formatTime(media.duration);
            ((TextView)child).setText(duration);

            // Both branches load media.path into imgMedia, so the thumbnail is replaced on every
            // bind.
            Glide.with(mediaHolder.itemView.getContext())
                    .load(media.path)
                    .into((ImageView)mediaHolder.itemView.findViewById(ViewIds.imgMedia));
            // A selected video shows the highlight, the check mark and the trim button together.
            if (media.isSelected) {
                child = mediaHolder.itemView.findViewById(ViewIds.view_selected);
                child.setVisibility(View.VISIBLE);

                child = mediaHolder.itemView.findViewById(ViewIds.imgSelected);
                child.setVisibility(View.VISIBLE);

                child = mediaHolder.itemView.findViewById(ViewIds.imgTrimVideo);
                child.setVisibility(View.VISIBLE);
            } else {
                child = mediaHolder.itemView.findViewById(ViewIds.view_selected);
                child.setVisibility(View.GONE);

                child = mediaHolder.itemView.findViewById(ViewIds.imgSelected);
                child.setVisibility(View.GONE);

                child = mediaHolder.itemView.findViewById(ViewIds.imgTrimVideo);
                child.setVisibility(View.GONE);
            }

            // Re-attached on every bind so that the trim click refers to this item, not to the one
            // the recycled holder showed before.
            mediaHolder.itemView.findViewById(ViewIds.imgTrimVideo).setOnClickListener(new VideoClickListener(mediaHolder, media));
            clickListener = new SelectionToggleClickListener(0, mediaHolder.itemView, mediaHolder, media);
        } else {
            // Picture item
            view = mediaHolder.itemView;
            View child = mediaHolder.itemView.findViewById(ViewIds.view_transparent);
            child.setVisibility(View.GONE);

            ImageView imageView = (ImageView)mediaHolder.itemView.findViewById(ViewIds.imgVideos);
            imageView.setVisibility(View.GONE);

            child = mediaHolder.itemView.findViewById(ViewIds.tvDuration);
            child.setVisibility(View.GONE);

            Glide.with(mediaHolder.itemView.getContext())
                    .load(media.path)
                    .into((ImageView)mediaHolder.itemView.findViewById(ViewIds.imgMedia));

            if (media.isSelected) {
                child = mediaHolder.itemView.findViewById(ViewIds.view_selected);
                child.setVisibility(View.VISIBLE);

                imageView = (ImageView)mediaHolder.itemView.findViewById(ViewIds.imgSelected);
                imageView.setVisibility(View.VISIBLE);

                // Pictures hide the trim button even when selected. A holder recycled from a video
                // may still carry a trim listener, and a GONE view receives no clicks.
                imageView = ((ImageView)mediaHolder.itemView.findViewById(ViewIds.imgTrimVideo));
                imageView.setVisibility(View.GONE);
            } else {
                child = mediaHolder.itemView.findViewById(ViewIds.view_selected);
                child.setVisibility(View.GONE);

                imageView = (ImageView)mediaHolder.itemView.findViewById(ViewIds.imgSelected);
                imageView.setVisibility(View.GONE);

                imageView = ((ImageView)mediaHolder.itemView.findViewById(ViewIds.imgTrimVideo));
                imageView.setVisibility(View.GONE);
            }

            clickListener = new SelectionToggleClickListener(1, mediaHolder.itemView, mediaHolder, media);
        }

        // Set once after both branches, replacing any listener left from the holder's previous
        // item.
        view.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new MediaViewHolder(view);
    }

    /**
     * index must be within 0 and size - 1, or ArrayList throws. notifyItemRemoved lets
     * RecyclerView shift the later positions without a full rebind.
     */
    public final void removeItem(int index) {
        mediaDatas.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return this.mediaDatas.size();
    }
}
