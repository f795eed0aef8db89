/*
 * Shows a caller-supplied list of adjust items as icon-and-name rows, with each unselected icon
 * dimmed to 0.3 alpha and the selected one at full alpha. Selection lives in the items themselves.
 * Each bind attaches a new BottomItemClickListener, which reaches back through the holder to the
 * list, the notify calls and the callback.
 */
package app.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;

import java.util.ArrayList;

import app.editor.ViewIds;
import app.model.AdjustItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomListAdapter extends RecyclerView.Adapter<BottomListAdapter.BottomViewHolder> {
    public final Function1<AdjustItem, Unit> callBack;
    public final ArrayList<AdjustItem> items;

    public final class BottomViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets listeners reach the enclosing adapter's list and callback through the holder.
         */
        final BottomListAdapter adapter = BottomListAdapter.this;

        public BottomViewHolder(View view) {
            super(view);
        }
    }

    public BottomListAdapter(ArrayList<AdjustItem> mListBottom, Function1<? super AdjustItem, Unit> callBack) {
        // Keeps the caller's list itself, so the caller and the adapter share the same items and
        // flags.
        this.items = mListBottom;
        this.callBack = (Function1<AdjustItem, Unit>) callBack;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BottomViewHolder bottomViewHolder, int position) {
        // Every bind sets alpha, image, name and listener, so a recycled row keeps no state from
        // the item it showed before.
        AdjustItem adjustItem = this.items.get(position);
        View view = bottomViewHolder.itemView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.imgAction);
        appCompatImageView.setAlpha(adjustItem.isSelected() ? 1.0f : 0.3f);
        ((AppCompatImageView) view.findViewById(ViewIds.imgAction)).setImageResource(adjustItem.res);
        TextView textView = (TextView) view.findViewById(ViewIds.tvName);
        textView.setText(adjustItem.name);
        // A fresh listener on each bind makes the recycled row report the item it now shows.
        view.setOnClickListener(new BottomItemClickListener(view, bottomViewHolder, adjustItem));
    }

    @Override
    public BottomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_adjust, viewGroup, false);
        return new BottomViewHolder(view);
    }
}
