/*
 * Forwards the position it was built with to NormalImageAdapter's onPositionClick callback when
 * the row is tapped.
 */
package adapter;

import android.view.View;

public final class NormalImageClickListener implements View.OnClickListener {
   public final NormalImageAdapter owner;
   public final int position;

   @Override
   public final void onClick(View view) {
      this.owner.onPositionClick.invoke(this.position);
   }

   public NormalImageClickListener(NormalImageAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }
}
