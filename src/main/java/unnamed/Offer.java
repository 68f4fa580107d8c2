/*
 * A text field drawn as a black box, with a yellow border when focused and a grey one otherwise.
 * keyPressed appends any code from space upward while the text is under the limit, 40 by default,
 * and key 0 removes the last character. It does not check focus, and negative codes such as arrows
 * and soft keys add nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameFont;

/**
 * A one-line text field. Typed characters go in up to the limit; backspace, which MicroEmulator
 * sends as key 0, deletes the last one.
 */
public final class Offer {

    public int x;
    public int y;
    public int width;
    public int height = GameFont.font.getHeight() + 4;
    private String text = "";
    private boolean focus;
    private int limit = 40;


    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setFocus(boolean focus) {
        this.focus = focus;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final MenuItem copyCommand() {
        // Only builds a Copy item with id 1; it does not touch the clipboard.
        return new MenuItem(Strings.copyLabel, 1);
    }

    public final void draw(Graphics g) {
        g.setColor(0);
        g.fillRect(x, y, width, height);
        g.setColor(focus ? 0xFFFF00 : 0xA0A0A0);
        g.drawRect(x, y, width, height);
        g.setColor(0xFFFFFF);
        GameCanvas.font.drawString(g, text, x + 2, y + 2, 0);
    }

    public final void keyPressed(int key) {
        if (key == 0 && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        } else if (key >= ' ' && text.length() < limit) {
            text += (char) key;
        }
    }

    public final void deactivate() {
        focus = false;
    }
}
