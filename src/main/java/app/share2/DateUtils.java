/*
 * Parses "yyyy-MM-dd HH:mm:ss" text in the device's default time zone into epoch milliseconds.
 */
package app.share2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static long parseDateTime(String dateTime) {
        long mss = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = formatter.parse(dateTime);
            mss = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mss;
    }
}
