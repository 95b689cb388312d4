/*
 * Lays out and paints a row of seven bit-masked icon indicators followed by one wider summary
 * indicator. The constructor builds them on panelContext with resources from mainContext.
 * layoutBounds places their 20 by 20 layout cells along the top of a given box. paintIndicators
 * creates each icon sprite on its first call, positioned from mainContext.bounds, then paints all
 * seven and the summary. Sprite boxes are fixed once created, while the summary box and its draw
 * state are rebuilt on every paint.
 */
package unnamed;

import java.awt.Image;

public class IndicatorLayout {

    /**
     * Source of bounds, resources and draw states for painting; unlike panelContext it is final.
     */
    public final Settings mainContext;

    /**
     * Context the indicators and summary are constructed on; after the constructor it is only
     * stored.
     */
    public Settings panelContext;

    /**
     * indicator1 to indicator7 each carry one distinct mask bit, 1 through 0x40, and get their
     * sprite lazily in paintIndicators.
     */
    public unnamed.Indicator indicator1;

    public unnamed.Indicator indicator2;

    public unnamed.Indicator indicator3;

    public unnamed.Indicator indicator4;

    public unnamed.Indicator indicator5;

    public unnamed.Indicator indicator6;

    public unnamed.Indicator indicator7;

    /**
     * Drawn right of indicator7 and 60 px wide, with zOrder 11 so it sits above the icons at
     * zOrder 10.
     */
    public unnamed.SummaryIndicator summaryIndicator;

    /**
     * All seven indicators share kind 2, zOrder 10 and mainContext.resources. No sprite is
     * assigned here; paintIndicators creates one for each indicator whose sprite is still null.
     */
    public IndicatorLayout(Settings mainContext, Settings panelContext) {
        this.mainContext = mainContext;
        this.panelContext = panelContext;
        // indicator 1
        indicator1 = new Indicator(panelContext);
        indicator1.kind = 2;
        // Masks double per indicator, so the seven values 1 to 0x40 never overlap and fit in the
        // low seven bits.
        indicator1.mask = 1;
        indicator1.zOrder = 10;
        indicator1.resources = mainContext.resources;
        // indicator1 is the only one constructed invisible; the other six start visible.
        indicator1.visible = false;
        // indicator 2
        indicator2 = new Indicator(panelContext);
        indicator2.kind = 2;
        indicator2.mask = 2;
        indicator2.zOrder = 10;
        indicator2.visible = true;
        // this.mainContext was assigned from the parameter above, so this is the same resources
        // object the other six use.
        indicator2.resources = this.mainContext.resources;
        // indicator 3
        indicator3 = new Indicator(panelContext);
        indicator3.kind = 2;
        indicator3.mask = 4;
        indicator3.zOrder = 10;
        indicator3.visible = true;
        indicator3.resources = mainContext.resources;
        // indicator 4
        indicator4 = new Indicator(panelContext);
        indicator4.kind = 2;
        indicator4.mask = 8;
        indicator4.zOrder = 10;
        indicator4.visible = true;
        indicator4.resources = mainContext.resources;
        // indicator 5
        indicator5 = new Indicator(panelContext);
        indicator5.kind = 2;
        // 0x10 is 16, the fifth bit of the doubling sequence.
        indicator5.mask = 0x10;
        indicator5.zOrder = 10;
        indicator5.visible = true;
        indicator5.resources = mainContext.resources;
        // indicator 6
        indicator6 = new Indicator(panelContext);
        indicator6.kind = 2;
        indicator6.mask = 0x20;
        indicator6.zOrder = 10;
        indicator6.visible = true;
        indicator6.resources = mainContext.resources;
        // indicator 7
        indicator7 = new Indicator(panelContext);
        indicator7.kind = 2;
        indicator7.mask = 0x40;
        indicator7.zOrder = 10;
        indicator7.visible = true;
        indicator7.resources = mainContext.resources;
        // summary indicator
        summaryIndicator = new SummaryIndicator(this.panelContext);
        summaryIndicator.zOrder = 11;
    }

