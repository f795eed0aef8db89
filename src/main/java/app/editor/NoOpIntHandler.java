/*
 * A one-argument callback that reads its argument as an int, discards it and always returns Unit;
 * a single shared instance is provided.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntHandler extends Lambda implements Function1 {
   public static final NoOpIntHandler instance = new NoOpIntHandler();

   public NoOpIntHandler() {
      super(1);
   }

   @Override
   public final Object invoke(Object arg) {
      ((Number)arg).intValue();
      return Unit.INSTANCE;
   }
}
