package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Pairs an epoch-millisecond value with a Calendar in the default time zone, both set once at
 * construction.
 */
public class DateTime {
    public long millis;
    public Calendar calendar;

    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        calendar = Calendar.getInstance();
        // Takes a 1-based month while Calendar counts from 0, so December (12) is stored as 11.
        calendar.set(year, month - 1, day, hour, minute, second);
        millis = calendar.getTime().getTime();
    }

    public DateTime(long l) {
        millis = l;
        calendar = Calendar.getInstance();
        Date date = new Date(l);
        calendar.setTime(date);
    }

    public DateTime() {
        this(System.currentTimeMillis());
    }

    public int getHour24() {
        // Calendar field 9 is AM_PM and field 10 is the 12-hour HOUR, so 3 PM gives 3 + 12 = 15.
        int i = calendar.get(9);
        int j = calendar.get(10);
        if (i == 0)
            return j;
        else
            return j + 12;
    }

    public int getMinute() {
        return calendar.get(12);
    }

    public int getSecond() {
        return calendar.get(13);
    }

    public int getYear() {
        return calendar.get(1);
    }

    // Zero-based month, as Calendar returns it
    public int getMonth() {
        return calendar.get(2);
    }

    public int getDay() {
        return calendar.get(5);
    }

    /**
     * ZONE_OFFSET is the raw offset in milliseconds and leaves out daylight saving.
     */
    public int getZoneOffset() {
        return calendar.get(15);
    }

    public long getMillis() {
        return millis;
    }
}
