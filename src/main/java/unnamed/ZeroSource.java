package unnamed;

public final class ZeroSource {

    /**
     * Returns the constant 0 on every call and holds no state.
     */
    public static final int zero() // returns zero
    {
        return 0; // zero
    }
}
