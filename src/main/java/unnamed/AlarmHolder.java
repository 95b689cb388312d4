/*
 * Wraps one public AlarmSet field, which stays null until assigned.
 */
package unnamed;

public class AlarmHolder {

    public AlarmSet alarmSet;

    public AlarmHolder() {
    }
}
