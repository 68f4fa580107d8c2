package main;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text: align 0 puts x at the left, 1 at the right, 2 centres on x.
 */
public final class GameFont {

    public static final Font font = Font.getDefaultFont();


    /**
     * y is always the top of the text. Any align other than 1 or 2 acts as 0.
     */
    public final void drawString(Graphics g, String text, int x, int y, int align) {
        g.setFont(font);
        g.drawString(text, x, y, Graphics.TOP
                | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
    }
}
