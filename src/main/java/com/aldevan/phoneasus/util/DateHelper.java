/*
 * Converts epoch milliseconds to a Calendar in the default time zone, names a weekday by index,
 * and formats a call's length given in seconds.
 */
package com.aldevan.phoneasus.util;

import java.util.Calendar;
import java.util.Locale;

public class DateHelper {

    /**
     * Indexed by Date.getDay(): 0 is Sunday.
     */
    private static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday"};

    public static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static String getDayName(int day) {
        // day must be 0 to 6. Calendar.DAY_OF_WEEK runs 1 to 7, so subtract one before calling
        // this.
        return DAY_NAMES[day];
    }

    /**
     * Minutes and seconds, e.g. 65 gives "1:05".
     */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

}
