/*
 * A single-argument callback that puts a Bitmap into the imgFilter view of the row it was built
 * with, so code delivering a Bitmap through Function1 can fill that row.
 */
package app.editor.adapter;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.editor.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterImageBinder extends Lambda implements Function1 {
   public final View itemView;

   @Override
   public Object invoke(Object value) {
      // Any argument that is not a Bitmap throws ClassCastException. A null passes through and
      // clears the image.
      Bitmap bitmap = (Bitmap)value;
      ((AppCompatImageView)this.itemView.findViewById(ViewIds.imgFilter)).setImageBitmap(bitmap);
      return Unit.INSTANCE;
   }

   public FilterImageBinder(View itemView) {
      super(1);
      this.itemView = itemView;
   }
}
