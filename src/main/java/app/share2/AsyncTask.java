/*
 * Work unit run by CountDown.runTask: compute runs on an IO thread, then onResult or onError runs
 * on the main thread.
 */
package app.share2;

public abstract class AsyncTask<T> {

    public String tag;

    public AsyncTask() {
        this("");
    }

    public AsyncTask(String tag) {
        this.tag = tag;
    }

    public abstract T compute();

    public abstract void onResult(T data);

    /**
     * By default a failure is ignored.
     */
    public void onError(Throwable error) {

    }
}
