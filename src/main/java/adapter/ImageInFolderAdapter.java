/*
 * Lists the images of one folder as square thumbnails, and a MarkerImageView shows each image's
 * count. A tap goes through FolderClickListener2 to the onImageClick callback given at
 * construction. Callers raise a count with incrementCount, which finds the image by path, adds one
 * to its count and redraws the list so the marker shows the new value.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.icon.model.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenvovel.collage.custom_view.MarkerImageView;
import com.fenvovel.videoeditor.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageInFolderAdapter extends BaseListAdapter<ImageInfo> {

    /**
     * Receives the ImageInfo of the tapped row and is invoked by FolderClickListener2.
     */
    public final Function1<ImageInfo, Unit> onImageClick;

    @Override
    public int getItemViewType(int viewType) {
        return R.layout.item_image_in_folder;
    }

    /**
     * The search is linear by path, and only the first image with a matching path gets the
     * increment. An unknown path changes nothing and triggers no redraw.
     */
    public final void incrementCount(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        int i = 0;
        for (int size = this.items.size(); i < size; i++) {
            if (Intrinsics.areEqual(this.items.get(i).path, filePath)) {
                this.items.get(i).count = this.items.get(i).count + 1;
                // A full refresh rebinds every visible row, which pushes the new count into the
                // marker. Returning right away stops at the first match, so duplicates keep their
                // counts.
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        View view = ((ItemViewHolder)holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Object entry = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(entry, "mItemList[position]");
        ImageInfo image = (ImageInfo)entry;
        ((MarkerImageView)view.findViewById(ViewIds.image)).setCount(image.count);
        // A new listener on each bind keeps a recycled row tied to the image now bound to it.
        view.setOnClickListener((View.OnClickListener)(new FolderClickListener2(this, image)));
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load((new File(image.path)).getAbsolutePath());
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        // thumbnails are a third of the screen width
        int size = resources.getDisplayMetrics().widthPixels / 3;
        // On a 1080 px wide screen each thumbnail is decoded at 360 by 360 px. The same view that
        // shows the count receives the image.
        request.apply(options.override(size, size)).into((MarkerImageView)view.findViewById(ViewIds.image));
    }

    public ImageInFolderAdapter(@NotNull Function1<? super ImageInfo, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.onImageClick = (Function1<ImageInfo, Unit>) callback;
    }
}
