package wzp.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings: the current time in a pattern, differences and comparisons of formatted dates,
 * and durations.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * @return whole seconds from start to end, both "yyyy-MM-dd HH:mm:ss"; 0 if either does not
     * parse
     */
    public static long calDateDifferent(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.getDefault());
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * @return true when the day of date1 is after the day of date2, both "yyyy-MM-dd" (a time
     * after the date is ignored); false if either does not parse
     */
    public static boolean compare(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.getDefault());
        try {
            return format.parse(date1).getTime() > format.parse(date2).getTime();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * @return a duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on, e.g. 95 gives
     * "01:35" and 3725 gives "01:02:05"
     */
    public static String secondsToFormat(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
