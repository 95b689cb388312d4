package unnamed;

public class DrawState
{
    /**
     * indices starts null; size starts as a zero ShortSize.
     */
    public int[] indices;
	public ShortSize size = new ShortSize();
	
	public DrawState(Config screenConfig) {}
}
