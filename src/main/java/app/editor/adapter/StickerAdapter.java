/*
 * Keeps the sticker list and its selection. Each row shows a bottom bar when its sticker is
 * selected. Asset stickers load through Glide; other stickers are decoded and scaled on a
 * background task, and a row tag makes stale results be dropped. addSticker clears the first
 * selected sticker and appends the new one. A click selects the row's sticker, clears the previous
 * one, redraws the whole list and reports the sticker with its position.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;

import app.editor.ViewIds;
import com.bumptech.glide.Glide;
import app.model.StickerItem;
import app.editor.rate.AdRateHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerAdapter extends RecyclerView.Adapter {

    public final ArrayList<StickerItem> stickers;
    public final Function2<StickerItem, Integer, Unit> onStickerSelected;

    public StickerAdapter(Function2<? super StickerItem, ? super Integer, Unit> callBack) {
        this.onStickerSelected = (Function2<StickerItem, Integer, Unit>) callBack;
        stickers = new ArrayList<>();
    }

    /**
     * Only the first sticker found selected is cleared. The new item keeps whatever selected flag
     * it arrived with, and the full refresh redraws every bar.
     */
    public final void addSticker(StickerItem stickerItem) {
        Object found;
        if (stickers.size() > 0) {
            // Deselect the currently selected sticker, if any
            Iterator<StickerItem> iterator = stickers.iterator();
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((StickerItem) found).isSelected);
            StickerItem previous = (StickerItem) found;
            if (previous != null) {
                previous.isSelected = false;
            }
        }
        stickers.add(stickerItem);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;

        StickerItem item = this.stickers.get(position);

        View tickerBottom = holder.itemView;
        tickerBottom = tickerBottom.findViewById(ViewIds.item_ticker_bottom);
        // INVISIBLE keeps the bar's space in an unselected row, so rows do not change height.
        tickerBottom.setVisibility(item.isSelected ? View.VISIBLE : View.INVISIBLE);

        // The tag marks which item this row view shows now. The background load below checks it
        // before writing its bitmap.
        holder.itemView.setTag(item);
        if (item.isAsset) {
            String path = item.getPath();
            View itemView = holder.itemView;
            AppCompatImageView stickerView = (AppCompatImageView) itemView.findViewById(ViewIds.ivSticker);
            // Glide is given the application context, so the load is not tied to a screen's
            // lifecycle. The path is treated as a URI string.
            Glide.with(VideoApplication.Companion.getInstance()).load(Uri.parse(path)).into(stickerView);
        } else {
            // 200 is passed to loadScaledBitmap as the maxSize.
            new BitmapLoadTask(200, new Function1() {
                @Override
                public Object invoke(Object value) {
                    Bitmap bitmap = (Bitmap) value;
                    View itemView = holder.itemView;
                    // If the row has been rebound to another item while decoding ran, the tags
                    // differ by identity and the bitmap is dropped. This prevents a recycled row
                    // from showing the wrong sticker.
                    if (itemView.getTag() != item) {
                        return Unit.INSTANCE;
                    }
                    ((AppCompatImageView) itemView.findViewById(ViewIds.ivSticker)).setImageBitmap(bitmap);
                    return Unit.INSTANCE;
                }
            }).execute(item.getPath());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Clicking the sticker that is already selected neither refreshes nor reports
                // anything.
                if (item.isSelected) {
                    return;
                }
                Iterator<StickerItem> iterator = StickerAdapter.this.stickers.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!((StickerItem) found).isSelected);
                StickerItem previous = (StickerItem) found;
                if (previous != null) {
                    previous.isSelected = false;
                }
                item.isSelected = true;
                // The whole list is refreshed because the previous selection's position is not
                // looked up.
                StickerAdapter.this.notifyDataSetChanged();
                // getAdapterPosition gives the row's position at click time, which may differ from
                // the position it was bound at. It can be -1 (NO_POSITION) while a layout change
                // is pending.
                StickerAdapter.this.onStickerSelected.invoke(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new StickerViewHolder(view);
    }

    /**
     * Loads a scaled bitmap from a file path on a background thread, then hands the result to the
     * callback on the main thread.
     */
    public static final class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {
        public final int maxSize;
        public final Function1<Bitmap, Unit> callback;

        public BitmapLoadTask(int maxSize, Function1<? super Bitmap, Unit> callback) {
            this.maxSize = maxSize;
            this.callback = (Function1<Bitmap, Unit>) callback;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            String file = params[0];
            return AdRateHelper.instance.loadScaledBitmap(file, this.maxSize);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            callback.invoke(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {

        public StickerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
