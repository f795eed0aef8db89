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

import app.checks.h_2;

/**
 * A fixed row of eight editing tools, with PHOTO selected at first.
 */
public final class ToolListAdapter extends BaseListAdapter {
    public ToolClickListener listener;

    public interface ToolClickListener {
    }

    @Override
    public int b(int i) {
        return R.layout.item_image_edit_tool;
    }

    @Override
    public void b(RecyclerView.d0 viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        if (itemViewHolder == null) {
            h_2.a("holder");
            throw null;
        }
        View view = itemViewHolder.a_4;
        h_2.a(view, "holder.itemView");
        Object obj = this.items.get(i);
        h_2.a(obj, "mItemList[position]");
        EditPhotoTool editPhotoTool = (EditPhotoTool) obj;
        TextView textView = (AppCompatTextView) view.findViewById(ViewIds.labelToolName);
        h_2.a(textView, "view.labelToolName");
        textView.setText(editPhotoTool.name);
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.icTool);
        Context context = view.getContext();
        h_2.a(context, "view.context");
        // The tool's icon field is a drawable resource id.
        appCompatImageView.setImageDrawable(context.getResources().getDrawable(editPhotoTool.icon));
        view.setOnClickListener(new ToolClickHandler(this, editPhotoTool, i));
        // The selected tool is fully opaque and the others are dimmed to 0.2 alpha, so the look
        // changes only when the row is bound again.
        if (editPhotoTool.selected) {
            view.setAlpha(1.0f);
        } else if (!editPhotoTool.selected) {
            view.setAlpha(0.2f);
        }
    }

    @Override
    public ItemViewHolder<Object> b(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            h_2.a("parent");
            throw null;
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        h_2.a(inflate, "view");
        // On a 1080 px wide screen each tool is 180 px, so the eight tools need 1440 px.
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        Context context = viewGroup.getContext();
        h_2.a(context, "parent.context");
        if (context != null) {
            Resources resources = context.getResources();
            h_2.a(resources, "context.resources");
            // Each tool takes a sixth of the screen width
            layoutParams.width = resources.getDisplayMetrics().widthPixels / 6;
            return new ItemViewHolder<>(inflate);
        }
        h_2.a("context");
        throw null;
    }

    /**
     * A null listener throws. The order added here sets the positions later given to
     * ToolClickHandler.
     */
    public ToolListAdapter(ToolClickListener toolClickListener) {
        if (toolClickListener != null) {
            this.listener = toolClickListener;
            Context context = VideoApplication.Companion.getContext();
            ArrayList items = this.items;
            String string = context.getString(R.string.photo);
            h_2.a(string, "context.getString(R.string.photo)");
            ToolType toolType = ToolType.PHOTO;
            items.add(new EditPhotoTool(string, toolType, R.drawable.ic_photo_tool, true));
            ArrayList items2 = this.items;
            String string2 = context.getString(R.string.collage);
            h_2.a(string2, "context.getString(R.string.collage)");
            ToolType toolType2 = ToolType.COLLAGE;
            items2.add(new EditPhotoTool(string2, toolType2, R.drawable.ic_collage_tools, false));
            ArrayList items3 = this.items;
            String string3 = context.getString(R.string.space);
            h_2.a(string3, "context.getString(R.string.space)");
            ToolType toolType3 = ToolType.SPACE;
            items3.add(new EditPhotoTool(string3, toolType3, R.drawable.ic_space, false));
            ArrayList items4 = this.items;
            String string4 = context.getString(R.string.filter);
            h_2.a(string4, "context.getString(R.string.filter)");
            ToolType toolType4 = ToolType.FILTER;
            items4.add(new EditPhotoTool(string4, toolType4, R.drawable.ic_filter, false));
            ArrayList items5 = this.items;
            String string5 = context.getString(R.string.pattern);
            h_2.a(string5, "context.getString(R.string.pattern)");
            ToolType toolType5 = ToolType.PATTERN;
            items5.add(new EditPhotoTool(string5, toolType5, R.drawable.ic_pattern, false));
            ArrayList items6 = this.items;
            String string6 = context.getString(R.string.sticker);
            h_2.a(string6, "context.getString(R.string.sticker)");
            ToolType toolType6 = ToolType.STICKER;
            items6.add(new EditPhotoTool(string6, toolType6, R.drawable.ic_sticker, false));
            ArrayList items7 = this.items;
            String string7 = context.getString(R.string.text);
            h_2.a(string7, "context.getString(R.string.text)");
            ToolType toolType7 = ToolType.TEXT;
            items7.add(new EditPhotoTool(string7, toolType7, R.drawable.ic_text, false));
            ArrayList items8 = this.items;
            String string8 = context.getString(R.string.frame);
            h_2.a(string8, "context.getString(R.string.frame)");
            ToolType toolType8 = ToolType.FRAME;
            items8.add(new EditPhotoTool(string8, toolType8, R.drawable.ic_frame, false));
            // One full refresh after all eight tools are added.
            a_4.b();
            return;
        }
        h_2.a("onClick");
        throw null;
    }
}
