/*
 * Checks RecordHeader against hand-built bytes in both directions: readFrom parses a header whose
 * entry table records where each entry sits, and writeTo emits a layout that is read back field by
 * field. The read test also covers a truncated input.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordHeaderTest
{
	@Test
	public void readsTheHeaderAndItsEntryOffsets() throws Exception
	{
		DataWriter w = new DataWriter();
		w.putInt(3);
		for (int v : new int[] {10, 20, 300, 400})
			w.putShort((short)v);
		w.putInt(640);
		w.putInt(480);
		w.putInt(2);
		// FILETIME-style count of 100 ns units since 1601; the constant is the offset to the Unix
		// epoch, so this is 5000 s after 1970, read back as 5000000 ms.
		long ticks = 116444736000000000L + 5000L * 10000000L;
		// Written low 32 bits first, then high.
		w.putInt((int)ticks);
		w.putInt((int)(ticks >>> 32));
		w.putInt(111);
		w.putInt(222);
		RecordHeader h = new RecordHeader();
		assertTrue(h.readFrom(new DataReader(w.toByteArray())));
		assertEquals(3, h.versionMajor);
		assertEquals(20, h.origin.y);
		assertEquals(400, h.extent.y);
		assertEquals(480, h.height);
		assertEquals(5000000L, h.timestamp);
		assertEquals(2, h.entries.length);
		// Offsets: version 0, four shorts 4, width 12, height 16, count 20, timestamp 24; the
		// first entry starts at 32, the second at 36.
		assertEquals(32, h.entries[0].position);
		assertEquals(36, h.entries[1].position);
		assertEquals(222, h.entries[1].size);
		// Cut inside the second entry: the old entries stay and the read reports the failure.
		byte[] cut = java.util.Arrays.copyOf(w.toByteArray(), 38);
		assertFalse(h.readFrom(new DataReader(cut)));
		// The two entries of the earlier successful read remain.
		assertEquals(2, h.entries.length);
	}

	@Test
	public void writesTheDocumentedLayout() throws Exception
	{
		RecordHeader h = new RecordHeader();
		h.versionMajor = 1;
		h.versionMinor = 2;
		h.title = "ab";
		h.subtitle = "";
		h.width = 5;
		h.height = 6;
		h.depth = 7;
		h.origin = new ShortPoint();
		h.extent = new ShortPoint();
		h.origin.x = 8;
		h.extent.y = -1;
		DataWriter w = new DataWriter();
		assertTrue(h.writeTo(w));
		DataReader r = new DataReader(w.toByteArray());
		assertEquals(1, r.readInt());
		assertEquals(2, r.readInt());
		// Title length 2, followed by its two bytes, then the subtitle's length 0 with no bytes.
		assertEquals(2, r.readInt());
		r.readFully(new byte[2]);
		assertEquals(0, r.readInt());
		assertEquals(5, r.readInt());
		assertEquals(6, r.readInt());
		assertEquals(7, r.readInt());
		assertEquals(8, r.readShort());
		r.readShort();
		r.readShort();
		assertEquals(-1, r.readShort());
		// Nothing follows the extent's y.
		assertEquals(w.toByteArray().length, r.getOffset());
	}
}
