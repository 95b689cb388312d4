package unnamed;

import java.io.File;

/**
 * The site's alarm groups, read from groups.dat in the site folder. Layout: a short count, then
 * per group a short id, a short parent id (-1 for the root, id 0) and its name (a short byte
 * count, then GBK text). names and parents are indexed by group id.
 */
public class GroupTable {
    public static final String FILE_NAME = "groups.dat";

    public String[] names;
    public short[] parents;

    public void read(DataReader dr) throws Exception {
        Record strings = new Record();
        int count = dr.readShort();
        short[] ids = new short[count];
        short[] parentIds = new short[count];
        String[] texts = new String[count];
        int size = 1;
        for (int i = 0; i < count; i++) {
            ids[i] = dr.readShort();
            parentIds[i] = dr.readShort();
            texts[i] = strings.readString(dr);
            size = Math.max(size, ids[i] + 1);
        }
        names = new String[size];
        parents = new short[size];
        for (int i = 0; i < size; i++)
            parents[i] = -1;
        for (int i = 0; i < count; i++) {
            names[ids[i]] = texts[i];
            parents[ids[i]] = parentIds[i];
        }
    }

    /**
     * The group table of a site folder. Without a group file the table holds only the root group,
     * named rootName.
     */
    public static GroupTable load(String siteFolder, String rootName) throws Exception {
        GroupTable table = new GroupTable();
        File file = new File(siteFolder, FILE_NAME);
        if (siteFolder != null && file.isFile()) {
            table.read(new DataReader(file));
        } else {
            table.names = new String[] {rootName};
            table.parents = new short[] {-1};
        }
        return table;
    }
}
