/*
 * Base of the screens. Activating a screen makes it the canvas's current screen, and its three
 * soft keys are drawn in the bottom bar and mapped from the device's soft keys to onAction ids.
 * Subclasses override the drawing, key and action hooks and call these versions as well.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public abstract class BaseScreen implements Item, ScreenContext {

    public static int listIndex;
    public MenuItem leftKey;
    public MenuItem middleKey;
    public MenuItem rightKey;


    public void activate() {
        GameCanvas.currentScreen = this;
        this.updateSoftKeys();
    }

    public void onEnter(BaseScreen prev) {
        this.activate();
    }

    public void drawBackground(Graphics g) {
        g.setColor(0x103050);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }

    public void drawScreen(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        int y = GameCanvas.screenHeight - GameCanvas.bottomBarHeight;
        g.setColor(0);
        g.fillRect(0, y, GameCanvas.screenWidth, GameCanvas.bottomBarHeight);
        g.setColor(0xFFFFFF);
        MenuItem[] keys = {leftKey, middleKey, rightKey};
        // The left label sits 2 px from the left edge, the middle one is centred and the right one
        // ends 2 px from the right edge; a width of 240 gives x values of 2, 120 and 238.
        int[] x = {2, GameCanvas.screenWidth >> 1, GameCanvas.screenWidth - 2};
        int[] align = {0, 2, 1};
        for (int i = 0; i < 3; ++i) {
            if (keys[i] != null) {
                GameCanvas.font.drawString(g, keys[i].label, x[i], y + 2, align[i]);
            }
        }
    }

    public void onKey(int k) {
        // -6, -5 and -7 pick the left, middle and right soft key; any other code, or a soft key
        // left null, does nothing here.
        MenuItem key = k == -6 ? leftKey : k == -5 ? middleKey : k == -7 ? rightKey : null;
        if (key != null) {
            this.onAction(key.id);
        }
    }

    public void update() {
        this.updateSoftKeys();
    }

    public void updateSoftKeys() {
    }

    public void onCommand(int id) {
    }

    /** 3 opens the chat. */
    public void onAction(int id) {
        if (id == 3) {
            new ConfirmAction(this, ChatScreen.getInstance()).execute();
        }
    }
}
