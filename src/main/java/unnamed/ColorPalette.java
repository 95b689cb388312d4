/*
 * Holds thirteen java.awt.Color fields. The constructor ignores its Settings argument and assigns
 * none of them, so each reads as null until some code sets it.
 */
package unnamed;

import java.awt.Color;

public class ColorPalette {

    public Color paletteColor1;

    public Color paletteColor2;

    public Color paletteColor3;

    public Color paletteColor4;

    public Color paletteColor5;

    public Color paletteColor6;

    public Color paletteColor7;

    public Color paletteColor8;

    public Color paletteColor9;

    public Color paletteColor10;

    public Color paletteColor11;

    public Color paletteColor12;

    public Color paletteColor13;

    public ColorPalette(Settings mainContext) {
    }
}
