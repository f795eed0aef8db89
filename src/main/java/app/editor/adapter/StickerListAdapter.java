/*
 * Shows stickers as a strip of bitmap thumbnails taken from a list that the adapter owns and that
 * starts empty. Each bind shows the stored bitmap and shows the bottom ticker only on the selected
 * sticker. It also attaches a StickerItemClickListener, which changes the selection and reports
 * through onClickSticker.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;

import java.util.ArrayList;

import app.editor.ViewIds;
import app.model.AddTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerViewHolder> {
    public final Function1<AddTextItem, Unit> onClickSticker;
    public final ArrayList<AddTextItem> stickers;

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        final StickerListAdapter adapter = StickerListAdapter.this;

        public StickerViewHolder(View view) {
            super(view);
        }
    }

    public StickerListAdapter(Function1<? super AddTextItem, Unit> callback) {
        this.onClickSticker = (Function1<AddTextItem, Unit>) callback;
        // Starts empty; stickers reach it only through this public field.
        this.stickers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int position) {
        AddTextItem addTextItem = this.stickers.get(position);
        View view = stickerViewHolder.itemView;
        ((AppCompatImageView) view.findViewById(ViewIds.ivSticker)).setImageBitmap(addTextItem.bitmap);
        View tickerBottom = view.findViewById(ViewIds.item_ticker_bottom);
        // INVISIBLE rather than GONE keeps the ticker's space, so selecting a sticker does not
        // shift the row's layout.
        tickerBottom.setVisibility(addTextItem.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Replaced on every bind so a recycled row reports the sticker it now shows.
        view.setOnClickListener(new StickerItemClickListener(stickerViewHolder, addTextItem));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false);
        return new StickerViewHolder(view);
    }
}
