/*
 * Runs countdowns and one-off background tasks with RxJava, delivering callbacks on the Android
 * main thread. startCountDown emits the remaining seconds to a CountDownObserver and is tied to a
 * lifecycle provider. runTask and runTaskWithLoading run an AsyncTask's compute on an IO thread
 * and hand the outcome to a TaskSubscriber.
 */
package app.share2;

import com.trello.rxlifecycle3.LifecycleProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CountDown {

  // Hands the disposable back unchanged.
  public static Disposable keepDisposable(CountDown owner, Disposable disposable) {
    return disposable;
  }

  public void startCountDown(
      LifecycleProvider provider, long totalSeconds, final CountDownCallback callback) {
    // The first value comes at once, then one per second: totalSeconds 3 gives ticks 3, 2, 1 and
    // then onComplete, while 0 gives only onComplete.
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(totalSeconds)
        .map(aLong -> totalSeconds - aLong)
        .compose(lifecycleTransformer(provider))
        .subscribe(new CountDownObserver(this, callback));
  }

  public static <T> ObservableTransformer<T, T> lifecycleTransformer(LifecycleProvider provider) {

    return upstream ->
        upstream
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
  }

  public static <T> void runTask(AsyncTask<T> task) {
    runTaskWithLoading(false, task);
  }

  public static <T> void runTaskWithLoading(boolean showLoading, AsyncTask<T> task) {
    // If compute throws, or returns null (which RxJava rejects), the outcome reaches
    // TaskSubscriber.onError instead of onResult.
    Observable.create(
            e -> {
              if (task == null) {
                e.onError(new IllegalArgumentException("AsyncTask is null"));
                return;
              }
              e.onNext(task.compute());
              e.onComplete();
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TaskSubscriber(showLoading, task));
  }

  public interface CountDownCallback {
    void onTick(long leftSeconds);

    void onComplete();
  }
}
