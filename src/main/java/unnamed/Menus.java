/*
 * Keeps the open command menu, a list of MenuItems drawn in the left half of the screen just above
 * the soft-key bar. While the menu is open it takes every key. Up and down move the selection, -7
 * closes the menu, and -5 closes it and passes the chosen id to the current screen's onCommand.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameFont;

/**
 * The command menu, drawn over the screen.
 */
public final class Menus {

    public static BaseScreen mainScreen;
    private Vector items;
    private int selected;


    public final void open(Vector items, int selected) {
        this.items = items;
        this.selected = selected;
    }

    /** Takes the key when the menu is open. */
    public final boolean onKey(int k) {
        if (items == null) {
            return false;
        }
        if (k == -1 && selected > 0) {
            selected--;
        } else if (k == -2 && selected < items.size() - 1) {
            selected++;
        } else if (k == -7) {
            items = null;
        } else if (k == -5) {
            int id = ((MenuItem) items.elementAt(selected)).id;
            // The menu closes before onCommand runs, so a command that opens another menu keeps it
            // open.
            items = null;
            GameCanvas.currentScreen.onCommand(id);
        }
        return true;
    }

    public final void draw(Graphics g) {
        if (items == null) {
            return;
        }
        int h = GameFont.font.getHeight() + 4;
        // Items are stacked upward, so the last one sits directly on the soft-key bar.
        int y = GameCanvas.screenHeight - GameCanvas.bottomBarHeight - items.size() * h;
        for (int i = 0; i < items.size(); ++i) {
            g.setColor(i == selected ? 0x4060C0 : 0x202020);
            g.fillRect(0, y + i * h, GameCanvas.screenWidth >> 1, h);
            g.setColor(0xFFFFFF);
            GameCanvas.font.drawString(g, ((MenuItem) items.elementAt(i)).label, 4, y + i * h + 2, 0);
        }
    }
}
