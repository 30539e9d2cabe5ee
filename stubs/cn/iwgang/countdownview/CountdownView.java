// Stand-in for iwgang's CountdownView: the members this app calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView counting down on the main thread. It shows the time left as "HH:mm:ss", preceded by
 * "N天" when a day or more is left, and calls the interval and end listeners as time passes.
 */
public class CountdownView extends TextView {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private long remainTime;
    private long endAt;
    private boolean running;

    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    private long lastIntervalRemain;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateShow(0);
    }

    /** Counts down from millis; a value of 0 or less only shows zero. */
    public void start(long millis) {
        stop();
        updateShow(Math.max(0, millis));
        if (millis <= 0) {
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        lastIntervalRemain = millis;
        running = true;
        handler.postDelayed(tick, nextDelay());
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Shows 00:00:00 (the count is not stopped). */
    public void allShowZero() {
        updateShow(0);
    }

    /** Shows the given time left. */
    public void updateShow(long millis) {
        remainTime = millis;
        String time = String.format(Locale.US, "%02d:%02d:%02d", getHour(), getMinute(), getSecond());
        setText(getDay() > 0 ? getDay() + "天" + time : time);
    }

    public int getDay() {
        return (int) (remainTime / DAY);
    }

    public int getHour() {
        return (int) (remainTime % DAY / HOUR);
    }

    public int getMinute() {
        return (int) (remainTime % HOUR / MINUTE);
    }

    public int getSecond() {
        return (int) (remainTime % MINUTE / SECOND);
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    /** The listener is told the time left each time another interval millis have passed. */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
        this.lastIntervalRemain = remainTime;
    }

    private void onTick() {
        if (!running) {
            return;
        }
        long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
        updateShow(left);
        if (intervalListener != null && interval > 0 && lastIntervalRemain - left >= interval) {
            lastIntervalRemain = left;
            intervalListener.onInterval(this, left);
        }
        if (left == 0) {
            running = false;
            if (endListener != null) {
                endListener.onEnd(this);
            }
            return;
        }
        handler.postDelayed(tick, nextDelay());
    }

    /** Next tick: when the time left reaches the next whole step (a second, or a shorter interval). */
    private long nextDelay() {
        long step = interval > 0 ? Math.min(SECOND, interval) : SECOND;
        long delay = remainTime % step;
        return delay == 0 ? step : delay;
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
