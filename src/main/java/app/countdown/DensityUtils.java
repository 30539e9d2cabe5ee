package app.countdown;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen sizes, dp to pixel conversion, and prices written with a fixed number of decimals.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to whole pixels at the density of the given context's screen, rounded to nearest. */
    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), dp);
    }

    /** dp to whole pixels at the system screen density. */
    public static int dp2px(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), dp);
    }

    /** The same conversion as dp2px(Context, float). */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The same conversion as dp2px(float). */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The value with exactly {@code scale} decimals, rounded half up: (12.5, 2) gives "12.50". */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A price with exactly {@code scale} decimals, as format writes it. */
    public static String formatPrice(double price, int scale) {
        return format(price, scale);
    }

    private static int toPx(DisplayMetrics metrics, float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }
}
