package unnamed;

import java.nio.charset.Charset;

/**
 * Text in the site's files is GBK.
 */
public class Codec
{
	public static final Charset GBK = Charset.forName("GBK");

	public static String decode(byte[] bytes)
	{
		return new String(bytes, GBK);
	}

	/** A fixed-size field: the text ends at its first NUL byte. */
	public static String decodeFixed(byte[] bytes)
	{
		int n = 0;
		while (n < bytes.length && bytes[n] != 0)
			n++;
		return new String(bytes, 0, n, GBK);
	}
}
