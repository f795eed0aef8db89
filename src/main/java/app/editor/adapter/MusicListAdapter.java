/*
 * Lists music items as rows labelled with a fixed string and their position, and marks the
 * selected row with a bottom ticker. The adapter owns its song list, which starts empty. Taps go
 * through MusicItemClickListener, which updates the flags and calls onClickItem.
 * calculateTimeRanges lays the items end to end on one timeline and clamps them to a maximum.
 */
package app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.common.GTextView;

import app.editor.ViewIds;
import app.model.ItemMusic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicViewHolder> {
    public final Function1<ItemMusic, Unit> onClickItem;
    public final ArrayList<ItemMusic> songs;

    public final class MusicViewHolder extends RecyclerView.ViewHolder {
        final MusicListAdapter adapter = MusicListAdapter.this;

        public MusicViewHolder(View view) {
            super(view);
        }
    }

    public MusicListAdapter(Function1<? super ItemMusic, Unit> onClickItem) {
        this.onClickItem = (Function1<ItemMusic, Unit>) onClickItem;
        // Starts empty; items reach it only through this public field.
        this.songs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_music, viewGroup, false);
        return new MusicViewHolder(view);
    }

    /**
     * Each item starts where the items before it end; start and end are capped at the given maximum.
     */
    public final void calculateTimeRanges(long maxDuration) {
        int index = 0;
        for (ItemMusic itemMusic : this.songs) {
            int nextIndex = index + 1;
            double total = 0.0;
            // Start is the sum of the durations of every earlier item; for example, durations
            // 4000, 3000 and 5000 give starts 0, 4000 and 7000.
            for (ItemMusic previous : this.songs.subList(0, index)) {
                total += (double) previous.songs.duration;
            }
            long startTime = (long) total;
            long endTime = startTime + itemMusic.songs.duration;
            // Start and end are clamped separately. With a maximum of 9000, the third item above
            // gets start 7000 and end 9000, and an item starting at or past 9000 gets both start
            // and end set to 9000.
            if (startTime >= maxDuration) {
                startTime = maxDuration;
            }
            itemMusic.startTime = startTime;
            if (endTime >= maxDuration) {
                endTime = maxDuration;
            }
            itemMusic.endTime = endTime;
            index = nextIndex;
        }
    }

    @Override
    public void onBindViewHolder(MusicViewHolder musicViewHolder, int position) {
        ItemMusic itemMusic = this.songs.get(position);
        View view = musicViewHolder.itemView;
        GTextView gTextView = (GTextView) view.findViewById(ViewIds.tvMusic);
        Context context = view.getContext();
        // The label uses the zero-based position, so the first row reads the string followed by 0.
        gTextView.setText(context.getResources().getString(R.string.item_music) + " " + position);
        View tickerBottom = view.findViewById(ViewIds.item_ticker_bottom);
        // INVISIBLE rather than GONE keeps the ticker's space, so rows keep the same height
        // whether or not they are selected.
        tickerBottom.setVisibility(itemMusic.isSelected ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(new MusicItemClickListener(musicViewHolder, position, itemMusic));
    }
}
