/*
 * Shows a list of video filters, each row with a preview image loaded from the app's assets, the
 * filter's name and a highlight on the enabled entry. The row layout resource id doubles as the
 * view type, so onCreateViewHolder inflates whatever getItemViewType returns. Each bind attaches a
 * FilterClickListener holding the row's position and item; that listener moves selectedPosition
 * and the items' enabled flags, then calls notifyDataSetChanged so every row rebinds with the new
 * highlight.
 */
package app.filter.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;
import app.editor.ViewIds;
import app.video.filter.FilterHolder;

import com.fenvovel.video_filter.custom_view.ImageViewRounded;
import com.fenvovel.videoeditor.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter2 extends BaseListAdapter {
    /**
     * Index of the entry whose FilterHolder is enabled; it starts at 0. FilterClickListener reads
     * it as the item to disable, so it must be a valid index into items when a tap arrives.
     */
    public int selectedPosition;
    /**
     * Used only by FilterClickListener, which casts it to
     * FilterVideoActivity.FilterSelectionHandler; a listener of any other type fails with
     * ClassCastException on the first tap that changes the selection.
     */
    public final FilterChangeListener onChangeListener;

    /**
     * Declares no methods; the tap path reaches the activity through a cast, not through this
     * interface.
     */
    public interface FilterChangeListener {
    }

    public FilterAdapter2(Context context, FilterChangeListener filterChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filterChangeListener, "onChange");
        this.onChangeListener = filterChangeListener;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same layout, and this id is what onCreateViewHolder receives as the
        // layout to inflate.
        return R.layout.item_video_filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        View view = ((ItemViewHolder) viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mItemList[position]");
        FilterHolder filterHolder = (FilterHolder) obj;
        ((ImageViewRounded) view.findViewById(ViewIds.filterPreview)).setRounded(filterHolder.isEnabled());
        // A new listener is created on every bind so that it captures this bind's position and
        // item.
        view.setOnClickListener(new FilterClickListener(this, i, filterHolder));
        Glide.with(view.getContext()).load(Uri.parse("file:///android_asset/FilterPreview/" + filterHolder.getFilterType() + ".png")).into((ImageViewRounded) view.findViewById(ViewIds.filterPreview));
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ViewIds.filterName);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.filterName");
        appCompatTextView.setText(filterHolder.getFilter().name);
        // Text colour follows the same enabled flag as the rounded preview; the else branch resets
        // the colour to black because a recycled view keeps the colour of its last bind.
        if (filterHolder.isEnabled()) {
            ((AppCompatTextView) view.findViewById(ViewIds.filterName)).setTextColor(Color.parseColor("#f45389"));
        } else {
            ((AppCompatTextView) view.findViewById(ViewIds.filterName)).setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public ItemViewHolder<Object> onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the layout's own size attributes are applied.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new ItemViewHolder<>(inflate);
        }
        // throwJavaNpe always throws, so the throw null after it is never reached and only gives
        // the branch an ending the language accepts.
        Intrinsics.throwJavaNpe("parent");
        throw null;
    }
}
