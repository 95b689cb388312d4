package unnamed;

/**
 * Filled by FloatRecord only when extraCount is nonzero. labelA to labelD are read only by
 * readFull and otherwise stay empty strings.
 */
public class FloatInfo {

    public short code;

    public float thresholdA;

    public float thresholdB;

    public float thresholdC;

    public float thresholdD;

    public short mode;

    public short gradeA;

    public short gradeB;

    public float ratio;

    public String labelA = "";

    public String labelB = "";

    public String labelC = "";

    public String labelD = "";

    public String labelE = "";

    public String labelF = "";

    public boolean flagOne;

    public short count;

    public boolean enabled;

    public boolean active;

    public FloatInfo(FloatRecord parent) {
    }
}
