/*
 * Forwards a tap on a bottom cell to the owning BottomAdapter's callBack, passing the BottomObject
 * captured when the row was bound.
 */
package app.editor.adapter;

import android.view.View;

import app.model.BottomObject;

public final class BottomItemClickListener2 implements View.OnClickListener {
   public final BottomAdapter.BottomHolder holder;
   public final BottomObject sound;

   @Override
   public final void onClick(View it) {
      this.holder.adapter.callBack.invoke(this.sound);
   }

   public BottomItemClickListener2(BottomAdapter.BottomHolder holder, BottomObject sound) {
      this.holder = holder;
      this.sound = sound;
   }
}
