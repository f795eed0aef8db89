/*
 * Forwards a click on a bound sticker row to the adapter's ItemClickListener together with that
 * row's model. It reads adapter.listener on each click, so a listener set after binding still gets
 * called. A click does nothing while no listener is set.
 */
package app.sticker.ui;

import android.view.View;

import app.sticker.model.StickerModel;

public final class StickerClickListener
  implements View.OnClickListener
{
  public final StickerAdapter adapter;
  public final StickerModel model;

  public StickerClickListener(StickerAdapter adapter, StickerModel model)
  {
    this.adapter = adapter;
    this.model = model;
  }

  @Override
  public final void onClick(View view)
  {
    StickerAdapter.ItemClickListener listener = adapter.listener;
    if (listener != null)
    {
      listener.onItemClick(model);
    }
  }
}
