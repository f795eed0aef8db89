/*
 * Shows image folders as list rows. Each row binds the folder's name, its image count in
 * parentheses and a 120 by 120 thumbnail of its first image, which Glide loads from the file path.
 * A tap goes through a FolderClickListener made at bind time, which passes the folder to the
 * callback stored at construction. Every position uses the same row layout.
 */
package adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.ViewIds;
import app.icon.model.ImageFolder;
import app.icon.model.ImageInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvovel.videoeditor.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FolderAdapter extends BaseListAdapter<ImageFolder> {

    /**
     * Receives the folder of the tapped row. It is set once in the constructor and read by the
     * click listener.
     */
    public final Function1<ImageFolder, Unit> onFolderClick;


    public FolderAdapter(@NotNull Function1<? super ImageFolder, Unit> callBack) {
        super();
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The cast narrows the wildcard type so the listener can invoke it with an ImageFolder.
        // The field holds the same function object that was passed in.
        this.onFolderClick = (Function1<ImageFolder, Unit>) callBack;
    }

    @Override
    public int getItemViewType(int viewType) {
        return R.layout.item_folder_contain_images;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = ((ItemViewHolder) holder).itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        Object entry = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(entry, "mItemList[position]");
        ImageFolder item = (ImageFolder) entry;
        // The listener is replaced on each bind, so a recycled row always reports the folder now
        // bound to it, not the one it showed before.
        view.setOnClickListener((View.OnClickListener) (new FolderClickListener(this, item)));
        AppCompatTextView label = (AppCompatTextView) view.findViewById(ViewIds.folder_name_label);
        Intrinsics.checkExpressionValueIsNotNull(label, "view.folder_name_label");
        label.setText(item.folderName);
        label = (AppCompatTextView) view.findViewById(ViewIds.number_image);
        Intrinsics.checkExpressionValueIsNotNull(label, "view.number_image");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('(');
        // For a folder with 12 images this gives the text (12).
        stringBuilder.append(item.imageList.size());
        stringBuilder.append(')');
        label.setText(stringBuilder.toString());
        // The first image supplies the thumbnail, so the folder must hold at least one image;
        // get(0) throws on an empty list. Glide decodes the thumbnail down to 120 by 120 px.
        Glide.with(view.getContext()).load((new File(((ImageInfo) item.imageList.get(0)).path)).getAbsolutePath()).apply((new RequestOptions()).override(120, 120)).into((AppCompatImageView) view.findViewById(ViewIds.first_image));
    }
}
