"""Round-rectangle shapes of a screen (element kind 1) with their animation links.

shape_element() gives exactly the bytes MirroredShape.readState reads (the screen writer puts the
kind short s16(1) before them). Each link helper gives a link's kind short and its bytes; colours
are (r, g, b) tuples.
"""
from common import s8, s16, s32, f32, gbk_string, fixed, colorref, box


def text_style(color=(0, 0, 0)):
    """The text flag 1, a TextStyle (71 bytes) and a FontSpec (50 bytes): font System, size 16,
    weight 400."""
    style = (colorref(*color) + s8(0) + s16(0) + s16(1) + s16(0) + s32(0) * 5 + bytes(8)
             + fixed('System', 32))
    spec = s16(16) + s16(0) * 3 + s16(400) + bytes(8) + fixed('System', 32)
    return s16(1) + style + spec


def shape_element(bounds, links=(), text=None):
    """bounds: (left, top, right, bottom); links: link helper results; text: text_style() or None
    (no text). A black pen of width 1 in the layout of file version 6.00, a white brush and
    corner margins 12."""
    b = box(*bounds)
    # SizedStyle: width, colour, height, extra and two colours; SizedColor: thickness, size, colour.
    b += s16(1) + colorref(0, 0, 0) + s16(1) + s32(0) + colorref(0, 0, 0) + colorref(0, 0, 0)
    b += s16(1) + s16(0) + colorref(255, 255, 255)
    b += text if text is not None else s16(0)
    b += s16(len(links)) + b''.join(links)
    return b + s16(12) + s16(12)


def short_value(tag, value=0):
    """Kind 1: label showing the tag's value as a short."""
    return s16(1) + gbk_string(tag) + s16(value)


def binary_trigger(tag, expected=1):
    """Kind 2: shown while (value > 0) equals expected, hidden otherwise."""
    return s16(2) + gbk_string(tag) + s8(expected) + s8(0) + s8(0)


def text_switch(tag, true_text, false_text):
    """Kind 3: label true_text while the value is positive. The texts are decoded with the
    platform's default charset, so keep them ASCII."""
    t = true_text.encode('ascii')
    f = false_text.encode('ascii')
    return s16(3) + gbk_string(tag) + s16(0) + s16(len(t)) + t + s16(len(f)) + f


def pulse_timer(tag, period):
    """Kind 4: blinks (hidden every other period of updates) while the value is positive."""
    return s16(4) + gbk_string(tag) + s16(0) + s8(0) * 3 + s16(0) + s16(period)


def _stops(kind, tag, stops):
    b = s16(kind) + gbk_string(tag) + s16(0) + s16(len(stops)) + s16(30000)
    for color, size, flags, scale in stops:
        b += colorref(*color) + s16(size) + s16(flags) + f32(scale)
    return b


def stop_selector(tag, stops):
    """Kind 5: fill colour of the stop the value reaches; stops: [(colour, size, flags, scale)]
    in ascending scale."""
    return _stops(5, tag, stops)


def color_stop_selector(tag, stops):
    """Kind 6: as stop_selector."""
    return _stops(6, tag, stops)


def angle_sensor(tag, from_value, to_value, start_angle, span):
    """Kind 7: draws the outline rotated about its centre."""
    return (s16(7) + gbk_string(tag) + f32(from_value) + f32(to_value) + s16(start_angle) + s16(span)
            + s16(0) * 4)


def point_ramp(tag, from_value, to_value, from_point, to_point):
    """Kind 8: moves the shape by a point between from_point and to_point."""
    return (s16(8) + gbk_string(tag) + f32(from_value) + f32(to_value)
            + b''.join(s32(p[0]) + s32(p[1]) for p in (from_point, to_point)) + s32(0) * 4)


def linear_mapper(tag, from_value, to_value, neg_extent, pos_extent):
    """Kind 9: moves the shape along x from -neg_extent to pos_extent."""
    return (s16(9) + gbk_string(tag) + f32(from_value) + f32(to_value) + s16(neg_extent)
            + s16(pos_extent) + s16(0) * 2)


def range_value(tag, from_value, to_value, bottom_percent, top_percent, mode, color):
    """Kind 10: fills part of the shape in color; mode 1 from the left, 2 from the right,
    3 from the bottom, 4 from the top."""
    return (s16(10) + gbk_string(tag) + f32(from_value) + f32(to_value) + s8(bottom_percent)
            + s8(top_percent) + s8(mode) + s16(0) * 2 + colorref(*color)
            + s8(0) + s8(0))


def bounds_sizer(tag, mode, from_value, to_value, bottom_percent, top_percent):
    """Kind 11: sizes the shape; mode 1 from the left, 2 from the right, 3 from the bottom,
    4 from the top, 5 about the centre."""
    return (s16(11) + gbk_string(tag) + s16(mode) + f32(from_value) + f32(to_value)
            + s8(bottom_percent) + s8(top_percent) + s16(0) * 4)
