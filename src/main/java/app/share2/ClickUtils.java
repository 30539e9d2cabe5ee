/*
 * Detects repeated clicks by comparing the current time with the previous call to either method,
 * since both share lastClickTime.
 */
package app.share2;

public class ClickUtils {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Every call updates lastClickTime, even when it returns true. Calls at 1,000 and 1,300 ms
        // give 300 < 400, so the second returns true; the first call ever sees lastClickTime 0 and
        // returns false.
        boolean flag = (time - lastClickTime < 400);
        lastClickTime = time;
        return flag;
    }

    public static boolean isVeryFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = (time - lastClickTime < 700);
        lastClickTime = time;
        return flag;
    }
}
