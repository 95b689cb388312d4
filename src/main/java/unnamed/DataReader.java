package unnamed;

import java.awt.Color;
import java.awt.Point;
import java.io.EOFException;
import java.io.File;
import java.nio.file.Files;

/**
 * Reads the site's files, which a Windows program writes: numbers are little-endian and colours
 * are COLORREF ints (0x00BBGGRR).
 */
public class DataReader
{
	public final byte[] data;
	public int position;

	public DataReader(byte[] data)
	{
		this.data = data;
	}

	public DataReader(File file) throws Exception
	{
		this(Files.readAllBytes(file.toPath()));
	}

	/** Called before a record is read; the reader keeps no state for it. */
	public void beginRead()
	{
	}

	public int getOffset()
	{
		return position;
	}

	public byte readByte() throws EOFException
	{
		if (position >= data.length)
			throw new EOFException();
		return data[position++];
	}

	public short readShort() throws EOFException
	{
		return (short)((readByte() & 0xFF) | (readByte() << 8));
	}

	public int readInt() throws EOFException
	{
		return (readShort() & 0xFFFF) | (readShort() << 16);
	}

	public long readLong() throws EOFException
	{
		return (readInt() & 0xFFFFFFFFL) | ((long)readInt() << 32);
	}

	public float readFloat() throws EOFException
	{
		return Float.intBitsToFloat(readInt());
	}

	public void readFully(byte[] b) throws EOFException
	{
		if (position + b.length > data.length)
			throw new EOFException();
		System.arraycopy(data, position, b, 0, b.length);
		position += b.length;
	}

	public Color readColor() throws EOFException
	{
		return Palette.swapRedBlue(new Color(readInt() & 0xFFFFFF));
	}

	/** A point is two ints, x then y. */
	public Point readPoint() throws EOFException
	{
		int x = readInt();
		return new Point(x, readInt());
	}
}
