/*
 * Lists a fixed set of fonts in a RecyclerView and passes the tapped FontSpec to the callback.
 * Each row previews the font's name in that font's own typeface. Rows use the item_font_m layout,
 * whose id serves as the view type for inflation. Each bind attaches a FontClick that holds the
 * FontSpec itself.
 */
package app.textsticker.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.textsticker.FontResources;
import com.fenvovel.videoeditor.R;
import app.textsticker.ViewIds;
import app.filter.model.FontSpec;
import androidx.core.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontAdapter extends RecyclerView.Adapter {
    public final Function1<FontSpec, Unit> callback;
    public final ArrayList<FontSpec> items;

    @SuppressWarnings("unchecked")
    public FontAdapter(Function1<? super FontSpec, Unit> function1) {
        this.callback = (Function1<FontSpec, Unit>) function1;
        this.items = new ArrayList<>();
        // Seven entries, each pairing a display name with a FontResources id. Roboto's black,
        // bold, light and medium ids are not in this list.
        this.items.add(new FontSpec("Doubledecker Demo", FontResources.doubledecker_demo));
        this.items.add(new FontSpec("Doubledecker Dots", FontResources.doubledecker_dots));
        this.items.add(new FontSpec("Fonseca Grande", FontResources.fonseca_grande));
        this.items.add(new FontSpec("Fun Sized", FontResources.fun_sized));
        this.items.add(new FontSpec("Roboto", FontResources.roboto));
        this.items.add(new FontSpec("Roboto Thin", FontResources.roboto_thin));
        this.items.add(new FontSpec("Youth Power", FontResources.youth_power));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int n) {
        final View itemView = ((FontViewHolder)holder).itemView;
        final FontSpec fontSpec = this.items.get(n);
        // Unlike ColorClick, this listener captures the FontSpec object rather than a position, so
        // a tap reports the spec bound to that row.
        itemView.setOnClickListener((View.OnClickListener)new FontClick(this, fontSpec));
        // The typeface is loaded from the entry's fontStyle on every bind. ResourcesCompat.getFont
        // throws Resources.NotFoundException if that id does not exist.
        final Typeface loadTypeface = ResourcesCompat.getFont(itemView.getContext(), this.items.get(n).fontStyle);
        final TextView demoTextView = (AppCompatTextView)itemView.findViewById(ViewIds.demoTextView);
        demoTextView.setTypeface(loadTypeface);
        demoTextView.setText((CharSequence)fontSpec.fontName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        return new FontViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int n) {
        return R.layout.item_font_m;
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public FontViewHolder(final View view) {
            super(view);
        }
    }
}
