package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.h_2;

/**
 * Holder for a row view. A null view is rejected.
 */
public class ItemViewHolder<T> extends RecyclerView.d0 {
    public ItemViewHolder(View view) {
        super(view);
        if (view == null) {
            h_2.a("itemView");
            throw null;
        }
    }
}