    /**
     * Each call paints all eight items. Resource lookups happen only for indicators whose sprite
     * is null, so the first call builds the sprites and later calls just repaint.
     */
    public void paintIndicators(PaintContext paintContext) {
        if (indicator1.sprite == null) {
            indicator1.sprite = new ImageSprite();
            Box dstBox = new Box();
            // The icon box is 16 wide and 15 tall, inset 3 px from mainContext.bounds; with
            // left=100 and top=50, indicator1 covers x 103 to 119 and y 53 to 68.
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            dstBox.left = mainContext.bounds.left + 3;
            dstBox.right = dstBox.left + 16;
            indicator1.sprite.setBounds(dstBox);
            // The resource comes back untyped; ids 0x37 to 0x3d are taken in order for indicator1
            // to indicator7, and the cast throws ClassCastException if an entry is not an Image.
            indicator1.sprite.image = (Image) (mainContext.resources
                    .resource(0x37));
            // The source region is the whole image.
            indicator1.sprite.sourceBounds = new Box(0, 0,
                    indicator1.sprite.image.getWidth(null),
                    indicator1.sprite.image.getHeight(null));
            // The indicator and its sprite are given the same newly created draw state object.
            ScreenState ds = mainContext.createDrawState();
            indicator1.setDrawState(ds);
            indicator1.sprite.setDrawState(ds);
        }
        if (indicator2.sprite == null) {
            indicator2.sprite = new ImageSprite();
            Box dstBox = new Box();
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            // Each next icon starts 20 px further right (3, 23, 43 up to 123), leaving a 4 px gap
            // after each 16 px icon.
            dstBox.left = mainContext.bounds.left + 23;
            dstBox.right = dstBox.left + 16;
            indicator2.sprite.setBounds(dstBox);
            indicator2.sprite.image = (Image) (mainContext.resources
                    .resource(0x38));
            indicator2.sprite.sourceBounds = new Box(0, 0,
                    indicator2.sprite.image.getWidth(null),
                    indicator2.sprite.image.getHeight(null));
            ScreenState ds = mainContext.createDrawState();
            indicator2.setDrawState(ds);
            indicator2.sprite.setDrawState(ds);
        }
        if (indicator3.sprite == null) {
            indicator3.sprite = new ImageSprite();
            Box dstBox = new Box();
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            dstBox.left = mainContext.bounds.left + 43;
            dstBox.right = dstBox.left + 16;
            indicator3.sprite.setBounds(dstBox);
            indicator3.sprite.image = (Image) (mainContext.resources
                    .resource(0x39));
            indicator3.sprite.sourceBounds = new Box(0, 0,
                    indicator3.sprite.image.getWidth(null),
                    indicator3.sprite.image.getHeight(null));
            ScreenState ds = mainContext.createDrawState();
            indicator3.setDrawState(ds);
            indicator3.sprite.setDrawState(ds);
        }
        if (indicator4.sprite == null) {
            indicator4.sprite = new ImageSprite();
            Box dstBox = new Box();
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            dstBox.left = mainContext.bounds.left + 63;
            dstBox.right = dstBox.left + 16;
            indicator4.sprite.setBounds(dstBox);
            indicator4.sprite.image = (Image) (mainContext.resources
                    .resource(0x3a));
            indicator4.sprite.sourceBounds = new Box(0, 0,
                    indicator4.sprite.image.getWidth(null),
                    indicator4.sprite.image.getHeight(null));
            ScreenState ds = mainContext.createDrawState();
            indicator4.setDrawState(ds);
            indicator4.sprite.setDrawState(ds);
        }
        if (indicator5.sprite == null) {
            indicator5.sprite = new ImageSprite();
            Box dstBox = new Box();
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            dstBox.left = mainContext.bounds.left + 83;
            dstBox.right = dstBox.left + 16;
            indicator5.sprite.setBounds(dstBox);
            indicator5.sprite.image = (Image) (mainContext.resources
                    .resource(0x3b));
            indicator5.sprite.sourceBounds = new Box(0, 0,
                    indicator5.sprite.image.getWidth(null),
                    indicator5.sprite.image.getHeight(null));
            ScreenState ds = mainContext.createDrawState();
            indicator5.setDrawState(ds);
            indicator5.sprite.setDrawState(ds);
        }
        if (indicator6.sprite == null) {
            indicator6.sprite = new ImageSprite();
            Box dstBox = new Box();
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            dstBox.left = mainContext.bounds.left + 103;
            dstBox.right = dstBox.left + 16;
            indicator6.sprite.setBounds(dstBox);
            indicator6.sprite.image = (Image) (mainContext.resources
                    .resource(0x3c));
            indicator6.sprite.sourceBounds = new Box(0, 0,
                    indicator6.sprite.image.getWidth(null),
                    indicator6.sprite.image.getHeight(null));
            ScreenState ds = mainContext.createDrawState();
            indicator6.setDrawState(ds);
            indicator6.sprite.setDrawState(ds);
        }
        if (indicator7.sprite == null) {
            indicator7.sprite = new ImageSprite();
            Box dstBox = new Box();
            dstBox.top = mainContext.bounds.top + 3;
            dstBox.bottom = dstBox.top + 15;
            // indicator7 ends at left + 139, two pixels before the summary box that starts at left
            // + 141.
            dstBox.left = mainContext.bounds.left + 123;
            dstBox.right = dstBox.left + 16;
            indicator7.sprite.setBounds(dstBox);
            indicator7.sprite.image = (Image) (mainContext.resources
                    .resource(0x3d));
            indicator7.sprite.sourceBounds = new Box(0, 0,
                    indicator7.sprite.image.getWidth(null),
                    indicator7.sprite.image.getHeight(null));
            ScreenState ds = mainContext.createDrawState();
            indicator7.setDrawState(ds);
            indicator7.sprite.setDrawState(ds);
        }
        // Painted in index order once every sprite exists, with the same true argument for all
        // seven and the summary.
        indicator1.paint(paintContext, true);
        indicator2.paint(paintContext, true);
        indicator3.paint(paintContext, true);
        indicator4.paint(paintContext, true);
        indicator5.paint(paintContext, true);
        indicator6.paint(paintContext, true);
        indicator7.paint(paintContext, true);
        // summary indicator
        Box summaryBox = new Box();
        summaryBox.top = (mainContext.bounds.top + 1);
        summaryBox.bottom = summaryBox.top + 20;
        summaryBox.left = mainContext.bounds.left + 141;
        summaryBox.right = summaryBox.left + 60;
        summaryIndicator.setBounds(summaryBox);
        // Unlike the icons, the summary gets a fresh draw state on each call.
        ScreenState ds = mainContext.createDrawState();
        summaryIndicator.setDrawState(ds);
        summaryIndicator.paint(paintContext, true);
    }

