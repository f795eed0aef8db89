package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;

import app.editor.ViewIds;
import app.model.FrameItemObject;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows frame choices as a single-choice strip. Each row shows its selected or its unselected
 * image resource. A click clears the first selected frame, selects the clicked one, rebinds both
 * rows and reports the new choice through onFrameSelected.
 */
public final class FrameAdapter extends RecyclerView.Adapter {

    public final ArrayList<FrameItemObject> frames;
    public final Function1<FrameItemObject, Unit> onFrameSelected;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FrameViewHolder holder = (FrameViewHolder) viewHolder;

        final FrameItemObject frame = this.frames.get(position);
        View itemView = holder.itemView;
        // The selected flag picks the image: res when selected, resUnselect otherwise.
        if (frame.isSelected) {
            AppCompatImageView frameImage = (AppCompatImageView) itemView.findViewById(ViewIds.img_frame_item);
            frameImage.setImageResource(frame.res);
        } else {
            AppCompatImageView frameImage = (AppCompatImageView) itemView.findViewById(ViewIds.img_frame_item);
            frameImage.setImageResource(frame.resUnselect);
        }

        // The listener is made per bind and captures the frame at this position, so a recycled row
        // acts on its newly bound item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Linear search for the first frame whose flag is set. found stays null if no
                // frame is selected.
                Iterator<FrameItemObject> iterator = FrameAdapter.this.frames.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }

                    found = iterator.next();
                } while (!((FrameItemObject) found).isSelected);

                FrameItemObject old = (FrameItemObject) found;
                // The old selection is cleared and rebound only when it is a different frame (by
                // equals) from the clicked one.
                if (old != null && !Intrinsics.areEqual(old, frame)) {
                    old.isSelected = false;
                    int index = FrameAdapter.this.frames.indexOf(old);
                    FrameAdapter.this.notifyItemChanged(index);
                }

                // Clicking the frame that is already selected does nothing
                if (Intrinsics.areEqual(old, frame)) {
                    return;
                }

                // The clicked frame differs from the first selected one here, so an unselected
                // frame becomes selected by this toggle.
                frame.isSelected = !frame.isSelected;
                FrameAdapter.this.notifyItemChanged(FrameAdapter.this.frames.indexOf(frame));
                FrameAdapter.this.onFrameSelected.invoke(frame);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    public FrameAdapter(ArrayList<FrameItemObject> listFrame, Function1<? super FrameItemObject, Unit> callback) {
        this.frames = listFrame;
        this.onFrameSelected = (Function1<FrameItemObject, Unit>) callback;
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder {

        public FrameViewHolder(View itemView) {
            super(itemView);
        }
    }
}
