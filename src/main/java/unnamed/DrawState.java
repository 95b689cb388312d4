package unnamed;

public class DrawState
{
    /**
     * indices starts null; size starts as a zero Size2.
     */
    public int[] indices;
	public Size2 size = new Size2();
	
	public DrawState(Config screenConfig) {}
}
