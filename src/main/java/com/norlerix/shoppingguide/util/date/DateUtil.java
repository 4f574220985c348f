package com.norlerix.shoppingguide.util.date;

import java.util.Calendar;

/**
 * Parts of a date, in the default time zone.
 */
public class DateUtil {

    /** The month of the time in milliseconds, 1 to 12. */
    public static int getMonth(long millis) {
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    /** The day of the month of the time in milliseconds. */
    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
