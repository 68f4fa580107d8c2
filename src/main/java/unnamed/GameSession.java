/*
 * Shows a two-field trade form with the item above the price. Up and down move the focus between
 * the fields, and other keys are typed into the focused one. The middle soft key runs the trade
 * confirmation over both fields. The right one returns to the screen that opened the session and
 * clears GameCanvas.tradeSession.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/**
 * The trade screen: the item and the price.
 */
public final class GameSession extends BaseScreen {

    private final Offer[] offers = {new Offer(), new Offer()};
    private int focus;
    private BaseScreen previous;


    public GameSession() {
        for (int i = 0; i < offers.length; ++i) {
            offers[i].x = Config.margin;
            offers[i].y = 30 + i * 30;
            // Each field spans the screen less a margin on each side; a 240 px screen with margin
            // 8 gives 240 - 16 = 224 px.
            offers[i].width = GameCanvas.screenWidth - (Config.margin << 1);
        }
        offers[0].setFocus(true);
        this.middleKey = new MenuItem(Strings.tradeLabel, 14);
        this.rightKey = new MenuItem(Strings.closeLabel, 2);
    }

    public final void onEnter(BaseScreen prev) {
        this.previous = prev;
        this.activate();
    }

    /** Returns to the screen that opened the trade. */
    public static void endSession() {
        // Needs tradeSession to be set and entered through onEnter, since previous is only stored
        // there.
        GameCanvas.tradeSession.previous.activate();
    }

    public final void onKey(int k) {
        if (k == -1 || k == -2) {
            offers[focus].setFocus(false);
            focus = k == -1 ? 0 : 1;
            offers[focus].setFocus(true);
        }
        offers[focus].keyPressed(k);
        super.onKey(k);
    }

    public final void onAction(int id) {
        if (id == 14) {
            new TradeConfirmAction(this, offers).execute();
        } else if (id == 2) {
            endSession();
            GameCanvas.tradeSession = null;
        }
    }

    public final void drawScreen(Graphics g) {
        drawBackground(g);
        g.setColor(0xFFFFFF);
        GameCanvas.font.drawString(g, Strings.tradeLabel, GameCanvas.screenWidth >> 1, 8, 2);
        for (int i = 0; i < offers.length; ++i) {
            offers[i].draw(g);
        }
        super.drawScreen(g);
    }
}
