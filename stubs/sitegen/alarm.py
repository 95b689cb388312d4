"""The alarm/event window of a screen (element kind 3) and the site's alarm-group file.

alarm_element() gives exactly the bytes Settings.readFrom reads (the screen writer puts the kind
short s16(3) before them):
  bounds: four ints (left, top, right, bottom); the grid takes the area below the 22 px toolbar
    and above the 15 px footer;
  the grid layout (the bytes GridView.readFrom reads);
  a short column count, then one short column type per column (0 event date, 1 event time,
    2 alarm date, 3 alarm time, 4 tag name, 5 alarm kind, 6 alarm/old value, 7 recover/new value,
    8 limit, 9 quality, 10 priority, 11 group, 12 event type, 13 field, 14 operator,
    15 description, 16 station, 17 server, 18/19 extension fields);
  shorts record source (1 alarm records, 2 event records), display flags (bit 0 title row,
    bits 1..3 hours, minutes, seconds) and date format (0 yy/MM/dd, 1 MM/dd/yy, 2 MM/dd,
    3 MM月dd日, 4 yyyy/MM/dd, 5 yyyy年MM月dd日);
  an int: the id of the window's simple record (type 4) among this station's tags;
  a string: the alarm server whose records it shows ('' for this station's name).

group_file() gives groups.dat of the site folder: a short count, then per group a short id, a short
parent id (-1 for the root group, id 0) and its name (string).
"""
from common import s16, s32, gbk_string


def empty_grid(rows, widths):
    """GridView.readFrom bytes of a grid without stored cells: 20 px rows, no tables, page setup."""
    b = s16(rows) + s16(len(widths))
    b += s16(20) * rows + b''.join(s16(w) for w in widths)
    b += s32(0) + s16(0) * 6 + s32(0)
    return b + s32(0) * 10 + s32(0)


def alarm_element(bounds, column_types, widths, rows=30, record_source=1, record_id=0, server=''):
    """bounds (left, top, right, bottom); one width per column type; a plain grid of rows x widths;
    display flags 15 (title row, hours, minutes, seconds), date format 4 (yyyy/MM/dd)."""
    b = b''.join(s32(v) for v in bounds) + empty_grid(rows, widths)
    b += s16(len(column_types)) + b''.join(s16(t) for t in column_types)
    b += s16(record_source) + s16(15) + s16(4) + s32(record_id)
    return b + gbk_string(server)


def group_file(groups):
    """groups: (id, parent id, name) tuples; the root group has id 0 and parent -1."""
    return s16(len(groups)) + b''.join(s16(i) + s16(p) + gbk_string(n) for i, p, n in groups)
