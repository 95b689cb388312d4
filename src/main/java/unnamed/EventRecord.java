package unnamed;

/**
 * One alarm or event record as the alarm window shows it. status: 0 alarm, 1 recover, 2 confirm,
 * 3 start, 4 exit, 5 login, 6 logout, 7 operation, 8 application. alarmType (0..9) is the alarm
 * kind of statuses 0 to 2. Times are seconds since 1970.
 */
public class EventRecord {
    /** Name of the alarm server that sent the record; the window shows only its own server's. */
    public String serverName;
    /** Station of the tag; its slot in the tag table is found by this name. */
    public String machineName;
    public short status;
    public short alarmType;
    /** Id of the tag in its station's list. */
    public int tagId;
    /** Alarm group of the tag (statuses 0 to 2); for login records, above 0 means success. */
    public short groupId;
    public int alarmTime;
    public int eventTime;
    public double value;
    public double previousValue;
    public String operator = "";
}
