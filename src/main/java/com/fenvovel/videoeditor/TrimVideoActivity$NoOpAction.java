package com.fenvovel.videoeditor;

import z.m;
import z.q.b.a;
import app.checks.i;

/**
 * Does nothing; serves as the No choice of the exit dialog.
 */
public final class TrimVideoActivity$NoOpAction extends i implements a {
   public static final TrimVideoActivity$NoOpAction NO_OP = new TrimVideoActivity$NoOpAction();

   public TrimVideoActivity$NoOpAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      return m.a;
   }
}
