/*
 * Feeds the eight fixed editing tools of the collage screen to a RecyclerView strip, in the order
 * photo, collage, space, filter, pattern, sticker, text, frame. Photo is the only tool selected at
 * start. Every row uses one layout, is sized to a fraction of the screen width, shows a name and
 * an icon, and gets a new ToolClickHandler on each bind. The listener given to the constructor is
 * what that handler uses to reach the activity.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.icon.model.EditPhotoTool;
import app.icon.model.ToolType;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.base.VideoApplication;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ToolListAdapter extends BaseListAdapter<EditPhotoTool> {
    /**
     * ToolClickHandler reads this on every tap. Only the constructor sets it, and the constructor
     * rejects null.
     */
    public ToolClickListener listener;

    /**
     * Has no methods. ToolClickHandler casts the listener to CollageToolClickListener before using
     * it.
     */
    public interface ToolClickListener {
    }

    @Override
    public int getItemViewType(int i) {
        // Every position returns the same layout id, and onCreateViewHolder inflates that id
        // directly as the view type.
        return R.layout.item_image_edit_tool;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        View view = itemViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mItemList[position]");
        EditPhotoTool editPhotoTool = (EditPhotoTool) obj;
        // Name and icon come from the tool at this position, and the icon field is a drawable
        // resource id.
        TextView textView = (AppCompatTextView) view.findViewById(ViewIds.labelToolName);
        Intrinsics.checkNotNullExpressionValue(textView, "view.labelToolName");
        textView.setText(editPhotoTool.name);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.icTool);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        appCompatImageView.setImageDrawable(context.getResources().getDrawable(editPhotoTool.icon));
        // The handler holds position i. The notify calls in ToolClickHandler make rows bind again,
        // and each new bind installs a handler with the current position.
        view.setOnClickListener(new ToolClickHandler(this, editPhotoTool, i));
        // Selected tools are drawn fully opaque and all others at 20% opacity.
        if (editPhotoTool.selected) {
            view.setAlpha(1.0f);
        } else if (!editPhotoTool.selected) {
            view.setAlpha(0.2f);
        }
    }

    @Override
    public ItemViewHolder<Object> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // Inflating with the parent but without attaching gives params made by the parent, which
        // this method then changes. For example, on a screen 1080 px wide each row is 180 px wide.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // A null context would already have thrown at the check above.
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Each tool takes a sixth of the screen width
            layoutParams.width = resources.getDisplayMetrics().widthPixels / 6;
            return new ItemViewHolder<>(inflate);
        }
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
    }

    /**
     * Labels come from the application context held by VideoApplication, not from a view. A null
     * listener makes the constructor throw, naming onClick.
     */
    public ToolListAdapter(ToolClickListener toolClickListener) {
        if (toolClickListener != null) {
            this.listener = toolClickListener;
            Context context = VideoApplication.Companion.getContext();
            ArrayList items = this.items;
            String string = context.getString(R.string.photo);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.photo)");
            ToolType toolType = ToolType.PHOTO;
            // The fourth argument is the starting selected flag. Only photo starts as true, so
            // only photo is drawn opaque at first.
            items.add(new EditPhotoTool(string, toolType, R.drawable.ic_photo_tool, true));
            ArrayList items2 = this.items;
            String string2 = context.getString(R.string.collage);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.collage)");
            ToolType toolType2 = ToolType.COLLAGE;
            items2.add(new EditPhotoTool(string2, toolType2, R.drawable.ic_collage_tools, false));
            ArrayList items3 = this.items;
            String string3 = context.getString(R.string.space);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.space)");
            ToolType toolType3 = ToolType.SPACE;
            items3.add(new EditPhotoTool(string3, toolType3, R.drawable.ic_space, false));
            ArrayList items4 = this.items;
            String string4 = context.getString(R.string.filter);
            Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.filter)");
            ToolType toolType4 = ToolType.FILTER;
            items4.add(new EditPhotoTool(string4, toolType4, R.drawable.ic_filter, false));
            ArrayList items5 = this.items;
            String string5 = context.getString(R.string.pattern);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.pattern)");
            ToolType toolType5 = ToolType.PATTERN;
            items5.add(new EditPhotoTool(string5, toolType5, R.drawable.ic_pattern, false));
            ArrayList items6 = this.items;
            String string6 = context.getString(R.string.sticker);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.sticker)");
            ToolType toolType6 = ToolType.STICKER;
            items6.add(new EditPhotoTool(string6, toolType6, R.drawable.ic_sticker, false));
            ArrayList items7 = this.items;
            String string7 = context.getString(R.string.text);
            Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.text)");
            ToolType toolType7 = ToolType.TEXT;
            items7.add(new EditPhotoTool(string7, toolType7, R.drawable.ic_text, false));
            ArrayList items8 = this.items;
            String string8 = context.getString(R.string.frame);
            Intrinsics.checkNotNullExpressionValue(string8, "context.getString(R.string.frame)");
            ToolType toolType8 = ToolType.FRAME;
            items8.add(new EditPhotoTool(string8, toolType8, R.drawable.ic_frame, false));
            // The list order fixes the positions from 0 to 7 that ToolClickHandler indexes.
            notifyDataSetChanged();
            return;
        }
        Intrinsics.checkNotNullParameter(toolClickListener, "onClick");
        throw null;
    }
}
