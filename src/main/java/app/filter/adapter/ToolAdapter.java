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

/**
 * Selection is held twice, in selectedPosition and in each FilterItem.selected. The click listener
 * clears the flag at selectedPosition, so the two must agree.
 */
public final class ToolAdapter extends BaseListAdapter {
    public int selectedPosition;
    public final Function1<FilterItem, Unit> onToolSelected;

    /**
     * A null callback is rejected before any field is set.
     */
    public ToolAdapter(Function1<? super FilterItem, Unit> function1) {
        super();
        if (function1 == null) {
            Intrinsics.a("callback");
            throw null;
        }
        this.onToolSelected = (Function1<FilterItem, Unit>) function1;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same view type, and onCreateViewHolder inflates it as the layout
        // resource.
        return R.layout.item_adjust_video_tool;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            Intrinsics.a("holder");
            throw null;
        }
        View view = ((ItemViewHolder) viewHolder).itemView;
        Intrinsics.a(view, "holder.itemView");
        Object obj = this.items.get(i);
        Intrinsics.a(obj, "mItemList[position]");
        FilterItem filterItem = (FilterItem) obj;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.iconTool);
        Context context = view.getContext();
        Intrinsics.a(context, "view.context");
        appCompatImageView.setImageDrawable(context.getResources().getDrawable(filterItem.iconResId));
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ViewIds.toolsNameLabel);
        Intrinsics.a(appCompatTextView, "view.toolsNameLabel");
        appCompatTextView.setText(filterItem.name);
        // Alpha is set on both branches because holders are reused. Otherwise a recycled row could
        // keep the previous item's opacity.
        if (filterItem.selected) {
            AppCompatImageView selectedIcon = (AppCompatImageView) view.findViewById(ViewIds.iconTool);
            Intrinsics.a(selectedIcon, "view.iconTool");
            selectedIcon.setAlpha(1.0f);
        } else {
            AppCompatImageView unselectedIcon = (AppCompatImageView) view.findViewById(ViewIds.iconTool);
            Intrinsics.a(unselectedIcon, "view.iconTool");
            unselectedIcon.setAlpha(0.2f);
        }
        // A new listener captures position i at bind time. If items shift without a rebind, the
        // stored position points at the wrong row.
        view.setOnClickListener(new ToolClickListener(this, i, filterItem));
    }

    @Override
    public ItemViewHolder<Object> onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
            Intrinsics.a(inflate, "view");
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            Context context = viewGroup.getContext();
            Intrinsics.a(context, "parent.context");
            if (context != null) {
                Resources resources = context.getResources();
                Intrinsics.a(resources, "context.resources");
                // Each tool is a sixth of the screen width, so six fit across. On a 1080 px wide
                // display that is 180 px.
                layoutParams.width = resources.getDisplayMetrics().widthPixels / 6;
                return new ItemViewHolder<>(inflate);
            }
            Intrinsics.a("context");
            throw null;
        }
        Intrinsics.a("parent");
        throw null;
    }
}
