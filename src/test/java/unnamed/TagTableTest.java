/*
 * Builds a one-station tag table from hand-written bytes and checks lookups by station, name and
 * index, the typed records created per tag type, and value and priority updates through setValue.
 * The digital tag carries its info texts and a tail; the analog tag carries five floats and no
 * info block.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TagTableTest
{
	/**
	 * Length-prefixed GBK string; the length counts bytes, not characters.
	 */
	static void string(DataWriter w, String s)
	{
		byte[] b = s.getBytes(Codec.GBK);
		w.putShort((short)b.length);
		w.putBytes(b, b.length);
	}

	/**
	 * Header: version, a zero short, type, the name zero-padded to 32 bytes, and a count; a name
	 * over 32 bytes would make arraycopy throw.
	 */
	static void header(DataWriter w, int version, int type, String name, int count)
	{
		w.putShort((short)version);
		w.putShort((short)0);
		w.putShort((short)type);
		byte[] n = new byte[32];
		byte[] b = name.getBytes(Codec.GBK);
		System.arraycopy(b, 0, n, 0, b.length);
		w.putBytes(n, 32);
		w.putShort((short)count);
	}

	static void shorts(DataWriter w, int... values)
	{
		for (int v : values)
			w.putShort((short)v);
	}

	/** A station "plant1" with a digital tag carrying its texts and an analog tag without extras. */
	static TagTable table() throws Exception
	{
		DataWriter w = new DataWriter();
		// One station, then the number of tags for it.
		w.putShort((short)1);
		string(w, "plant1");
		w.putShort((short)2);
		// Version 2, type 1, with an info block; it is read as a LegacyRecord.
		header(w, 2, 1, "\u6CF5PUMP", 1);
		shorts(w, 1);
		string(w, "pump state");
		shorts(w, 4, 0, 0, 7, 0);
		string(w, "first");
		string(w, "second");
		shorts(w, 0);
		for (String t : new String[] {"on", "off", "on-off", "off-on"})
			string(w, t);
		shorts(w, 0, 9);
		// Version 1, type 2, no info block; it is read as a FloatRecord with null info.
		header(w, 1, 2, "FLOW", 0);
		for (int i = 0; i < 5; i++)
			w.putInt(Float.floatToIntBits(12.5f));
		string(w, "flow");
		shorts(w, 3, 0, 0, 0, 11);
		TagTable table = new TagTable();
		table.read(new DataReader(w.toByteArray()));
		return table;
	}

	@Test
	public void readsTagsWithTheirNamesPrioritiesAndTexts() throws Exception
	{
		TagTable table = table();
		assertEquals(0, table.findSlot("plant1"));
		assertEquals(-1, table.findSlot("elsewhere"));
		ProfileHeader pump = table.getHeader(0, 0);
		assertEquals("\u6CF5PUMP", pump.name);
		LegacyRecord digital = (LegacyRecord)pump.tag;
		assertEquals(4, digital.priority);
		assertEquals("second", digital.info.extension2);
		assertEquals("off-on", digital.info.offToOnText);
		assertEquals(9, digital.tail);
		FloatRecord analog = (FloatRecord)table.getRecord((short)0, 1).tag;
		assertEquals(3, analog.priority);
		assertNull(analog.info);
		assertEquals(11, analog.tail);
		assertNull(table.getHeader(0, 2));
		assertNull(table.getHeader(1, 0));
	}

	@Test
	public void resolvesIdsAndSetsValues() throws Exception
	{
		TagTable table = table();
		// An index that names a tag resolves to its name; "5" matches no tag and comes back
		// unchanged.
		assertEquals("FLOW", table.resolveName("1"));
		assertEquals("5", table.resolveName("5"));
		assertEquals("FLOW", table.findTag("FLOW").name);
		assertTrue(table.setValue((short)0, 1, (short)0, 42.5f));
		assertEquals(42.5f, table.getValue(table.findTag("FLOW")), 0f);
		// Field 30 sets the priority, so 2f becomes priority 2.
		assertTrue(table.setValue((short)0, 0, (short)30, 2f));
		assertEquals(2, ((LegacyRecord)table.getHeader(0, 0).tag).priority);
		// Tag index 5 does not exist and field 7 is not accepted, so both calls return false.
		assertFalse(table.setValue((short)0, 5, (short)0, 1f));
		assertFalse(table.setValue((short)0, 1, (short)7, 1f));
	}
}
