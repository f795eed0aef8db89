/*
 * Click listener for one colour row: on a tap, it passes the ColorSpec at its stored position in
 * the adapter's items to the adapter's callback.
 */
package app.textsticker.adapter;

import android.view.View;

public final class ColorClick implements View.OnClickListener
{
    public final ColorAdapter adapter;
    public final int position;
    
    public ColorClick(final ColorAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View view) {
        final ColorAdapter adapter = this.adapter;
        adapter.callback.invoke(adapter.items.get(this.position));
    }
}
