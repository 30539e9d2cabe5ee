package app.core.shop.task;

import app.share2.AsyncTask;
import app.share2.CountDown;

/**
 * Runs an AsyncTask off the main thread: compute() on an io thread, then onResult or onError on
 * the main thread.
 */
public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static <T> void execute(AsyncTask<T> task) {
        CountDown.runTask(task);
    }
}
