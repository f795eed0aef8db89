/*
 * Keeps the item list behind a RecyclerView and inflates each row from the layout id that a
 * subclass returns as its view type. Items change only through addItem, replaceItems and addItems,
 * and each of these tells the adapter after changing the list. Every row is wrapped in a plain
 * ItemViewHolder, and binding is left to subclasses.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<T> items = new ArrayList<>();

    /**
     * Gives the same value as getItemCount, which is the size of items.
     */
    public final int count() {
        return getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is the layout resource id
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ItemViewHolder<>(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void addItem(T t) {
        this.items.add(t);
        // The new item sits at the last index, so with 3 items after the add the insert is
        // announced at position 2.
        int position = getItemCount() - 1;
        notifyItemRangeInserted(position, 1);
    }

    public final void replaceItems(ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.items.clear();
        // The clear is announced first as a full change, and then each item is re-added one at a
        // time so that every insert is announced at its own index.
        notifyDataSetChanged();
        for (T item : arrayList) {
            addItem(item);
        }
    }

    public final void addItems(ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        // All items are appended at once, and a full refresh is announced instead of a range
        // insert.
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }
}
