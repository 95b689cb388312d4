"""Writes the stand-in site in stubs/site from our own bytes: python3 stubs/make_site.py

The site stands for what the data server serves: images (blank placeholders), the tag table,
the picture list, the screens and the live feed. Layouts are in the README.
"""
import os
import struct
import sys

sys.path.insert(0, os.path.join(os.path.dirname(__file__), 'sitegen'))
from common import s16, s32, f32, gbk_string, fixed, colorref, box  # noqa: E402
from shapes import (shape_element, text_style, short_value, binary_trigger, text_switch, pulse_timer,  # noqa: E402
                    stop_selector, color_stop_selector, angle_sensor, point_ramp, linear_mapper,
                    range_value, bounds_sizer)
from grid import report_element  # noqa: E402
from alarm import alarm_element, group_file  # noqa: E402

SITE = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'site')


# A 1x1 white GIF (the panels scale it): a two-colour table, then the pixel's LZW codes clear, 0, end.
BLANK_GIF = (b'GIF89a' + struct.pack('<HHBBB', 1, 1, 0x80, 0, 0) + b'\xff\xff\xff\x00\x00\x00'
             + b',' + struct.pack('<HHHHB', 0, 0, 1, 1, 0) + b'\x02\x02\x44\x01\x00;')


def header(version, kind, name, count):
    return s16(version) + s16(0) + s16(kind) + fixed(name, 32) + s16(count)


def digital(name, value, priority, texts):
    """Type 1, version 2: texts extension1, extension2, onText..offToOnText."""
    b = header(2, 1, name, 1)
    b += s16(value) + gbk_string(name + ' state') + s16(priority) + s16(0) + s16(0)
    b += s16(1) + s16(0) + gbk_string(texts[0]) + gbk_string(texts[1]) + s16(0)
    b += b''.join(gbk_string(t) for t in texts[2:6])
    return b + s16(0) + s16(0)


def analog(name, value, priority, limits=None, texts=None):
    """Type 2; with limits and texts (extension1, extension2, lowLowText..highHighText) a version-2 tag with its info."""
    b = header(2 if limits else 1, 2, name, 1 if limits else 0)
    b += f32(value) + f32(0) + f32(100) + f32(value) + f32(0)
    b += gbk_string(name + ' measure') + s16(priority) + s16(0) + s16(0)
    if limits:
        b += s16(1) + b''.join(f32(x) for x in limits) + f32(0) + s16(0) + s16(0)
        b += s16(5) + s16(2) + f32(1.5) + s16(0)
        b += b''.join(gbk_string(t) for t in texts)
    return b + s16(0) + s16(0)


def extended(name, value, priority, limits, texts):
    """Type 256, version 2: limits are ints, texts extension1..highHighText."""
    b = header(2, 256, name, 1)
    b += s32(value) + s32(0) + s32(3000) + gbk_string(name + ' drive') + s16(priority) + s16(0) + s16(0)
    b += s16(1) + b''.join(s32(x) for x in limits) + s32(0) + s16(0) + s16(0)
    b += s16(50) + s16(20) + s32(10) + s16(0)
    b += b''.join(gbk_string(t) for t in texts)
    return b + s16(0) + s16(0)


def simple(name, value, priority):
    """Type 4: the record of an alarm window ; its value is the group index."""
    return header(1, 4, name, 0) + s16(value) + s16(priority) + s16(0)


def station(name, tags):
    return gbk_string(name) + s16(len(tags)) + b''.join(tags)


def tag_file():
    local = [
        digital('PUMP1_RUN', 1, 2, ['Pump 1', 'feed line', 'running', 'stopped', 'tripped', 'started']),
        analog('TANK_LEVEL', 40, 1, [10, 20, 80, 90],
               ['Tank level', 'percent', 'low-low level', 'low level', 'high level', 'high-high level']),
        analog('FLOW', 10, 3),
        extended('MOTOR_SPEED', 1500, 2, [100, 500, 2500, 2900],
                 ['Motor', 'rpm', 'speed low-low', 'speed low', 'speed high', 'speed high-high']),
        simple('ALARM_WINDOW', 0, 999),
        analog('VALVE_ANGLE', 30, 1),
    ]
    remote = [
        digital('PUMP2_RUN', 0, 1, ['Pump 2', 'return line', 'running', 'stopped', 'tripped', 'started']),
        analog('PRESSURE', 3, 2, [1, 2, 8, 9], ['Pressure', 'bar', 'pressure low-low', 'pressure low',
                                                 'pressure high', 'pressure high-high']),
    ]
    return s16(2) + station('plant1', local) + station('plant2', remote)


FEED_HEAD = """# Stand-in for the data exchange server's live stream (read by TaskRunner).
# time-ms value <tag> <number>
# time-ms alarm|event <server> <station> <tag-id> <status> <alarm-type> <group> <value> <previous> <operator>
"""


# Tag ids: plant1 0 PUMP1_RUN, 1 TANK_LEVEL, 2 FLOW, 3 MOTOR_SPEED, 5 VALVE_ANGLE; plant2 1 PRESSURE.
RECORDS = [
    '1000 alarm server1 plant1 1 0 2 1 85 78 operator1',
    '1500 alarm server1 plant1 3 0 0 2 90 600 operator2',
    '2000 alarm server1 plant1 0 0 9 3 1 0 operator3',
    '2500 alarm server1 plant1 2 0 4 0 60 20 operator0',
    '3000 alarm server1 plant1 5 0 6 1 45 30 operator1',
    '4000 alarm server1 plant1 1 1 2 1 75 85 operator1',
    '5000 alarm server1 plant1 0 2 9 3 1 0 operator2',
    '5500 alarm server1 plant2 1 0 3 2 9.2 8.1 operator1',
    '6000 alarm server2 plant1 1 0 3 0 92 85 operator0',
    '500 event server1 plant1 0 3 0 0 0 0 operator0',
    '1200 event server1 plant1 1 0 3 1 92 85 operator1',
    '2200 event server1 plant1 1 1 3 1 85 92 operator1',
    '3200 event server1 plant1 1 2 3 1 85 92 operator2',
    '4200 event server1 plant1 0 5 0 1 0 0 operator3',
    '4700 event server1 plant1 0 5 0 0 0 0 operator3',
    '5200 event server1 plant1 5 7 1 0 45 30 operator3',
    '6200 event server1 plant1 0 8 2 0 1 0 operator3',
    '7200 event server1 plant1 0 6 0 1 0 0 operator3',
    '9500 event server1 plant1 0 4 0 0 0 0 operator0',
]


