package app.editor;

import x.a.c;
import x.a.f.b;

// Observer whose callbacks only reject null arguments
public final class NullCheckSubscriber implements c {
  public NullCheckSubscriber() {
  }

  @Override
  public void a(Object value) {
    // A non-String value throws on the cast before the null check.
    String string = (String)value;
    if (string == null) {
      z.q.c.h_2.a("t");
      throw null;
    }
  }

  @Override
  public void b() { }

  @Override
  public void a(Throwable e) {
    if (e == null) {
      z.q.c.h_2.a("e");
      throw null;
    }
  }

  @Override
  public void a(b d) {
    if (d == null) {
      z.q.c.h_2.a("d");
      throw null;
    }

  }
}
