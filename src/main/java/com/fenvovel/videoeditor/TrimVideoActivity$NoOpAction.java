/*
 * Zero-argument Kotlin function that does nothing and returns Unit; TrimVideoActivity passes its
 * shared NO_OP instance as the No action of the exit dialog.
 */
package com.fenvovel.videoeditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrimVideoActivity$NoOpAction extends Lambda<Unit> implements Function0<Unit> {
   public static final TrimVideoActivity$NoOpAction NO_OP = new TrimVideoActivity$NoOpAction();

   public TrimVideoActivity$NoOpAction() {
      super(0);
   }

   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }
}
