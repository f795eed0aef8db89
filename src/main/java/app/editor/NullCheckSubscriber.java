package app.editor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

// Observer whose callbacks only reject null arguments
public final class NullCheckSubscriber implements Observer<String> {
  public NullCheckSubscriber() {
  }

  @Override
  public void onNext(String value) {
    // A non-String value throws on the cast before the null check.
    String string = (String)value;
    Intrinsics.checkNotNullParameter(string, "t");
  }

  @Override
  public void onComplete() { }

  @Override
  public void onError(Throwable e) {
    Intrinsics.checkNotNullParameter(e, "e");
  }

  @Override
  public void onSubscribe(Disposable d) {
    Intrinsics.checkNotNullParameter(d, "d");

  }
}
