/*
 * Lists collage templates by their icons, which Glide loads from the app's bundled assets, not
 * from files on storage. Each bind attaches a TemplateClickListener, so a tap passes that row's
 * Template to the callback given at construction.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetPaths;
import app.editor.ViewIds;
import app.icon.model.Template;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenvovel.videoeditor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TemplateAdapter extends BaseListAdapter<Template> {

    /**
     * Receives the Template whose icon was tapped.
     */
    public final Function1<Template, Unit> onTemplateClick;

    @Override
    public int getItemViewType(int viewType) {
        return R.layout.item_template_icon;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        View view = ((ItemViewHolder)holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Object entry = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(entry, "mItemList[position]");
        Template tempplate = (Template)entry;
        view.setOnClickListener((View.OnClickListener)(new TemplateClickListener(this, tempplate)));
        Uri uri = Uri.parse(AssetPaths.newBuilder("file:///android_asset/").append(tempplate.iconAssetPath).toString());
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).load(uri);
        // Unlike the image adapters, no size override is applied here, so Glide sizes the load
        // from the target view.
        request.into((AppCompatImageView)view.findViewById(ViewIds.template_icon));
    }

    public TemplateAdapter(@NotNull Function1<? super Template, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.onTemplateClick = (Function1<Template, Unit>) callback;
    }
}
