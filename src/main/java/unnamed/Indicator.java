package unnamed;

/**
 * One toolbar icon of the alarm window: its sprite is drawn while the indicator is visible. mask
 * is the indicator's own bit, kind and zOrder its class and stacking order.
 */
public class Indicator {
    public final Settings owner;
    public int kind;
    public int mask;
    public int zOrder;
    public ResourceTable resources;
    public boolean visible = true;
    public ImageSprite sprite;
    public Box bounds = new Box();
    public Box layoutBounds;
    public ScreenState state;

    public Indicator(Settings owner) {
        this.owner = owner;
    }

    public void setDrawState(ScreenState state) {
        this.state = state;
    }

    /**
     * With visibleOnly set, a hidden indicator draws nothing; otherwise its sprite is drawn
     * whatever visible says.
     */
    public void paint(PaintContext paintContext, boolean visibleOnly) {
        if (sprite == null || (visibleOnly && !visible))
            return;
        sprite.paint(paintContext);
    }
}
