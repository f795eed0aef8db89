/*
 * Click listener that passes one fixed FontSpec, captured when its row was bound, to the owning
 * FontAdapter's callback.
 */
package app.textsticker.adapter;

import android.view.View;

import app.filter.model.FontSpec;

public final class FontClick implements View.OnClickListener
{
    public final FontAdapter adapter;
    public final FontSpec item;
    
    public FontClick(final FontAdapter adapter, final FontSpec item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        this.adapter.callback.invoke(this.item);
    }
}
