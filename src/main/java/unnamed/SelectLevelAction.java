/*
 * Shows the screen of the level at the item list's selected index, then refreshes the canvas.
 */
package unnamed;

import main.GameCanvas;

final class SelectLevelAction implements Action {

    SelectLevelAction(ScreenContext ctx) {
    }


    public final void execute() {
        Level level = (Level) ItemList.items.elementAt(
                ItemList.getInstance().selectedIndex);
        ScreenManager.getInstance().show(level.screen);
        GameCanvas.refresh();
    }
}
