/*
 * Forwards a tap on an emoji cell to the owning EmojiAdapter's callBack, passing the path string
 * captured at bind time.
 */
package app.editor.adapter;

import android.view.View;

public final class EmojiClickListener implements View.OnClickListener {
   public final EmojiAdapter.EmojiViewHolder holder;
   public final String path;

   @Override
   public final void onClick(View it) {
      this.holder.adapter.callBack.invoke(this.path);
   }

   public EmojiClickListener(EmojiAdapter.EmojiViewHolder holder, String path) {
      this.holder = holder;
      this.path = path;
   }
}
