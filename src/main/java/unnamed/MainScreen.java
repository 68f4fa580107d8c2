/*
 * Lists every loaded level's name and highlights the selected one. Up and down move the selection
 * within bounds, and the middle key selects the level. The left soft key opens the options and the
 * right one opens the chat. Menu command 14 starts a new trade session entered from this screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameFont;

public final class MainScreen extends BaseScreen {

    public MainScreen() {
        this.leftKey = new MenuItem(Strings.optionsLabel, 15);
        this.rightKey = new MenuItem(Strings.chatTitle, 3);
    }

    public final void onKey(int k) {
        ItemList list = ItemList.getInstance();
        if (k == -1 && list.selectedIndex > 0) {
            list.selectedIndex--;
        } else if (k == -2 && list.selectedIndex < ItemList.items.size() - 1) {
            list.selectedIndex++;
        } else if (k == -5) {
            new SelectLevelAction(this).execute();
        }
        super.onKey(k);
    }

    public final void onAction(int id) {
        if (id == 15) {
            new OptionsAction(this).execute();
        }
        super.onAction(id);
    }

    public final void onCommand(int id) {
        if (id == 14) {
            GameCanvas.tradeSession = new GameSession();
            ScreenManager.getInstance().show(GameCanvas.tradeSession);
        }
    }

    public final void drawBackground(Graphics g) {
        super.drawBackground(g);
        int h = GameFont.font.getHeight() + 4;
        for (int i = 0; i < ItemList.items.size(); ++i) {
            // Each row is the font height plus 4 px, starting at the top margin; with a 14 px font
            // and margin 8, level 2 starts at y = 8 + 2 * 18 = 44.
            int y = Config.margin + i * h;
            if (i == ItemList.getInstance().selectedIndex) {
                g.setColor(0x4060C0);
                g.fillRect(0, y, GameCanvas.screenWidth, h);
            }
            g.setColor(0xFFFFFF);
            GameCanvas.font.drawString(g, ((Level) ItemList.items.elementAt(i)).name,
                    GameCanvas.screenWidth >> 1, y + 2, 2);
        }
    }

    public final void drawScreen(Graphics g) {
        drawBackground(g);
        super.drawScreen(g);
    }
}