    /**
     * Uses the given box rather than mainContext.bounds: icon cells 20 by 20 at top + 1 and left +
     * 1, 21, 41 up to 121, then the 60-wide summary at left + 141. The row therefore spans left +
     * 1 to left + 201 with no gaps.
     */
    public void layoutBounds(Box bounds) {
        // When the given box equals mainContext.bounds, each 16 by 15 sprite sits 2 px in from the
        // top-left of its 20 by 20 cell here (top + 3 versus top + 1).
        indicator1.bounds.top = (bounds.top + 1);
        indicator1.bounds.bottom = indicator1.bounds.top + 20;
        indicator1.bounds.left = bounds.left + 1;
        indicator1.bounds.right = indicator1.bounds.left + 20;
        // layoutBounds becomes the same Box object as bounds, not a copy, so a later edit to
        // either shows in both.
        indicator1.layoutBounds = indicator1.bounds;
        indicator2.bounds.top = (bounds.top + 1);
        indicator2.bounds.bottom = indicator2.bounds.top + 20;
        indicator2.bounds.left = bounds.left + 21;
        indicator2.bounds.right = indicator2.bounds.left + 20;
        indicator2.layoutBounds = indicator2.bounds;
        indicator3.bounds.top = (bounds.top + 1);
        indicator3.bounds.bottom = indicator3.bounds.top + 20;
        indicator3.bounds.left = bounds.left + 41;
        indicator3.bounds.right = indicator3.bounds.left + 20;
        indicator3.layoutBounds = indicator3.bounds;
        indicator4.bounds.top = (bounds.top + 1);
        indicator4.bounds.bottom = indicator4.bounds.top + 20;
        indicator4.bounds.left = bounds.left + 61;
        indicator4.bounds.right = indicator4.bounds.left + 20;
        indicator4.layoutBounds = indicator4.bounds;
        indicator5.bounds.top = (bounds.top + 1);
        indicator5.bounds.bottom = indicator5.bounds.top + 20;
        indicator5.bounds.left = bounds.left + 81;
        indicator5.bounds.right = indicator5.bounds.left + 20;
        indicator5.layoutBounds = indicator5.bounds;
        indicator6.bounds.top = (bounds.top + 1);
        indicator6.bounds.bottom = indicator6.bounds.top + 20;
        indicator6.bounds.left = bounds.left + 101;
        indicator6.bounds.right = indicator6.bounds.left + 20;
        indicator6.layoutBounds = indicator6.bounds;
        indicator7.bounds.top = (bounds.top + 1);
        indicator7.bounds.bottom = indicator7.bounds.top + 20;
        indicator7.bounds.left = bounds.left + 121;
        indicator7.bounds.right = indicator7.bounds.left + 20;
        indicator7.layoutBounds = indicator7.bounds;
        summaryIndicator.bounds.top = (bounds.top + 1);
        summaryIndicator.bounds.bottom = summaryIndicator.bounds.top + 20;
        // Matches the summary box paintIndicators computes, so the two agree when given the same
        // bounds.
        summaryIndicator.bounds.left = bounds.left + 141;
        summaryIndicator.bounds.right = summaryIndicator.bounds.left + 60;
        summaryIndicator.layoutBounds = summaryIndicator.bounds;
    }
}
