/*
 * Runs the game on one full-screen canvas. The constructor stores the canvas and the screen size
 * in statics. run updates the current screen every 50 ms and then repaints. paint draws that
 * screen and then the command menu over it, and keys go to the open menu first, else to the
 * screen. Each update, paint, key and pointer step holds the lock on GameCanvas.class, the same
 * lock the network thread takes for each received line, so only one thread changes screen state at
 * a time.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.BaseScreen;
import unnamed.Config;
import unnamed.GameSession;
import unnamed.Menus;

/**
 * The game loop, the keys, the painting and the network's lines take turns on this class's lock.
 */
public final class GameCanvas extends Canvas implements Runnable {

    public static GameFont font = new GameFont();
    public static Menus menus = new Menus();
    public static BaseScreen currentScreen;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * The bar is the font height plus 2 px above and 2 px below the soft-key labels.
     */
    public static int bottomBarHeight = GameFont.font.getHeight() + 4;
    public static boolean actionPressed;
    public static int pointerX;
    public static int pointerY;
    public static GameSession tradeSession;
    private static GameCanvas instance;


    public GameCanvas() {
        instance = this;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
    }

    public static void drawFrame(Graphics g) {
        g.setColor(0x202838);
        g.fillRect(Config.margin, Config.margin, screenWidth - (Config.margin << 1),
                screenHeight - bottomBarHeight - (Config.margin << 1));
    }

    public static void refresh() {
        instance.repaint();
    }

    public final void run() {
        while (true) {
            synchronized (GameCanvas.class) {
                currentScreen.update();
            }
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected final void paint(Graphics g) {
        synchronized (GameCanvas.class) {
            currentScreen.drawScreen(g);
            // Drops any translation the screen left, so the menu is drawn in screen coordinates.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            menus.draw(g);
        }
    }

    protected final void keyPressed(int key) {
        synchronized (GameCanvas.class) {
            if (!menus.onKey(key)) {
                currentScreen.onKey(key);
            }
        }
        repaint();
    }

    protected final void pointerPressed(int x, int y) {
        synchronized (GameCanvas.class) {
            pointerX = x;
            pointerY = y;
            actionPressed = true;
        }
    }
}
