/*
 * Starts the game: it builds the canvas, loads the levels from levels.txt, shows the main screen
 * and puts the canvas on the display. Then it starts the network thread and the canvas's game-loop
 * thread. The levels are loaded before the main screen can draw, because that screen reads
 * ItemList.items.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.ChatNetwork;
import unnamed.Config;
import unnamed.Item;
import unnamed.ItemList;
import unnamed.MainScreen;
import unnamed.Menus;
import unnamed.ScreenManager;

public final class GameMidlet extends MIDlet {

    public static GameMidlet game;
    public String playerName = Config.playerName;
    public Item screen;


    protected final void startApp() {
        game = this;
        GameCanvas canvas = new GameCanvas();
        ItemList.items = ItemList.load("levels.txt");
        Menus.mainScreen = new MainScreen();
        this.screen = Menus.mainScreen;
        ScreenManager.getInstance().show(this.screen);
        Display.getDisplay(this).setCurrent(canvas);
        ChatNetwork.getInstance().connect();
        new Thread(canvas).start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
