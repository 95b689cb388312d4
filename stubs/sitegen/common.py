"""Little-endian writers for the site's binary files (the layouts DataReader reads)."""
import struct


def s8(v):
    return struct.pack('<b', v)


def s16(v):
    return struct.pack('<h', v)


def s32(v):
    return struct.pack('<i', v)


def f32(v):
    return struct.pack('<f', v)


def gbk_string(text):
    """A short byte count, then the GBK bytes (Record.readString)."""
    b = text.encode('gbk')
    return s16(len(b)) + b


def fixed(text, size):
    """A NUL-padded GBK field of a fixed size (Codec.decodeFixed)."""
    return text.encode('gbk').ljust(size, b'\0')[:size]


def colorref(r, g, b):
    """A COLORREF int: 0x00BBGGRR."""
    return s32(r | (g << 8) | (b << 16))


def box(left, top, right, bottom):
    return s32(left) + s32(top) + s32(right) + s32(bottom)
