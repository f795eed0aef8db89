package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.checks.h_2;

/**
 * Keeps rows in items and creates a plain holder per row. Subclasses bind the rows.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.g<ItemViewHolder<Object>> {
    public final ArrayList<T> items = new ArrayList<>();

    @Override
    public ItemViewHolder<Object> b(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            h_2.a("parent");
            throw null;
        }
        // The view type is the layout resource id
        View inflate = h.b.a.a.a.a(viewGroup, i, viewGroup, false);
        h_2.a(inflate, "view");
        return new ItemViewHolder<>(inflate);
    }

    @Override
    public int a() {
        return this.items.size();
    }

    /**
     * Appends and notifies only the new last position. Adding to 3 items notifies position 3.
     */
    public final void addItem(T t) {
        this.items.add(t);
        int position = a() - 1;
        a_4.b(position, 1);
    }

    /**
     * Does a full refresh after clearing, then re-adds items one at a time, each with its own
     * insert notice. Passing this adapter's own items list leaves it empty, since it is cleared
     * before being read.
     */
    public final void replaceItems(ArrayList<T> arrayList) {
        if (arrayList == null) {
            h_2.a("list");
            throw null;
        }
        this.items.clear();
        a_4.b();
        for (T item : arrayList) {
            addItem(item);
        }
    }

    /**
     * Appends everything with a single full refresh.
     */
    public final void addItems(ArrayList<T> arrayList) {
        if (arrayList == null) {
            h_2.a("items");
            throw null;
        }
        this.items.addAll(arrayList);
        a_4.b();
    }
}
