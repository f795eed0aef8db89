/*
 * Shows plain image thumbnails, which Glide decodes at 120 by 120 px from each file path. A tap
 * reports the row's adapter position, not the image. It goes through a NormalImageClickListener,
 * which forwards the position to the callback given at construction.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.icon.model.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvovel.videoeditor.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NormalImageAdapter extends BaseListAdapter<ImageInfo> {

    /**
     * Receives the position of the tapped row, as captured when that row was bound.
     */
    public final Function1<Integer, Unit> onPositionClick;

    @Override
    public int getItemViewType(int viewType) {
        return R.layout.item_normal_image;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        View view = ((ItemViewHolder)holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Object entry = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(entry, "mItemList[position]");
        ImageInfo image = (ImageInfo)entry;
        // The position is fixed at bind time. If items are added or removed without a rebind, a
        // tap reports the index the row had when it was last bound.
        view.setOnClickListener((View.OnClickListener)(new NormalImageClickListener(this, position)));
        Glide.with(view.getContext()).load((new File(image.path)).getAbsolutePath()).apply((new RequestOptions()).override(120, 120)).into((AppCompatImageView)view.findViewById(ViewIds.image));
    }

    public NormalImageAdapter(@NotNull Function1<? super Integer, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.onPositionClick = (Function1<Integer, Unit>) callback;
    }
}
