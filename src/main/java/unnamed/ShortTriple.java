package unnamed;

public class ShortTriple {

    public short first;

    public short second;

    public short third;

    /**
     * Three shorts, all zero after construction; the Settings argument is ignored.
     */
    public ShortTriple(Settings settingsHolder) {
    }
}
