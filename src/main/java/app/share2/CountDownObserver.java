/*
 * Forwards countdown values and completion to a CountDownCallback; the observeOn in CountDown
 * places these calls on the main thread. Errors are not passed on.
 */
package app.share2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CountDownObserver implements Observer<Long> {

  public final CountDown owner;
  public final CountDown.CountDownCallback callback;

  public CountDownObserver(CountDown owner, CountDown.CountDownCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onSubscribe(Disposable d) {
    CountDown.keepDisposable(owner, d);
  }

  @Override
  public void onNext(Long aLong) {
    // Each value is the number of seconds still left, counting down to 1.
    callback.onTick(aLong);
  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {
    callback.onComplete();
  }
}
