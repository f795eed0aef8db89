/*
 * Holds an inflated row view for RecyclerView and adds no state of its own.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }
}
