package unnamed;

/**
 * A layer a CanvasPanel may carry over its model; no screen sets one.
 */
public interface Overlay
{
}
