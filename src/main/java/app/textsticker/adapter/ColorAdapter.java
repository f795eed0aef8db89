/*
 * Shows a fixed palette of colour swatches in a RecyclerView and passes the tapped swatch's
 * ColorSpec to the callback. The constructor builds the whole palette. getItemViewType supplies
 * the item_color_m layout id, which onCreateViewHolder inflates. onBindViewHolder paints each row
 * and attaches a ColorClick bound to the row's position, and it shows a "no colour" icon on the
 * transparent first entry.
 */
package app.textsticker.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.fenvovel.videoeditor.R;
import app.textsticker.ViewIds;
import app.filter.model.ColorSpec;
import android.view.LayoutInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Receives the chosen ColorSpec from ColorClick, which invokes it with an element of items.
     * The constructor's cast narrows only the declared parameter type.
     */
    public final Function1<ColorSpec, Unit> callback;
    /**
     * Palette in display order. An entry's index in this list is its adapter position, and
     * getItemCount reports the list's size, 53 after construction.
     */
    public final ArrayList<ColorSpec> items;

    @SuppressWarnings("unchecked")
    public ColorAdapter(Function1<? super ColorSpec, Unit> function1) {
        this.callback = (Function1<ColorSpec, Unit>) function1;
        this.items = new ArrayList<>();
        // Color.parseColor reads this eight-digit value as ARGB with alpha 0, which gives a
        // transparent background. The six-digit entries that follow are parsed as fully opaque.
        this.items.add(new ColorSpec("#00000000"));
        this.items.add(new ColorSpec("#ffffff"));
        this.items.add(new ColorSpec("#bbbbbb"));
        this.items.add(new ColorSpec("#4e4e4e"));
        this.items.add(new ColorSpec("#212121"));
        this.items.add(new ColorSpec("#000000"));
        this.items.add(new ColorSpec("#ffd7cd"));
        this.items.add(new ColorSpec("#F9AB9E"));
        this.items.add(new ColorSpec("#ED5C61"));
        this.items.add(new ColorSpec("#CB3244"));
        this.items.add(new ColorSpec("#CD181F"));
        this.items.add(new ColorSpec("#FFF1CA"));
        this.items.add(new ColorSpec("#FDE372"));
        this.items.add(new ColorSpec("#F3AF5A"));
        this.items.add(new ColorSpec("#FC7F3D"));
        this.items.add(new ColorSpec("#ED5C61"));
        this.items.add(new ColorSpec("#CB3244"));
        this.items.add(new ColorSpec("#CD181F"));
        this.items.add(new ColorSpec("#FFF1CA"));
        this.items.add(new ColorSpec("#FDE372"));
        this.items.add(new ColorSpec("#F3AF5A"));
        this.items.add(new ColorSpec("#FC7F3D"));
        this.items.add(new ColorSpec("#EE3F10"));
        this.items.add(new ColorSpec("#FFF1F1"));
        this.items.add(new ColorSpec("#FFE1E3"));
        this.items.add(new ColorSpec("#FFA4B9"));
        this.items.add(new ColorSpec("#FF689F"));
        this.items.add(new ColorSpec("#FB2D78"));
        this.items.add(new ColorSpec("#E7D4E7"));
        this.items.add(new ColorSpec("#D2A6D7"));
        this.items.add(new ColorSpec("#B966AE"));
        this.items.add(new ColorSpec("#A43B8F"));
        this.items.add(new ColorSpec("#65228C"));
        this.items.add(new ColorSpec("#98D2F8"));
        this.items.add(new ColorSpec("#81ADEA"));
        this.items.add(new ColorSpec("#2861A8"));
        this.items.add(new ColorSpec("#161982"));
        this.items.add(new ColorSpec("#A5E7F7"));
        this.items.add(new ColorSpec("#08457E"));
        this.items.add(new ColorSpec("#DEEFE9"));
        this.items.add(new ColorSpec("#B2D0C4"));
        this.items.add(new ColorSpec("#4DB09E"));
        this.items.add(new ColorSpec("#0E664E"));
        this.items.add(new ColorSpec("#D2E4A6"));
        this.items.add(new ColorSpec("#AACE88"));
        this.items.add(new ColorSpec("#A4AF39"));
        this.items.add(new ColorSpec("#6E822B"));
        this.items.add(new ColorSpec("#366231"));
        this.items.add(new ColorSpec("#E4D8C0"));
        this.items.add(new ColorSpec("#D5C391"));
        this.items.add(new ColorSpec("#A3815B"));
        this.items.add(new ColorSpec("#73462F"));
        this.items.add(new ColorSpec("#3E3129"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder)holder;
        final View view = colorViewHolder.itemView;
        // ColorClick stores the bind-time position i and reads items at that index when tapped.
        // Each rebind replaces the listener with one for the row's current position.
        view.setOnClickListener((View.OnClickListener)new ColorClick(this, i));
        // Only the first string in colors is used. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read, which fails the bind.
        final ColorSpec color = this.items.get(i);
        ((LinearLayout)view.findViewById(ViewIds.root_M)).setBackgroundColor(Color.parseColor((String)color.colors.get(0)));
        // The fully transparent entry shows the "no color" icon
        if ("#00000000".equals(color.colors.get(0))) {
            ImageView noneIcon = (AppCompatImageView)view.findViewById(ViewIds.icNoneColor);
            noneIcon.setVisibility(View.VISIBLE);
        }
        else {
            // The else branch resets the icon to GONE because holders are recycled. Without it, a
            // row that once showed the transparent swatch would keep the icon.
            ImageView noneIcon = (AppCompatImageView)view.findViewById(ViewIds.icNoneColor);
            noneIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The view type passed in is the layout resource id from getItemViewType, so it is
        // inflated directly. attachToRoot is false because RecyclerView adds the view itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        return new ColorViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int n) {
        // Every row uses the same layout, and its resource id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.item_color_m;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(final View view) {
            super(view);
        }
    }
}
