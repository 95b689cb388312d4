package unnamed;

import java.util.ArrayList;

/**
 * The site's tag table: the tags of this station (slot 0) and of the remote stations, read from
 * the tag file. A tag's id is its place in its station's list.
 */
public class TagTable
{
	public final ArrayList<String> stations = new ArrayList<>();
	public final ArrayList<ArrayList<ProfileHeader>> tags = new ArrayList<>();

	/**
	 * Layout: a short count of stations; for each, its name (a short byte count, then GBK text)
	 * and a short count of tags; each tag is a ProfileHeader followed by the record its type
	 * names.
	 */
	public void read(DataReader dr) throws Exception
	{
		Record reader = new Record();
		for (int s = dr.readShort(); s > 0; s--) {
			stations.add(reader.readString(dr));
			ArrayList<ProfileHeader> list = new ArrayList<>();
			for (int n = dr.readShort(); n > 0; n--) {
				ProfileHeader header = readTag(dr);
				header.index = list.size();
				list.add(header);
			}
			tags.add(list);
		}
	}

	/**
	 * Types 1 and 8 are digital, 2 and 16 analog, 256 and 512 extended tags; 4, 32 and 64 are the
	 * simple, text and status records. From header version 2 on, tags carry their full alarm
	 * texts.
	 */
	public static ProfileHeader readTag(DataReader dr) throws Exception
	{
		ProfileHeader header = new ProfileHeader();
		header.readHeader(dr);
		boolean full = header.version >= 2;
		Record record;
		switch (header.type) {
			case 1: case 8: record = new LegacyRecord(); break;
			case 2: case 16: record = new FloatRecord(); break;
			case 256: case 512: record = new DetailedRecord(); break;
			case 4: record = new SimpleRecord(); break;
			case 32: record = new ExtendedRecord(); break;
			case 64: record = new StatusRecord(); break;
			default: throw new IllegalArgumentException("tag type " + header.type);
		}
		record.subtype = header.type;
		record.title = header.name;
		record.extraCount = header.count;
		if (record instanceof LegacyRecord) {
			if (full) ((LegacyRecord)record).readFull(dr); else ((LegacyRecord)record).readBasic(dr);
		} else if (record instanceof FloatRecord) {
			if (full) ((FloatRecord)record).readFull(dr); else ((FloatRecord)record).readBasic(dr);
		} else if (record instanceof DetailedRecord) {
			if (full) ((DetailedRecord)record).readFull(dr); else ((DetailedRecord)record).readBasic(dr);
		} else if (record instanceof SimpleRecord) {
			((SimpleRecord)record).readBasic(dr);
		} else if (record instanceof ExtendedRecord) {
			((ExtendedRecord)record).readExtended(dr);
		} else {
			((StatusRecord)record).readBasic(dr);
		}
		header.tag = record;
		return header;
	}

	/** The slot of a station by name, or -1. */
	public short findSlot(String name)
	{
		return (short)stations.indexOf(name);
	}

	public ProfileHeader getHeader(int slot, int id)
	{
		if (slot < 0 || slot >= tags.size() || id < 0 || id >= tags.get(slot).size())
			return null;
		return tags.get(slot).get(id);
	}

	public ProfileHeader getRecord(short station, int id)
	{
		return getHeader(station, id);
	}

	/** The tag of this station whose name is given, or null. */
	public ProfileHeader findTag(String name)
	{
		for (ProfileHeader header : tags.isEmpty() ? new ArrayList<ProfileHeader>() : tags.get(0))
			if (header.name.equals(name))
				return header;
		return null;
	}

	/** A name made of a tag id stands for the name of this station's tag with that id. */
	public String resolveName(String name)
	{
		try {
			ProfileHeader header = getHeader(0, Integer.parseInt(name.trim()));
			return header == null ? name : header.name;
		} catch (NumberFormatException e) {
			return name;
		}
	}

	/**
	 * Field 0 is the tag's value, field 30 its priority. Returns false when the tag is unknown.
	 */
	public boolean setValue(short station, int id, short field, float value)
	{
		ProfileHeader header = getHeader(station, id);
		if (header == null)
			return false;
		Record r = header.tag;
		if (field == 30) {
			if (r instanceof LegacyRecord) ((LegacyRecord)r).priority = (short)value;
			else if (r instanceof FloatRecord) ((FloatRecord)r).priority = (short)value;
			else if (r instanceof DetailedRecord) ((DetailedRecord)r).priority = (short)value;
			else if (r instanceof SimpleRecord) ((SimpleRecord)r).priority = (short)value;
			else return false;
		} else if (field == 0) {
			if (r instanceof LegacyRecord) ((LegacyRecord)r).value = (short)value;
			else if (r instanceof FloatRecord) ((FloatRecord)r).value = value;
			else if (r instanceof DetailedRecord) {
				DetailedRecord d = (DetailedRecord)r;
				d.value = d.rawValue = (int)value;
				d.floatValue = value;
			}
			else if (r instanceof SimpleRecord) ((SimpleRecord)r).value = (short)value;
			else return false;
		} else
			return false;
		return true;
	}

	/** The current value of a tag (field 0), or null when it has none. */
	public Float getValue(ProfileHeader header)
	{
		Record r = header.tag;
		if (r instanceof LegacyRecord) return (float)((LegacyRecord)r).value;
		if (r instanceof FloatRecord) return ((FloatRecord)r).value;
		if (r instanceof DetailedRecord) return ((DetailedRecord)r).floatValue;
		if (r instanceof SimpleRecord) return (float)((SimpleRecord)r).value;
		return null;
	}
}
