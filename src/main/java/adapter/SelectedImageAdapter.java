/*
 * Shows the images already chosen, each as a 120 by 120 px Glide thumbnail with a close icon. Only
 * the close icon takes clicks. It goes through a SelectedImageClickListener, which passes that
 * row's image to the remove callback given at construction. The adapter itself removes nothing
 * from its list.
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

public final class SelectedImageAdapter extends BaseListAdapter<ImageInfo> {

    /**
     * Receives the image whose close icon was tapped; the caller decides what removal means.
     */
    public final Function1<ImageInfo, Unit> onRemoveClick;

    @Override
    public int getItemViewType(int viewType) {
        return R.layout.item_image_selected;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        View view = ((ItemViewHolder)holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Object entry = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(entry, "mItemList[position]");
        ImageInfo image = (ImageInfo)entry;
        ((AppCompatImageView)view.findViewById(ViewIds.icClose)).setOnClickListener((View.OnClickListener)(new SelectedImageClickListener(this, image)));
        // Taps on the thumbnail itself do nothing, because only the close icon got a listener
        // above.
        Glide.with(view.getContext()).load((new File(image.path)).getAbsolutePath()).apply((new RequestOptions()).override(120, 120)).into((AppCompatImageView)view.findViewById(ViewIds.image));
    }

    public SelectedImageAdapter(@NotNull Function1<? super ImageInfo, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.onRemoveClick = (Function1<ImageInfo, Unit>)callback;
    }
}
