/*
 * Wraps one instant as both epoch milliseconds and a default-zone Calendar, built from date
 * fields, an epoch value or the current time, and reads fields back from the Calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class DateTime {
    public long millis;
    public Calendar calendar;

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        calendar = Calendar.getInstance();
        // Month is taken 1-based and shifted for Calendar, so 12 is stored as 11, which getMonth
        // returns; milliseconds are not cleared, so millis keeps the sub-second part of the
        // creation time.
        calendar.set(year, month - 1, day, hour, minute, second);
        millis = calendar.getTime().getTime();
    }

    public DateTime(long l) {
        millis = l;
        calendar = Calendar.getInstance();
        // millis and calendar come from the same value, so getMillis and the field getters agree.
        Date date = new Date(l);
        calendar.setTime(date);
    }

    public DateTime() {
        this(System.currentTimeMillis());
    }

    public int getHour24() {
        // HOUR is the 12-hour field, so 3 PM gives 3 + 12 = 15.
        int amPm = calendar.get(Calendar.AM_PM);
        int hour = calendar.get(Calendar.HOUR);
        if (amPm == Calendar.AM)
            return hour;
        else
            return hour + 12;
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    // Zero-based month, as Calendar returns it
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getZoneOffset() {
        // Raw zone offset in milliseconds, without any daylight-saving shift.
        return calendar.get(Calendar.ZONE_OFFSET);
    }

    public long getMillis() {
        return millis;
    }
}
