/*
 * Shows the game's own screen through ScreenManager, then refreshes the canvas.
 */
package unnamed;

import main.GameCanvas;

final class MainMenuAction implements Action {

    MainMenuAction(ScreenContext ctx) {
    }


    public final void execute() {
        ScreenManager.getInstance()
                .show(main.GameMidlet.game.screen);
        GameCanvas.refresh();
    }
}