def feed():
    """Tag values every half second for 5 s; alarm records (alarm, recover, confirm) of several
    alarm kinds and groups 0 to 3, one of plant2 and one of server2; event records of each status
    (0 alarm, 1 recover, 2 confirm, 3 start, 4 exit, 5 login, succeeded and failed, 6 logout,
    7 operation, 8 application)."""
    import math
    lines = []
    for i in range(10):
        t = i * 500
        lines.append('%d value TANK_LEVEL %.1f' % (t, 50 + 45 * math.sin(i / 1.5)))
        lines.append('%d value VALVE_ANGLE %d' % (t, (i * 10) % 100))
        lines.append('%d value PUMP1_RUN %d' % (t, (i // 2) % 2))
        lines.append('%d value FLOW %d' % (t, (i * 11) % 100))
        lines.append('%d value MOTOR_SPEED %d' % (t, 500 + (i * 250) % 2500))
    lines += RECORDS
    lines.sort(key=lambda line: int(line.split()[0]))
    return (FEED_HEAD + '\n'.join(lines) + '\n').encode('gbk')


def screen(title, width, height, elements):
    """elements: (kind, bytes) pairs."""
    return (gbk_string(title) + gbk_string('6.00') + box(0, 0, width, height) + colorref(255, 255, 255)
            + s16(len(elements)) + b''.join(s16(kind) + data for kind, data in elements))


def links_screen():
    """A round rectangle for each link kind, and one whose tag is unknown."""
    def rect(x, y):
        return (x, y, x + 140, y + 60)
    shapes = [
        shape_element(rect(20, 20), [short_value('FLOW')], text=text_style((0, 0, 0))),
        shape_element(rect(200, 20), [binary_trigger('PUMP1_RUN', expected=1)]),
        shape_element(rect(380, 20), [text_switch('PUMP1_RUN', 'RUN', 'STOP')], text=text_style((0, 0, 128))),
        shape_element(rect(560, 20), [pulse_timer('PUMP1_RUN', period=10)]),
        shape_element(rect(20, 130), [stop_selector('TANK_LEVEL', [((0, 160, 0), 1, 0, 0), ((255, 200, 0), 1, 0, 50),
                                                                   ((255, 0, 0), 1, 0, 80)])]),
        shape_element(rect(200, 130), [color_stop_selector('FLOW', [((0, 0, 255), 1, 0, 0), ((0, 255, 255), 1, 0, 50)])]),
        shape_element(rect(380, 130), [angle_sensor('VALVE_ANGLE', 0, 100, 0, 90)]),
        shape_element(rect(560, 130), [short_value('NO_SUCH_TAG', 7)], text=text_style()),
        shape_element(rect(20, 240), [point_ramp('FLOW', 0, 100, (0, 0), (120, 40))]),
        shape_element(rect(380, 240), [range_value('TANK_LEVEL', 0, 100, 0, 100, 3, (0, 0, 255))]),
        shape_element(rect(560, 240), [bounds_sizer('TANK_LEVEL', 5, 0, 100, 20, 100)]),
        shape_element(rect(20, 350), [linear_mapper('FLOW', 0, 100, 0, 300)]),
    ]
    return screen('Links', 760, 440, [(1, e) for e in shapes])


def report_screen():
    """A report grid, and a shape wider than a printed page to the right of it."""
    wide = shape_element((20, 200, 1400, 260), [short_value('MOTOR_SPEED')], text=text_style((0, 0, 0)))
    return screen('Report', 1420, 300, [(2, report_element(20, 20)), (1, wide)])


def alarms_screen():
    """An alarm window over an event window, both for the records of server1."""
    alarm = alarm_element((10, 10, 790, 330), [2, 3, 4, 5, 6, 10, 11, 16], [80, 70, 110, 110, 70, 50, 90, 80],
                          rows=14, record_source=1, record_id=4, server='server1')
    event = alarm_element((10, 340, 790, 660), [0, 1, 12, 4, 6, 7, 14, 16], [80, 70, 80, 110, 80, 80, 90, 80],
                          rows=14, record_source=2, record_id=4, server='server1')
    return screen('Alarms', 800, 670, [(3, alarm), (3, event)])


def write(name, data):
    path = os.path.join(SITE, name)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def main():
    write('logo.gif', BLANK_GIF)
    write('back.gif', BLANK_GIF)
    for i in range(1, 8):
        write('icons/toolbar%d.gif' % i, BLANK_GIF)
    write('tags.dat', tag_file())
    write('feed.txt', feed())
    write('screens/links.scr', links_screen())
    write('screens/report.scr', report_screen())
    write('screens/alarms.scr', alarms_screen())
    write('groups.dat', group_file([(0, -1, '全部报警组'), (1, 0, '一号区域'), (2, 0, '二号区域'), (3, 1, '一号线')]))
    write('pictures.txt', b'links\nreport\nalarms\n')


if __name__ == '__main__':
    main()
