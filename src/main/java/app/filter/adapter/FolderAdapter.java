/*
 * Lists video folders with each row's name and video count. The row at selectedPosition gets the
 * R.color.pink_a04 background with white text and icon tint; the other rows get a white background
 * and black text. A row whose folder holds no videos shows the total over every folder in the list
 * instead of zero. Taps go through FolderClickListener, which moves selectedPosition, refreshes
 * only the old and new rows, and passes the tapped FolderData to callback.
 */
package app.filter.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseListAdapter;
import adapter.ItemViewHolder;
import app.editor.ViewIds;
import app.video.filter.FolderData;

import com.fenvovel.videoeditor.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends BaseListAdapter {
    /**
     * Starts at 0, so the first row is highlighted before any tap; no item flag mirrors it, and
     * bind compares positions directly.
     */
    public int selectedPosition;
    /**
     * Receives the tapped folder after the highlighted rows have been marked for rebinding.
     */
    public final Function1<FolderData, Unit> callback;

    public FolderAdapter(Function1<? super FolderData, Unit> function1) {
        super();
        Intrinsics.checkNotNullParameter(function1, "callback");
        this.callback = (Function1<FolderData, Unit>) function1;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row uses the same layout, and this id also serves as the view type.
        return R.layout.item_folder_contain_video;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        View view = ((ItemViewHolder) viewHolder).itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mItemList[position]");
        FolderData folderData = (FolderData) obj;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ViewIds.folder_name_tv);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "view.folder_name_tv");
        appCompatTextView.setText(folderData.folderName);
        int totalCount = 0;
        // An entry without videos of its own shows the count over all folders.
        if (folderData.videoDataList.size() < 1) {
            // Sums over all items, including this empty one, which adds zero; for example, folders
            // of 3 and 5 videos plus this entry show 8. The loop runs on every bind of such a row.
            for (Object folder : this.items) {
                totalCount += ((FolderData) folder).videoDataList.size();
            }
            AppCompatTextView totalLabel = (AppCompatTextView) view.findViewById(ViewIds.item_count_label);
            Intrinsics.checkNotNullExpressionValue(totalLabel, "view.item_count_label");
            totalLabel.setText(String.valueOf(totalCount));
        } else {
            AppCompatTextView countLabel = (AppCompatTextView) view.findViewById(ViewIds.item_count_label);
            Intrinsics.checkNotNullExpressionValue(countLabel, "view.item_count_label");
            countLabel.setText(String.valueOf(folderData.videoDataList.size()));
        }
        // Colour ints are ARGB: -16777216 is 0xFF000000, opaque black, for unselected rows; -1 is
        // 0xFFFFFFFF, opaque white, for the highlighted row.
        int textColor = -16777216;
        // Both branches set the background, so a recycled view never keeps a stale highlight.
        if (this.selectedPosition == i) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            view.setBackgroundColor(context.getResources().getColor(R.color.pink_a04));
            textColor = -1;
        } else {
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "view.context");
            view.setBackgroundColor(context2.getResources().getColor(R.color.white));
        }
        ((AppCompatTextView) view.findViewById(ViewIds.folder_name_tv)).setTextColor(textColor);
        ((AppCompatTextView) view.findViewById(ViewIds.item_count_label)).setTextColor(textColor);
        ((AppCompatImageView) view.findViewById(ViewIds.arrow_back)).setColorFilter(textColor);
        // Created on each bind to capture this row's position, which FolderClickListener stores as
        // the new selectedPosition.
        view.setOnClickListener(new FolderClickListener(this, i, folderData));
    }

    public final ArrayList<FolderData> getFolders() {
        // Returns the adapter's own backing list, not a copy, so changes made through it change
        // the adapter's items; the unchecked cast holds only while every item is a FolderData.
        return (ArrayList<FolderData>) (ArrayList<?>) this.items;
    }
}
