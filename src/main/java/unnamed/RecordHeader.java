package unnamed;

import java.util.ArrayList;

//-------------------------------------------------------------
//
//  历史数据文件头信息记录
//
//-------------------------------------------------------------
public class RecordHeader
{
    public int versionMajor; //主版本号
    public int versionMinor; //次版本号
    public String title;
    public String subtitle;
    public int width;
    public int height;
    public int depth;
    public int entryCount;//存储了的历史记录的数量
    public ShortPoint origin; //保持区域的开始点
    public ShortPoint extent; //保持区域的大小
    public ArchiveEntry[] entries;
    public long timestamp;   //1970.1.1至今的毫秒数

    /**
     * Strings are written as their byte count, then the bytes in the platform default charset, so
     * the count is in bytes rather than characters. Returns false if any write throws.
     */
    public boolean writeTo(DataWriter out)
    {
        boolean result = true;

        try
        {
            byte[] bytes;

            out.putInt(versionMajor);
            out.putInt(versionMinor);

            bytes = title.getBytes();
            out.putInt(bytes.length);
            out.putBytes(bytes, bytes.length);
            bytes = subtitle.getBytes();
            out.putInt(bytes.length);
            out.putBytes(bytes, bytes.length);
            out.putInt(width);
            out.putInt(height);
            out.putInt(depth);
            // Origin and extent are cut to 16 bits each.
            out.putShort(origin.x);
            out.putShort(origin.y);
            out.putShort(extent.x);
            out.putShort(extent.y);
        }
        catch(Exception exc)
        {
            result = false;
        }

        return result;
    }

    /**
     * Returns false when parsing stops early. Fields read before a failure keep their new values,
     * and entries keeps its old array.
     */
    public boolean readFrom(DataReader in)
    {
        boolean result = true;

        try
        {
            versionMajor = in.readInt();
            origin = new ShortPoint();
            extent = new ShortPoint();
            origin.x = in.readShort();
            origin.y = in.readShort();
            extent.x = in.readShort();
            extent.y = in.readShort();
            width = in.readInt();
            height = in.readInt();
            entryCount = in.readInt();
            // 100ns ticks since 1601 converted to milliseconds since 1970
            timestamp = in.readLong();
            timestamp /= 10000;
            timestamp -= (116444736L * 100000L);
            // Example: 116444736000000000 ticks / 10000 = 11644473600000 ms, minus the same
            // constant, gives 0.
            // A negative count throws into the catch below, so entries is left unchanged.
            if (entryCount < 0)
                throw new IllegalArgumentException();

            ArrayList list = new ArrayList();

            for(int n = 0; n < entryCount; n++)
            {
                ArchiveEntry entry = new ArchiveEntry();
                // position is the reader offset of this entry's size int, taken before it is read.
                entry.position = in.getOffset();
                entry.size = in.readInt();
                list.add(entry);
            }

            this.entries = (ArchiveEntry[])list.toArray(new ArchiveEntry[list.size()]);
        }
        catch(Exception exc)
        {
            result = false;
        }

        return result;
    }
}
