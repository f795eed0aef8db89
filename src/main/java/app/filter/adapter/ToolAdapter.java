/*
 * Shows a row of editing tools, each with an icon and a title, with every item one sixth of the
 * screen width. The selected tool's icon is drawn fully opaque and the others at 20% alpha, driven
 * by each FilterItem's selected flag. ToolClickListener moves that flag and selectedPosition
 * together and notifies only the two changed rows before calling onToolSelected, so
 * selectedPosition must point at the item whose flag is set.
 */
package app.filter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;
import app.editor.ViewIds;
import app.video.filter.FilterItem;

import com.fenvovel.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToolAdapter extends BaseListAdapter {
    /**
     * Index of the item whose selected flag is true; it starts at 0. ToolClickListener clears the
     * flag at this index on every tap, so it must be a valid index into items.
     */
    public int selectedPosition;
    /**
     * Called with the tapped tool after both affected rows have been marked for rebinding.
     */
    public final Function1<FilterItem, Unit> onToolSelected;

    public ToolAdapter(Function1<? super FilterItem, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "callback");
        this.onToolSelected = (Function1<FilterItem, Unit>) function1;
    }

    @Override
    public int getItemViewType(int i) {
        // The returned id serves both as the view type and as the layout that onCreateViewHolder
        // inflates.
        return R.layout.item_adjust_video_tool;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        View view = ((ItemViewHolder) viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mItemList[position]");
        FilterItem filterItem = (FilterItem) obj;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.iconTool);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // iconRes is a drawable resource id, resolved through the row's own context.
        appCompatImageView.setImageDrawable(context.getResources().getDrawable(filterItem.iconRes));
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ViewIds.toolsNameLabel);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.toolsNameLabel");
        appCompatTextView.setText(filterItem.title);
        // Both branches set alpha explicitly, because a recycled view keeps the alpha of its
        // previous bind.
        if (filterItem.selected) {
            AppCompatImageView selectedIcon = (AppCompatImageView) view.findViewById(ViewIds.iconTool);
            Intrinsics.checkNotNullExpressionValue(selectedIcon, "view.iconTool");
            selectedIcon.setAlpha(1.0f);
        } else {
            AppCompatImageView unselectedIcon = (AppCompatImageView) view.findViewById(ViewIds.iconTool);
            Intrinsics.checkNotNullExpressionValue(unselectedIcon, "view.iconTool");
            unselectedIcon.setAlpha(0.2f);
        }
        // A new listener is created per bind so that it captures this row's position as the next
        // selectedPosition.
        view.setOnClickListener(new ToolClickListener(this, i, filterItem));
    }

    @Override
    public ItemViewHolder<Object> onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            // The params are non-null because inflate was given the parent with attachToRoot
            // false, so the width can be overridden here before the holder is returned.
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            if (context != null) {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                // Integer division: on a screen 1080 px wide each item is 180 px, and 1081 px
                // still gives 180, with the leftover pixels unused.
                layoutParams.width = resources.getDisplayMetrics().widthPixels / 6;
                return new ItemViewHolder<>(inflate);
            }
            // throwJavaNpe always throws; the throw null only gives the branch an ending the
            // language accepts.
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        Intrinsics.throwJavaNpe("parent");
        throw null;
    }
}
