"""Report grids of a screen (element kind 2).

grid_bytes() gives exactly the bytes GridView.readFrom reads; grid_element() puts the grid's
bounds before them (the screen writer puts the kind short s16(2) before that). Colours are
(r, g, b) tuples; rows and columns are 0-based. Table keys start at 1 in list order.
"""
from common import s16, s32, gbk_string, colorref, box

# FormatSpec.format: horizontal alignment in bits 0-3, vertical in bits 4-7.
LEFT, RIGHT, CENTER = 1, 2, 3
MIDDLE = 2 << 4
# CellBorder.flags
ALL_BORDERS = 1 | 2 | 4 | 8
# Cell flags: every cell of a merged area, and its anchor (GridView)
SPANNED, ANCHOR = 0x100, 0x200


def style(format=0, border=0, number=0, text=(0, 0, 0), fill=(255, 255, 255)):
    """A FormatSpec entry: alignment word, border key, number-format key, text and fill colours."""
    return s32(format) + s16(border) + s16(number) + colorref(*text) + colorref(*fill)


def number_format(number_style=1, digits=2, thousands=True):
    """A NumberFormatSpec entry: style (0 general, 1 fixed), decimal digits, thousands separator."""
    return s16(number_style) + s16(digits) + s16(1 if thousands else 0)


def cell(row, column, text='', style_id=0, flags=0, span=0):
    """A cell: its position (1-based, row low 16 bits), style key, flags, range key, text."""
    loc = ((column + 1) << 16) | (row + 1)
    return s32(loc) + s16(style_id) + s16(flags) + s16(span) + gbk_string(text)


def merged(first_row, first_column, last_row, last_column, text='', style_id=0):
    """Every cell of a merged area (range key 1): the anchor with the text, the others empty."""
    cells = []
    for r in range(first_row, last_row + 1):
        for c in range(first_column, last_column + 1):
            anchor = r == first_row and c == first_column
            cells.append(cell(r, c, text if anchor else '', style_id,
                              SPANNED | (ANCHOR if anchor else 0), 1))
    return cells


def table(entries):
    """A count, then each entry under its key (1, 2, ...)."""
    return s16(len(entries)) + b''.join(s16(i + 1) + e for i, e in enumerate(entries))


def grid_bytes(row_heights, column_widths, cells=(), styles=(), borders=(), numbers=(),
               ranges=()):
    """row_heights, column_widths: pixels; cells: cell()/merged() results; styles: style()
    results; borders: border flags; numbers: number_format() results; ranges: merged areas as
    (first_row, first_column, last_row, last_column). The list and field tables are empty."""
    b = s16(len(row_heights)) + s16(len(column_widths))
    b += b''.join(s16(h) for h in row_heights) + b''.join(s16(w) for w in column_widths)
    b += s32(0)
    b += table(styles)
    b += table([s16(f) for f in borders])
    b += table(numbers)
    b += table([b''.join(s16(v) for v in r) for r in ranges])
    b += table([]) + table([])
    b += s32(len(cells)) + b''.join(cells)
    # Page setup: origin, two margin boxes (top, bottom, left, right), no printer data.
    b += s32(0) * 2 + s32(0) * 4 + s32(1000) * 4 + s32(0)
    return b


def grid_element(bounds, *args, **kwargs):
    """bounds: (left, top, right, bottom) on the screen; the rest as grid_bytes takes it."""
    return box(*bounds) + grid_bytes(*args, **kwargs)


def report_element(left, top):
    """A 5 x 4 report: a merged title over the first row, a header row, three rows of flows with
    a total in a fixed 2-digit, thousands-separated number format. A cell paints its text as
    stored: GridView.setNumericValue formats a number when it is set, but loading a screen sets
    none, so the totals are stored as that format shows them (1234567.5 as 1,234,567.50)."""
    styles = [
        style(CENTER | MIDDLE, 1, 0, (0, 0, 128), (220, 230, 255)),   # 1 title
        style(CENTER | MIDDLE, 1, 0, (0, 0, 0), (230, 230, 230)),     # 2 header
        style(LEFT | MIDDLE, 1),                                      # 3 text
        style(RIGHT | MIDDLE, 1, 1),                                  # 4 number
    ]
    cells = merged(0, 0, 0, 3, '流量日报', 1)
    for c, text in enumerate(['位号', '名称', '单位', '累计']):
        cells.append(cell(1, c, text, 2))
    rows = [('FT-101', '进水', 't', '1,234,567.50'),
            ('FT-102', '出水', 't', '987,654.25'),
            ('FT-103', '回水', 't', '4,321.00')]
    for r, values in enumerate(rows, 2):
        for c, text in enumerate(values):
            cells.append(cell(r, c, text, 4 if c == 3 else 3))
    widths = [80, 80, 50, 120]
    heights = [30, 24, 24, 24, 24]
    return grid_element((left, top, left + sum(widths) + 1, top + sum(heights) + 1), heights, widths,
                        cells, styles, [ALL_BORDERS], [number_format(1, 2, True)], [(0, 0, 0, 3)])
