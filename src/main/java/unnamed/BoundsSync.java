/*
 * Derives mainContext's footer strip from its bounds: full width, bottom edges aligned,
 * FOOTER_HEIGHT tall. panelContext is not stored; syncBounds copies values, so it needs calling
 * again after bounds change.
 */
package unnamed;

public class BoundsSync {

    public final Settings mainContext;

    public BoundsSync(Settings mainContext, Settings panelContext) {
        this.mainContext = mainContext;
    }

    public void syncBounds() {
        mainContext.footerBounds.bottom = mainContext.bounds.bottom;
        mainContext.footerBounds.top = mainContext.bounds.bottom - Settings.FOOTER_HEIGHT;
        mainContext.footerBounds.left = mainContext.bounds.left;
        mainContext.footerBounds.right = mainContext.bounds.right;
    }
}
