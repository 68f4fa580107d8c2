/*
 * Draws the chat frame centred on the screen, with a title bar, two arrows and one small marker
 * per tab, and maps pointer presses on the arrows to -1 or 1. setup sets the size and the tab
 * count, setTabTitle sets the shown tab, and setMark sets per-tab marks, growing the array as
 * needed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameFont;

/**
 * The chat's frame: a title bar with an arrow at each end and a marker a tab, red for mark 4
 * (unread). The shown tab's mark is cleared.
 */
public final class HudManager {

    public static int hudHeight = GameFont.font.getHeight() + 4;
    private static final HudManager instance = new HudManager();
    public int activeIndex;
    public int contentTop;
    public int height;
    public int sidePadding = 8;
    private int width;
    private int count;
    private String title;
    private int[] marks = new int[0];


    public static HudManager getInstance() {
        return instance;
    }

    public final void setup(String title, int width, int height, int count) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.count = count;
    }

    public final void setTabTitle(String title, int index) {
        this.title = title;
        this.activeIndex = index;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMark(int mark, int index) {
        if (index >= marks.length) {
            // Grows the array to exactly index + 1 and keeps the old marks; new slots start at 0.
            int[] grown = new int[index + 1];
            System.arraycopy(marks, 0, grown, 0, marks.length);
            marks = grown;
        }
        marks[index] = mark;
    }

    public final void drawHud(Graphics g) {
        int left = (GameCanvas.screenWidth - width) >> 1;
        g.setColor(0x8090B0);
        g.drawRect(left, contentTop, width, height);
        g.fillRect(left, contentTop, width, hudHeight);
        g.setColor(0);
        GameCanvas.font.drawString(g, "<", left + 2, contentTop, 0);
        GameCanvas.font.drawString(g, ">", left + width - 2, contentTop, 1);
        GameCanvas.font.drawString(g, title, left + (width >> 1), contentTop, 2);
        // Clearing the shown tab's mark here means that showing a tab is enough to drop its unread
        // colour.
        setMark(0, activeIndex);
        for (int i = 0; i < count; ++i) {
            g.setColor(i == activeIndex ? 0xFFFFFF
                    : i < marks.length && marks[i] == 4 ? 0xFF4000 : 0x404860);
            // Markers are 4 px wide on a 6 px pitch, centred under the title; with 3 tabs and
            // width 200, the first starts at left + 100 - 9 = left + 91.
            g.fillRect(left + (width >> 1) - count * 3 + i * 6, contentTop + hudHeight - 3, 4, 2);
        }
    }

    /** -1 or 1 when the pointer press hit the left or the right arrow, else 0. */
    public final int pollAction() {
        int x = GameCanvas.pointerX - ((GameCanvas.screenWidth - width) >> 1);
        if (GameCanvas.pointerY < contentTop || GameCanvas.pointerY >= contentTop + hudHeight) {
            return 0;
        }
        // Each arrow's hit area is hudHeight px wide at its end; with width 200 and hudHeight 18,
        // x from 0 to 17 gives -1 and x from 183 to 200 gives 1.
        return x >= 0 && x < hudHeight ? -1 : x <= width && x > width - hudHeight ? 1 : 0;
    }
}
