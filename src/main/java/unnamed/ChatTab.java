/*
 * Holds one chat tab's lines and its scroll state. addLine appends a line and recomputes the
 * target scroll, update moves the scroll toward the target each tick, and draw paints from the
 * first line scrolled into view. open jumps straight to the target.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameFont;

/**
 * A chat tab. It scrolls to the newest lines that fit; the newest is drawn in activeStyle.
 */
public final class ChatTab {

    public static int defaultStyle = 0xFFFFFF;
    public static int activeStyle = defaultStyle;
    private static final int lineHeight = GameFont.font.getHeight();
    public String title;
    public int id;
    public MenuItem rightKey;
    public MenuItem middleKey;
    public boolean showInput;
    public Vector lines = new Vector();
    public String draft = "";
    public boolean unread;
    public int offsetY;
    private int scroll;
    private int target;


    public ChatTab(String title, int id, MenuItem rightKey, MenuItem middleKey, boolean showInput) {
        this.title = title;
        this.id = id;
        this.rightKey = rightKey;
        this.middleKey = middleKey;
        this.showInput = showInput;
    }

    public final void addLine(String line) {
        lines.addElement(line);
        activeStyle = 0xFFFF80;
        refresh();
    }

    public final void refresh() {
        // The rows that fit are the HUD height less its title bar, the tab's top offset and 40 px;
        // at least one row is always kept.
        int rows = (HudManager.getInstance().height - HudManager.hudHeight - offsetY - 40) / lineHeight;
        // With 12 lines, 8 rows that fit and a 14 px line height, the target is (12 - 8) * 14 =
        // 56, so the first four lines scroll off.
        target = Math.max(0, lines.size() - Math.max(rows, 1)) * lineHeight;
    }

    public final void open() {
        scroll = target;
    }

    public final void update() {
        // Halves the remaining gap each tick, so a gap of 56 from 0 moves by 28, 14, 7, 3, 2 and
        // 1.
        scroll += (target - scroll) >> 1;
    }

    public final void draw(Graphics g) {
        for (int i = scroll / lineHeight; i < lines.size(); ++i) {
            g.setColor(i == lines.size() - 1 ? activeStyle : defaultStyle);
            GameCanvas.font.drawString(g, (String) lines.elementAt(i), 0,
                    offsetY + i * lineHeight - scroll, 0);
        }
    }
}
