/*
 * Collects little-endian numbers in memory; putInt writes its low short first, then its high
 * short.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Writes little-endian numbers, the counterpart of DataReader.
 */
public class DataWriter
{
	public final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public void putShort(short value)
	{
		// write keeps only the low eight bits, so 0x1234 gives 0x34 then 0x12.
		out.write(value);
		out.write(value >> 8);
	}

	public void putInt(int value)
	{
		putShort((short)value);
		putShort((short)(value >> 16));
	}

	public void putBytes(byte[] bytes, int length)
	{
		out.write(bytes, 0, length);
	}

	public byte[] toByteArray()
	{
		return out.toByteArray();
	}
}
