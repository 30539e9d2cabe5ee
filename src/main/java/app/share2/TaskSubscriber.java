/*
 * Observer that drives an AsyncTask. It can show the loading view on subscription, and it logs
 * every event under "AsyncTask_" plus the task tag. It forwards a result to onResult and a failure
 * to onError, while completion is only logged.
 */
package app.share2;

import app.countdown.ActivityStarter;
import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class TaskSubscriber implements Observer {
  public final boolean showLoading;
  public final AsyncTask task;

  public TaskSubscriber(boolean showLoading, AsyncTask task) {

    this.showLoading = showLoading;
    this.task = task;
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (showLoading) {
      ActivityStarter.showLoading();
    }
  }

  @Override
  public void onNext(Object o) {
    LogUtils.dTag("AsyncTask_" + task.tag, new Object[] {o});
    task.onResult(o);
  }

  @Override
  public void onError(Throwable e) {
    LogUtils.dTag("AsyncTask_" + task.tag, new Object[] {e.getMessage()});
    task.onError(e);
  }

  @Override
  public void onComplete() {
    LogUtils.dTag("AsyncTask_" + task.tag, new Object[] {"onComplete"});
  }
}
