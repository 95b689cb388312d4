package unnamed;

/**
 * An entry of the grid's number-format table: how numeric cell text is shown.
 */
public class NumberFormatSpec {
    /** 0 general (the number as it is), 1 fixed with decimalDigits digits after the point. */
    public int numberStyle = 0;
    public int decimalDigits = 2;
    /** Groups the integer part in threes with commas. */
    public boolean thousandsSeparator = false;

    /** Three shorts: number style, decimal digits, thousands separator (0 or 1). */
    public void read(DataReader reader) throws Exception {
        numberStyle = reader.readShort();
        decimalDigits = reader.readShort();
        thousandsSeparator = reader.readShort() != 0;
    }
}
