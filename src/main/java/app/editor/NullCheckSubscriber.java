/*
 * Subscribing with this runs an RxJava String stream and discards every value, completion and
 * error; onError simply returns for any non-null error.
 */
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
    Intrinsics.checkNotNullParameter(value, "t");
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
