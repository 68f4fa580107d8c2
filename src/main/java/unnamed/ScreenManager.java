/*
 * Shows a screen by calling its onEnter with the current screen, so the new screen can return to
 * that one.
 */
package unnamed;

import main.GameCanvas;

public final class ScreenManager {

    private static final ScreenManager instance = new ScreenManager();


    public static ScreenManager getInstance() {
        return instance;
    }

    public final void show(Item item) {
        item.onEnter(GameCanvas.currentScreen);
    }
}
