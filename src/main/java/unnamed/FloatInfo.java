package unnamed;

/**
 * Filled by FloatRecord only when extraCount is nonzero. lowLowText to highHighText are read only by
 * readFull and otherwise stay empty strings.
 */
public class FloatInfo {

    public short code;

    public float lowLowLimit;

    public float lowLimit;

    public float highLimit;

    public float highHighLimit;

    public short mode;

    public short majorDeviation;

    public short minorDeviation;

    public float changeRate;

    public String lowLowText = "";

    public String lowText = "";

    public String highText = "";

    public String highHighText = "";

    public String extension1 = "";

    public String extension2 = "";

    public boolean flagOne;

    public short count;

    public boolean enabled;

    public boolean active;

    public FloatInfo(FloatRecord parent) {
    }
}
